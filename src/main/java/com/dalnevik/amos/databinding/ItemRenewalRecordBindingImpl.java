/*
 * Switches a record row between selection and status display. When `renewal` is true, `cbSelect`
 * shows and `tvStatus` hides; false or null does the reverse. `setRenewal`, reached directly or
 * through `setVariable`, sets dirty bit 0x1, notifies listeners and requests a rebind.
 * `invalidateAll` sets bit 0x2, and `executeBindings` applies both visibilities when either bit is
 * set.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class ItemRenewalRecordBindingImpl extends ItemRenewalRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the three text views updated from outside take id entries, at slots 3–5. `cbSelect`
        // and `tvStatus`, slots 1 and 2, have no entries here.
        sViewsWithIds.put(R.id.tv_sn, 3);
        sViewsWithIds.put(R.id.tv_sim, 4);
        sViewsWithIds.put(R.id.sim_format, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemRenewalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two bound views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRenewalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is `cbSelect` 1, `simFormat` 5, `tvSim` 4, `tvSn` 3 and `tvStatus` 2.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the root and on the two views whose visibility `executeBindings`
        // changes.
        this.cbSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means "rebind all" and 0x1 means `renewal` changed. Either bit satisfies the 0x3
            // test in `executeBindings`.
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
        // Other ids return false. A value that is not a `Boolean` throws `ClassCastException` at
        // the cast.
        if (BR.renewal == variableId) {
            setRenewal((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRenewal(@Nullable java.lang.Boolean Renewal) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mRenewal = Renewal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.renewal);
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
        // Read once, so both visibility decisions use the same value.
        java.lang.Boolean renewal = mRenewal;
        if ((dirtyFlags & 0x3L) != 0) {
            // `safeUnbox` turns null into false. Example: `renewal` null gives false, so
            // `cbSelect` is GONE and `tvStatus` is VISIBLE.
            boolean androidxDatabindingViewDataBindingSafeUnboxRenewal = androidx.databinding.ViewDataBinding.safeUnbox(renewal);
            this.cbSelect.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRenewal ? View.VISIBLE : View.GONE);
            // Always the inverse of the checkbox, so exactly one of the two views is visible after
            // each pass.
            this.tvStatus.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRenewal ? View.GONE : View.VISIBLE);
        }
    }
}
