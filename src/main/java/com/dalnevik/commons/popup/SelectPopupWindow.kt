/*
 * Builds and shows a full-screen bottom popup made of text rows, optional title rows and a cancel
 * row, and reports the index of the row that was tapped. One shared instance is reached through
 * the companion init, which inflates a fresh layout each time. Chained calls then add rows to the
 * container and set the cancel text, and show attaches the content. Text size, color, background
 * and padding live in fields that are read when each row is made, so they carry over between uses
 * of the reused instance.
 */
package com.dalnevik.commons.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.R

class SelectPopupWindow : PopupWindow(), View.OnClickListener {

    private lateinit var context: Context
    private var view: View? = null
    private var selectLinear: LinearLayout? = null
    private var listener: OnPopupSelectListener? = null

    private var textCancel: TextView? = null
    private var color = Color.GRAY
    private var size = 15
    private var back = 0
    private var padding = 0

    interface OnPopupSelectListener {
        fun onSelect(position: Int)
    }

    companion object {
        private var instance: SelectPopupWindow? = null
        fun init(context: Context): SelectPopupWindow {
            if (instance == null) {
                instance = SelectPopupWindow()
            }
            return instance!!.init(context)
        }
    }

    /**
     * Inflates a new layout on every call, so rows added in an earlier use are gone. It must run
     * before any builder call, because those calls use context, selectLinear and textCancel.
     * MATCH_PARENT in both directions makes the popup cover the decor view it is shown on.
     */
    private fun init(context: Context): SelectPopupWindow {
        this.context = context
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.isClippingEnabled = false
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        view = LayoutInflater.from(context).inflate(R.layout.popup_select, null, false)
        selectLinear = view!!.findViewById(R.id.select_linear)
        textCancel = view!!.findViewById(R.id.text_cancel)
        textCancel!!.setOnClickListener(this)
        return instance!!
    }

    fun title(title: Int, size: Int, color: Int, back: Int): SelectPopupWindow {
        return title(AppUtils.getString(context, title), size, color, back)
    }

    /**
     * Title rows get no tag and no click listener, so tapping them neither dismisses the popup nor
     * reaches the listener.
     */
    fun title(title: String, size: Int, color: Int, back: Int): SelectPopupWindow {
        val view = TextView(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = params
        view.text = title
        view.setBackgroundResource(back)
        view.textSize = size.toFloat()
        view.setTextColor(AppUtils.getColor(color))
        view.gravity = Gravity.CENTER
        // The 18dp padding is converted once and cached in the field, and title and option rows
        // share it.
        if (padding == 0) {
            padding = DensityUtils.dip2px(context, "18dp")
        }
        view.setPadding(padding, padding, padding, padding)
        selectLinear!!.addView(view)
        return instance!!
    }

    fun color(color: Int): SelectPopupWindow {
        this.color = color
        return instance!!
    }

    fun size(size: Int): SelectPopupWindow {
        this.size = size
        return instance!!
    }

    /**
     * Uses the size and color fields as they currently stand, so size and color must be called
     * first for them to apply here.
     */
    fun cancel(cancel: String): SelectPopupWindow {
        textCancel!!.text = cancel
        textCancel!!.textSize = size.toFloat()
        textCancel!!.setTextColor(AppUtils.getColor(color))
        return instance!!
    }

    fun cancel(cancel: Int): SelectPopupWindow {
        return cancel(AppUtils.getString(context, cancel))
    }

    fun cancel(cancel: String, size: Int, color: Int): SelectPopupWindow {
        textCancel!!.text = cancel
        textCancel!!.textSize = size.toFloat()
        textCancel!!.setTextColor(AppUtils.getColor(color))
        return instance!!
    }

    fun cancel(cancel: Int, size: Int, color: Int): SelectPopupWindow {
        cancel(AppUtils.getString(context, cancel), size, color)
        return instance!!
    }

    fun listener(listener: OnPopupSelectListener): SelectPopupWindow {
        this.listener = listener
        return instance!!
    }

    fun back(back: Int): SelectPopupWindow {
        this.back = back
        return instance!!
    }

    /**
     * Each entry becomes a clickable row tagged with its index, so with ["A","B"] a tap on B
     * reports 1. Rows are appended after any title rows already added.
     */
    fun select(array: Array<out String?>): SelectPopupWindow {
        for (i in array.indices) {
            val text = text
            text.text = array[i]
            // the position is handed to the listener on click
            text.tag = i
            if (i < array.size) {
                text.setBackgroundResource(back)
            }
            selectLinear!!.addView(text)
        }
        return instance!!
    }

    fun select(array: Int): SelectPopupWindow {
        return select(AppUtils.getArray(context, array))
    }

    /**
     * Writes the style into the fields before building, so it also stays in effect for later calls
     * on the shared instance.
     */
    fun select(array: Array<out String?>, size: Int, color: Int, back: Int): SelectPopupWindow {
        this.color = color
        this.size = size
        this.back = back
        return select(array)
    }

    fun select(array: Int, size: Int, color: Int, back: Int): SelectPopupWindow {
        return select(AppUtils.getArray(context, array), size, color, back)
    }

    /**
     * Creates a new TextView on every read, styled from the current size, color and padding fields
     * and wired to onClick.
     */
    private val text: TextView
        get() {
            val text = TextView(context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text.layoutParams = params
            text.textSize = size.toFloat()
            text.setTextColor(AppUtils.getColor(color))
            text.gravity = Gravity.CENTER
            if (padding == 0) {
                padding = DensityUtils.dip2px(context, "18dp")
            }
            text.setPadding(padding, padding, padding, padding)
            text.setOnClickListener(this)
            return text
        }

    /**
     * The context given to init must be an androidx FragmentActivity, because its decor view
     * anchors the popup at the bottom.
     */
    fun show() {
        setContentView(view)
        animationStyle = R.style.anim_bottom
        showAtLocation(
            (context as FragmentActivity).window.decorView, Gravity.BOTTOM, 0,
            0
        )
    }

    /**
     * Any click closes the popup. Only option rows carry a tag, so the cancel row just dismisses,
     * while an option row passes its index to the listener set through listener().
     */
    override fun onClick(v: View) {
        dismiss()
        if (v.tag != null) {
            listener!!.onSelect(v.tag as Int)
        }
    }
}
