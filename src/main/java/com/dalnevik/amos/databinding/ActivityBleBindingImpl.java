/*
 * Concrete binding for activity_ble that maps the view tree once and then keeps tvTips in step
 * with the click and show variables. Each setter stores its value, sets a dirty bit (0x1 for
 * click, 0x2 for show) and requests a rebind; invalidateAll sets 0x4 to force a full refresh.
 * executeBindings takes a snapshot of the bits and clears them under the lock. It then applies
 * only the parts whose mask matches, so a change to show does not reattach the listener.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class ActivityBleBindingImpl extends ActivityBleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // frame_layout carries an id but no expression, so it is found by id and put in slot 2;
        // the root (slot 0) and tvTips (slot 1) are found through their binding tags.
        sViewsWithIds.put(R.id.frame_layout, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as having pending work before its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count for the mapped views, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags served only to locate bound views during mapping, so they are cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.tvTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies outside both variable bits but inside both masks, 0x5 and 0x6, so one full
            // invalidate refreshes the listener, the text and the visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id this layout does not use returns false and stores nothing.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.show == variableId) {
            setShow((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setShow(@Nullable Integer Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the same lock, so a setter running during the rebind sets a
            // fresh bit that leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        Integer show = mShow;
        int showTipsVisibility = 0;
        String showTipsText = null;
        // Mask 0x6 is the show bit or the full-refresh bit. Null show unboxes to 0, which gives
        // GONE plus the reconnect_tips text. 1 gives VISIBLE with ble_off_tips. 2 or any other
        // non-zero value gives VISIBLE with reconnect_tips.
        if ((dirtyFlags & 0x6L) != 0) {
            int showValue = androidx.databinding.ViewDataBinding.safeUnbox(show);
            showTipsVisibility = showValue != 0 ? View.VISIBLE : View.GONE;
            showTipsText = tvTips.getResources().getString(showValue == 1 ? R.string.ble_off_tips : R.string.reconnect_tips);
        }
        // Mask 0x5 is the click bit or the full-refresh bit; a null click clears the listener on
        // tvTips.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvTips.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, showTipsText);
            this.tvTips.setVisibility(showTipsVisibility);
        }
    }
}
