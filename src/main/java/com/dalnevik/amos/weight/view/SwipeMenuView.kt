/*
 * Horizontal swipe menu: the first child is the content, and the others are menus laid out beside
 * it and shown by scrolling this view with scrollX. Measuring sums the menu widths into menuWidth,
 * which bounds every scroll through clamp. A drag starts once horizontal movement passes the touch
 * slop and the content then follows the finger. On release it settles open or closed by fling
 * speed or by how far it is open, animated through the OverScroller and computeScroll. The
 * companion's openView is shared by all instances, so touching or dragging another row closes the
 * open menu, and in ios mode the touch that closed it is swallowed.
 */
package com.dalnevik.amos.weight.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import com.dalnevik.amos.R
import kotlin.math.abs

/**
 * 侧滑菜单：第一个子View为内容，其余为横向滑动露出的菜单
 * ios：菜单打开时，触摸其它位置只关闭菜单
 */
class SwipeMenuView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /**
     * These three come from XML attributes and all default to true.
     */
    private val ios: Boolean
    private val leftSwipe: Boolean
    private val swipeEnable: Boolean
    /**
     * Distance in pixels a finger must move before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Minimum speed in pixels per second that counts as a fling.
     */
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val scroller = OverScroller(context)
    /**
     * Lives from the first touch event in onTouchEvent until up or cancel.
     */
    private var velocity: VelocityTracker? = null
    /**
     * Total width of the visible menu children, which is the farthest the content can scroll.
     */
    private var menuWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    /**
     * True for the rest of a gesture whose down closed an open menu in ios mode; every event of
     * that gesture is then swallowed.
     */
    private var blocked = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuView)
        ios = a.getBoolean(R.styleable.SwipeMenuView_ios, true)
        leftSwipe = a.getBoolean(R.styleable.SwipeMenuView_leftSwipe, true)
        swipeEnable = a.getBoolean(R.styleable.SwipeMenuView_swipeEnable, true)
        a.recycle()
        // Being clickable makes the base onTouchEvent accept the down, so this view gets the rest
        // of the gesture even when no child takes it.
        isClickable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children take no space and are skipped in both measuring and layout.
            if (child.visibility == View.GONE) continue
            if (i == 0) {
                // The content is measured with the parent's specs, and its size becomes this
                // view's size.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                width = child.measuredWidth
                height = child.measuredHeight
            } else {
                // Menus get no width limit, so each takes its layout width or wraps its content,
                // and they get exactly the height taken from child 0 so they match the content
                // row.
                child.measure(
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.layoutParams.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
                menuWidth += child.measuredWidth
            }
        }
        // The menus don't add to this view's width; they lie outside its bounds and show only when
        // it scrolls.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (i == 0) {
                child.layout(0, 0, child.measuredWidth, child.measuredHeight)
                // For a content 300 wide and menus 80 and 60, a left swipe places them at 300..380
                // and 380..440; otherwise x stays 0 and they go to -80..0 and -140..-80, with
                // menuWidth 140 either way.
                if (leftSwipe) x = child.measuredWidth
            } else if (leftSwipe) {
                child.layout(x, 0, x + child.measuredWidth, child.measuredHeight)
                x += child.measuredWidth
            } else {
                child.layout(x - child.measuredWidth, 0, x, child.measuredHeight)
                x -= child.measuredWidth
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // On each down, an open menu is closed unless the touch lands inside this view's own
            // revealed menu.
            val open = openView
            blocked = false
            if (open != null && (open !== this || !inMenu(ev.x))) {
                open.smoothClose()
                // In ios mode the whole gesture then stops here and reaches no child, so the tap
                // only closes the menu; otherwise it goes on as usual.
                blocked = ios
            }
        }
        // Returning true for a blocked down keeps the later events of that gesture coming here,
        // where they are swallowed too.
        return if (blocked) true else super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With swiping off, children keep every gesture.
        if (!swipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(ev)
            // Intercepting a horizontal drag takes the gesture away from a child such as a button,
            // and the following moves go to onTouchEvent.
            MotionEvent.ACTION_MOVE -> if (startDrag(ev)) return true
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(ev)
        if (velocity == null) velocity = VelocityTracker.obtain()
        velocity!!.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(ev)
            MotionEvent.ACTION_MOVE -> {
                // When the drag starts here and no child had the touch, a copy of the event turned
                // into CANCEL goes to the base onTouchEvent, dropping the pressed state from the
                // down so no click fires on release.
                if (!dragging && startDrag(ev)) {
                    val cancel = MotionEvent.obtain(ev)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.onTouchEvent(cancel)
                    cancel.recycle()
                }
                if (dragging) {
                    // Scrolls by the finger's movement since the last event, reversed since moving
                    // left reveals a left-swipe menu; e.g. scrollX 100 with the finger going from
                    // 200 to 150 gives 150, clamped to 140 when menuWidth is 140.
                    scrollTo(clamp(scrollX + (lastX - ev.x).toInt()), 0)
                    lastX = ev.x
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                if (wasDragging) {
                    velocity!!.computeCurrentVelocity(1000)
                    // The sign is flipped for a left swipe, so a positive vx always means a move
                    // toward opening.
                    val vx = if (leftSwipe) -velocity!!.xVelocity else velocity!!.xVelocity
                    velocity!!.recycle()
                    velocity = null
                    // Opens on a fling toward opening faster than minFling, or, when not flung
                    // closed, if more than half the menu shows; with menuWidth 140 a slow release
                    // at scrollX 80 opens and at 60 closes.
                    if (vx > minFling || (vx >= -minFling && abs(scrollX) > menuWidth / 2)) smoothExpand() else smoothClose()
                    // Consuming the end of a drag keeps the base class from handling it as a
                    // click.
                    return true
                }
                // Taps and short moves also release the tracker here.
                velocity?.recycle()
                velocity = null
            }
        }
        // Other events go to the base class, which handles clicks on this view.
        return super.onTouchEvent(ev)
    }

    private fun start(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        lastX = ev.x
        dragging = false
        // A down stops a running settle animation so the finger takes over from the current
        // scrollX.
        if (!scroller.isFinished) scroller.abortAnimation()
    }

    private fun startDrag(ev: MotionEvent): Boolean {
        val dx = ev.x - downX
        // A drag starts when horizontal travel passes the slop and exceeds vertical travel;
        // dragging then stays true until up, cancel or the next down, so later calls return true
        // without checking again.
        if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
            dragging = true
            lastX = ev.x
            // Keeps ancestors from intercepting the rest of the gesture.
            parent?.requestDisallowInterceptTouchEvent(true)
            // Starting a drag on this row closes a menu left open on another.
            openView?.let { if (it !== this) it.smoothClose() }
        }
        return dragging
    }

    /**
     * A left swipe keeps scrollX within 0..menuWidth, a right swipe within -menuWidth..0.
     */
    private fun clamp(x: Int) = if (leftSwipe) x.coerceIn(0, menuWidth) else x.coerceIn(-menuWidth, 0)

    /**
     * With width 300 and scrollX 140 on a left swipe the revealed menu covers x above 160, so a
     * touch at 200 is inside it.
     */
    private fun inMenu(x: Float) = if (leftSwipe) x > width - scrollX else x < -scrollX

    private fun smoothExpand() {
        // This becomes openView before the animation ends, so a down during the animation already
        // treats it as open.
        openView = this
        // Scrolls by the distance to full open, e.g. from scrollX 80 to 140 is a scroll of 60.
        scroller.startScroll(scrollX, 0, (if (leftSwipe) menuWidth else -menuWidth) - scrollX, 0)
        postInvalidateOnAnimation()
    }

    fun smoothClose() {
        // openView is cleared only when it is this view, so closing a row that isn't open leaves
        // another open row recorded.
        if (openView === this) openView = null
        // Scrolls back to 0 from wherever the content is.
        scroller.startScroll(scrollX, 0, -scrollX, 0)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        // While the scroller runs, each frame takes its position and asks for another frame until
        // the animation is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // A detached view no longer counts as open and is reset to closed at once without
        // animation.
        if (openView === this) openView = null
        scroller.abortAnimation()
        scrollTo(0, 0)
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Shared by every SwipeMenuView in the process; set in smoothExpand and cleared in
         * smoothClose and onDetachedFromWindow.
         */
        private var openView: SwipeMenuView? = null
    }
}
