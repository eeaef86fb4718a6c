/*
 * Wires one shared click listener into the group-setting layout. The public constructor has
 * mapBindings walk the inflated tree into an 8-slot array, where slot 0 is the root LinearLayout
 * and slots 1–7 follow sViewsWithIds. The private constructor then casts those slots into the view
 * fields. setClick and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and, if any is set, gives the current listener
 * to six text views; the title bar is held but gets no listener.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentGroupSettingBindingImpl extends FragmentGroupSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.modify_group_name, 2);
        sViewsWithIds.put(R.id.add_device, 3);
        sViewsWithIds.put(R.id.remove_device, 4);
        sViewsWithIds.put(R.id.batch_auth, 5);
        sViewsWithIds.put(R.id.batch_set_oil, 6);
        sViewsWithIds.put(R.id.batch_timer, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means the click listener changed and bit 0x2 means everything must be rebound;
     * starting at -1 keeps hasPendingBindings true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass applies mClick, still null here, to every view that takes a
        // listener.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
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
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a setClick that lands mid-pass
            // raises a fresh bit and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Mask 0x3 accepts either bit. After setClick alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the listeners are set; with flags 0 the views are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addDevice.setOnClickListener(click);
            this.batchAuth.setOnClickListener(click);
            this.batchSetOil.setOnClickListener(click);
            this.batchTimer.setOnClickListener(click);
            this.modifyGroupName.setOnClickListener(click);
            this.removeDevice.setOnClickListener(click);
        }
    }
}
