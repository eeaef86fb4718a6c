/*
 * Shows an `OperationVo`'s drawable in an ImageView and its title in a TextView inside a
 * LinearLayout root. `setOperation`, reached directly or through `setVariable`, stores the object,
 * sets dirty bit 0x1, notifies listeners and requests a rebind. `invalidateAll` sets bit 0x2.
 * `executeBindings` takes and clears the mask under the lock, then writes both values when either
 * bit is set. A null operation clears both views.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class ItemMeBindingImpl extends ItemMeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set, and the constructor's `invalidateAll` then narrows the mask to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root, slot 1 the image and slot 2 the title text.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means "rebind all" and is separate from 0x1, which means the operation changed.
            // `executeBindings` tests 0x3, so either bit causes an update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // that is not an `OperationVo` throws `ClassCastException` at the cast.
        if (BR.operation == variableId) {
            setOperation((com.dalnevik.amos.bean.basic.OperationVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOperation(@Nullable com.dalnevik.amos.bean.basic.OperationVo Operation) {
        // The field is written outside the lock; only the dirty flag is guarded.
        this.mOperation = Operation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first, and then `requestRebind` schedules
        // `executeBindings`.
        notifyPropertyChanged(BR.operation);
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
        // Read once into a local, so both views take their values from the same object.
        com.dalnevik.amos.bean.basic.OperationVo operation = mOperation;
        android.graphics.drawable.Drawable operationDraw = null;
        java.lang.String operationTitle = null;
        // For example, after `setOperation` the mask is 0x1, and 0x1 & 0x3 = 1, so the views
        // update. A mask of 0 skips all writes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (operation != null) {
                operationDraw = operation.getDraw();
                operationTitle = operation.getTitle();
            }
            // Null drawable and null title are passed on as they are, which empties the image and
            // the text.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, operationDraw);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, operationTitle);
        }
    }
}
