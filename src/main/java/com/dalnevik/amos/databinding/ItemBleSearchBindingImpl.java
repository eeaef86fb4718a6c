/*
 * Binds a BleVo's name and address into two text views of the item_ble_search layout. setBle
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then copies
 * getBleName() and getMac() into the text views whenever bit 0x1 or the invalidate bit 0x2 is set.
 * The object is not registered for change notifications, so only a new setBle call or
 * invalidateAll refreshes the texts.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class ItemBleSearchBindingImpl extends ItemBleSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only ble_view has an id of its own. Slots 1 and 2 hold the bound text views, and slot 0
        // holds the root.
        sViewsWithIds.put(R.id.ble_view, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bit 0x1 marks a new ble value, and bit 0x2 marks a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ItemBleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root, the two bound text views and ble_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is tracked and changes inside BleVo do not
        // trigger rebinds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text views are kept in private fields because executeBindings writes to them. Their
        // mapping tags are cleared.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate bit. Because executeBindings tests the mask 0x3, this still
            // reapplies both texts.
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
        // Routes the ble id to setBle and reports false for any other id, so callers can tell the
        // variable was not recognised.
        if (BR.ble == variableId) {
            setBle((com.dalnevik.ble.BleVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBle(@Nullable com.dalnevik.ble.BleVo Ble) {
        this.mBle = Ble;
        synchronized(this) {
            // The bit is OR-ed in so that a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled, and the views update later, when
        // executeBindings runs.
        notifyPropertyChanged(BR.ble);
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
        // The field is read once into a local so one pass uses one consistent value.
        com.dalnevik.ble.BleVo ble = mBle;
        java.lang.String bleBleName = null;
        java.lang.String bleMac = null;
        // The mask 0x3 covers both a new value (0x1) and an invalidate (0x2); either one rewrites
        // both text views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null ble, both strings stay null and the text views are set from null.
            if (ble != null) {
                bleBleName = ble.getBleName();
                bleMac = ble.getMac();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bleBleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bleMac);
        }
    }
}
