/*
 * Draws the index labels top to bottom, each in an equal slice of the padded height, and maps
 * touches to the label under the finger. selectIndex links touch and drawing: a touch sets it,
 * which bolds that label, and release or cancel resets it to -1. The listener hears each newly
 * touched label once, and hears an up call when the gesture ends.
 */
package com.dalnevik.commons.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Vertical index bar: the letters share the height evenly; touching one reports it.
 */
class AssortView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnTouchAssortListener {
        fun onTouchAssortListener(s: String?)
        fun onTouchAssortUP()
    }

    /**
     * When empty, nothing is drawn and touches go to the base View.
     */
    private var assort: Array<out String> = arrayOf()
    private var listener: OnTouchAssortListener? = null
    /**
     * -1 means no label is pressed.
     */
    private var selectIndex = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
    }

    fun setAssort(vararg assort: String) {
        this.assort = assort
        invalidate()
    }

    fun setOnTouchAssortListener(listener: OnTouchAssortListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (assort.isEmpty()) return
        // Example: 560 px of padded height and 28 labels give 20 px per label.
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / assort.size
        // Text takes 80% of a slot, capped at 12sp. A 20 px slot gives 16 px text unless 12sp is
        // smaller.
        paint.textSize = minOf(itemHeight * 0.8f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics))
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        for (i in assort.indices) {
            paint.isFakeBoldText = i == selectIndex
            // ascent is negative, so this offset sets the baseline where the glyph's middle sits
            // at the slot's middle.
            val y = paddingTop + itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2
            canvas.drawText(assort[i], x, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (assort.isEmpty()) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val itemHeight = (height - paddingTop - paddingBottom).toFloat() / assort.size
                // Touches beyond the ends clamp to the first or last label. With 20 px slots and
                // no top padding, y = 45 gives index 2.
                val index = ((event.y - paddingTop) / itemHeight).toInt().coerceIn(0, assort.size - 1)
                // Only a change of label notifies, so moving within one slot fires nothing more.
                if (index != selectIndex) {
                    selectIndex = index
                    invalidate()
                    listener?.onTouchAssortListener(assort[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectIndex = -1
                invalidate()
                listener?.onTouchAssortUP()
            }
        }
        // Every event is consumed once labels exist, so MOVE and UP keep arriving after DOWN.
        return true
    }
}
