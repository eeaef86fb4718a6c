/*
 * Draws adapter items around the centre line, with the current item between two divider lines, and
 * tracks position as currentItem plus a pixel offset. Drags call scrollBy directly. Flings and
 * snaps run a Scroller whose steps computeScroll passes to the same scrollBy, so item changes
 * happen in one place. A scroll that ends away from the centre is followed by snap, which animates
 * the offset toward 0. setCurrentItem and setAdapter stop any scroll and clear the offset.
 */
package com.dalnevik.commons.view.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.dalnevik.commons.R;
import com.dalnevik.commons.view.wheelview.adapter.WheelAdapter;

/**
 * Picker wheel: the item on the centre line is the current one; drag or fling to change it.
 */
public class WheelView extends View {
    private WheelAdapter<?> adapter;
    /**
     * Index of the item on the centre line. setCurrentItem clamps it to 0..count-1, or 0 when
     * there are no items.
     */
    private int currentItem;
    /**
     * Pixels moved past currentItem; positive means toward later items. scrollBy keeps it within
     * half an item height either way.
     */
    private float offset;
    /**
     * Scroller position already passed on, so computeScroll hands scrollBy only the change since
     * the previous frame.
     */
    private int lastScrollY;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private int gravity;
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private float lineSpacingMultiplier;
    private int itemsVisible;
    private boolean cyclic;
    private String label;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pickerview);
        gravity = a.getInt(R.styleable.pickerview_wheelview_gravity, Gravity.CENTER);
        paint.setTextSize(a.getDimension(R.styleable.pickerview_wheelview_textSize, 18 * sp));
        textColorOut = a.getColor(R.styleable.pickerview_wheelview_textColorOut, Color.GRAY);
        textColorCenter = a.getColor(R.styleable.pickerview_wheelview_textColorCenter, Color.BLACK);
        dividerColor = a.getColor(R.styleable.pickerview_wheelview_dividerColor, Color.LTGRAY);
        // At least 1, so rows are never shorter than the text.
        lineSpacingMultiplier = Math.max(1f, a.getFloat(R.styleable.pickerview_wheelview_lineSpacingMultiplier, 2f));
        // OR with 1 makes the count odd, giving the current item equal rows above and below: 4
        // becomes 5, and 6 becomes 7.
        itemsVisible = Math.max(1, a.getInt(R.styleable.pickerview_wheelview_itemsVisible, 5) | 1);
        cyclic = a.getBoolean(R.styleable.pickerview_wheelview_cyclic, false);
        label = a.getString(R.styleable.pickerview_wheelview_label);
        labelPaint.setColor(a.getColor(R.styleable.pickerview_wheelview_labelTextColor, textColorCenter));
        labelPaint.setTextSize(a.getDimension(R.styleable.pickerview_wheelview_labelTextSize, paint.getTextSize() * 0.8f));
        a.recycle();
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The velocity is inverted so an upward fling, which has negative velocityY, moves
                // toward later items, matching the drag direction in scrollBy. The bounds of
                // ±100000 px rarely limit a fling.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -100000, 100000);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Re-clamps the kept index to the new item count and clears any scroll.
        setCurrentItem(currentItem);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        int count = getCount();
        // Example: with 10 items, 15 becomes 9 and -3 becomes 0.
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        scroller.forceFinished(true);
        offset = 0;
        invalidate();
    }

    /**
     * The value of the current item.
     */
    public Object getData() {
        return adapter == null ? null : adapter.getItem(currentItem);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float getItemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text line height times the spacing: 20 px of text at 2.0 gives 40 px rows.
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private String getText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is at least that of four zeros, widened to the longest item text.
        float textWidth = paint.measureText("0000");
        for (int i = 0; i < getCount(); i++) {
            textWidth = Math.max(textWidth, paint.measureText(getText(i)));
        }
        // Room for two label widths is added beside the text.
        if (label != null) textWidth += labelPaint.measureText(label) * 2;
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        // Height fits exactly itemsVisible rows.
        int height = (int) (getItemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        int count = getCount();
        // The dividers are still drawn when there are no items.
        if (count == 0) return;
        float labelWidth = label == null ? 0 : labelPaint.measureText(label);
        float x;
        if (gravity == Gravity.LEFT) {
            paint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft();
        } else if (gravity == Gravity.RIGHT) {
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned text ends one label width before the padding, leaving the label that
            // space.
            x = getWidth() - getPaddingRight() - labelWidth;
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shift from a row's centre to its baseline, so the text's middle sits on y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // One extra row is drawn past each edge, so rows sliding in with the offset are already
        // there. With 5 visible rows, i runs from -3 to 3.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Cyclic wraps both ways: with 10 items, -2 becomes 8 and 11 becomes 1.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = center + i * itemHeight - offset;
            // The row within half an item of the centre takes the centre colour. At offset 0 that
            // is i = 0.
            paint.setColor(Math.abs(y - center) < itemHeight / 2 ? textColorCenter : textColorOut);
            canvas.drawText(getText(index), x, y + baseline, paint);
        }
        if (label != null) {
            // For centre gravity the label starts half the current text's width right of x, plus a
            // quarter label width of gap. For left it starts after the full text plus that gap.
            // For right it sits at x, which was already moved left by the label width.
            float labelX = gravity == Gravity.CENTER ? x + paint.measureText(getText(currentItem)) / 2 + labelWidth / 4
                    : gravity == Gravity.LEFT ? x + paint.measureText(getText(currentItem)) + labelWidth / 4 : x;
            canvas.drawText(label, labelX, center - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
        }
    }

    /**
     * Moves the wheel by dy pixels, turning whole item heights into item changes.
     */
    private void scrollBy(float dy) {
        int count = getCount();
        if (count == 0) return;
        float itemHeight = getItemHeight();
        offset += dy;
        // Each time the offset passes half an item, the next item takes the centre and the offset
        // drops by one row. With 40 px rows, offset 25 becomes item + 1 and offset -15.
        while (offset > itemHeight / 2) {
            if (!cyclic && currentItem >= count - 1) {
                // Without cycling, the last item stops the wheel with the offset capped at half a
                // row.
                offset = Math.min(offset, itemHeight / 2);
                break;
            }
            currentItem = (currentItem + 1) % count;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2) {
            if (!cyclic && currentItem <= 0) {
                // Without cycling, the first item stops the wheel with the offset capped at minus
                // half a row.
                offset = Math.max(offset, -itemHeight / 2);
                break;
            }
            currentItem = (currentItem - 1 + count) % count;
            offset += itemHeight;
        }
        invalidate();
    }

    private void snap() {
        lastScrollY = 0;
        // Moves by -offset over 200 ms, starting from 0. computeScroll feeds this in steps to
        // scrollBy, bringing the offset toward 0.
        scroller.startScroll(0, 0, 0, (int) -offset, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame is applied, because scrollBy adds to the
            // offset.
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                // A scroll that ends away from the centre is followed by a snap.
                if (offset != 0) snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel handles touches as a plain View.
        if (getCount() == 0) return super.onTouchEvent(event);
        // True here means a fling was recognised and has started the Scroller, so the UP snap
        // below is skipped.
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or snap, so the finger takes over from the current
                // position.
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta, which moves toward later items.
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps only when no scroll is running. A scroll that is running ends in
                // computeScroll, which snaps then.
                if (scroller.isFinished()) snap();
                break;
        }
        // The whole gesture is consumed, so MOVE and UP keep arriving after DOWN.
        return true;
    }
}
