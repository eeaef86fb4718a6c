/*
 * Records where each gesture starts. Once the finger has moved sideways past the touch slop and
 * further than it moved vertically, it stops intercepting for the rest of that gesture, so
 * children handling horizontal drags keep the events. All other events go through
 * SwipeRefreshLayout's own interception.
 */
package com.dalnevik.commons.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children.
 */
class VerticalSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var horizontal = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Each DOWN resets the decision for the new gesture.
                horizontal = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (horizontal) return false
                val dx = abs(ev.x - startX)
                // With a slop of 8, dx 12 and dy 5 count as horizontal. dx 12 and dy 15 do not.
                if (dx > touchSlop && dx > abs(ev.y - startY)) {
                    horizontal = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
