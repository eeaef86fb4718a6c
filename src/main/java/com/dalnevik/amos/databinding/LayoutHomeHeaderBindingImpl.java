/*
 * Resolves thirteen views once, gives four of them fixed string tags, and routes a single click
 * listener to nine of them. setClick sets bit 0x1 in a mask and invalidateAll sets 0x2.
 * executeBindings runs after requestRebind, takes and clears the mask under the lock, and rewires
 * the listener when either bit is set. The banner and the tvOnline and tvOffline labels never
 * receive the listener.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class LayoutHomeHeaderBindingImpl extends LayoutHomeHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 12 are found by id; slots 1 to 9 are the tagged views that later get the
        // click listener.
        sViewsWithIds.put(R.id.page_banner, 10);
        sViewsWithIds.put(R.id.tv_online, 11);
        sViewsWithIds.put(R.id.tv_offline, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast pairs a field with its slot: addDevice takes slot 5 and tvTotal takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four get a fixed string tag instead of null, so code calling getTag() on them sees
        // that string; tvTotal and tvUnit share one value, while onlineView and offlineView each
        // get their own.
        this.tvTotal.setTag("-1");
        this.tvUnit.setTag("-1");
        this.onlineView.setTag("1");
        this.offlineView.setTag("0");
        this.addDevice.setTag(null);
        this.nearbyDevice.setTag(null);
        this.levelAlarm.setTag(null);
        this.faultAlarm.setTag(null);
        this.renewalAlert.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setClick until the
            // next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.click is accepted and any other id returns false; a value that is not an
        // OnClickListener throws ClassCastException at this cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Example: a setClick after the first pass leaves the mask at 0x1, and 0x1 & 0x3 is
        // nonzero, so all nine views get the same listener object again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addDevice.setOnClickListener(click);
            this.faultAlarm.setOnClickListener(click);
            this.levelAlarm.setOnClickListener(click);
            this.nearbyDevice.setOnClickListener(click);
            this.offlineView.setOnClickListener(click);
            this.onlineView.setOnClickListener(click);
            this.renewalAlert.setOnClickListener(click);
            this.tvTotal.setOnClickListener(click);
            this.tvUnit.setOnClickListener(click);
        }
    }
}
