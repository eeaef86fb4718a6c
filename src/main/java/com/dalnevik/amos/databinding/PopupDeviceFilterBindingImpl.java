/*
 * Resolves eight views once and binds a single click listener to the filter and reset buttons and
 * the dismiss view, leaving the four lists untouched. The dirty mask drives updates: setClick sets
 * 0x1 and invalidateAll sets 0x2. executeBindings runs after requestRebind, takes and clears the
 * mask under the object lock, and reapplies the listener if either bit was set.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class PopupDeviceFilterBindingImpl extends PopupDeviceFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The lists take slots 4 to 7 by id; slots 1 to 3 are dismissView, btnReset and btnFilter,
        // found by binding tag.
        sViewsWithIds.put(R.id.state_recycler, 4);
        sViewsWithIds.put(R.id.type_recycler, 5);
        sViewsWithIds.put(R.id.run_recycler, 6);
        sViewsWithIds.put(R.id.oil_recycler, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PopupDeviceFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupDeviceFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, so btnFilter takes slot 3
        // and btnReset slot 2; swapping two casts of the same type would still compile but would
        // exchange the fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dismissView.setTag(null);
        this.btnReset.setTag(null);
        this.btnFilter.setTag(null);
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
        // Synchronized so this read sees flags written by setClick on another thread.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException if the value is not an OnClickListener; any other id
        // returns false.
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
        // Either bit is enough: 0x2 alone after construction, 0x1 alone after a later setClick.
        // The same listener object is set on all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnFilter.setOnClickListener(click);
            this.btnReset.setOnClickListener(click);
            this.dismissView.setOnClickListener(click);
        }
    }
}
