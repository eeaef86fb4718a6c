/*
 * Concrete binding for the renewal-record screen. The constructor collects the five views into
 * slots, passes the title bar, refresh layout, list and pay button to the parent, and calls
 * invalidateAll so the first bindings pass attaches the listener. Changes to the click variable
 * set bit 0x1 in mDirtyFlags and ask for a rebind. executeBindings takes and clears the bits under
 * the lock and sets the listener on btnPay only.
 */
package com.dalnevik.amos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.BR;

public class FragmentRenewalRecordBindingImpl extends FragmentRenewalRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 1 to 4 by view ID. Slot 0, the root, needs no entry, which gives the five slots
     * requested in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_pay, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings clears
     * the flags.
     */
    private long mDirtyFlags = -1L;

    public FragmentRenewalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRenewalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: slot 4 is the button, 3 the list, 2 the
        // refresh layout and 1 the title bar. A layout whose views have other types fails these
        // casts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[2]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must run last, after the views are stored, because it sets the full-refresh bit 0x2
        // and requests the pass that reads them.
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

    /**
     * The field is stored before bit 0x1 is raised, so the pass triggered by requestRebind sees
     * the new listener. notifyPropertyChanged informs observers of BR.click.
     */
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the count passed up is 0), so there is no field change
     * to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Runs when bit 0x1 or 0x2 is set. Only btnPay gets the listener; the list and refresh
        // layout are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnPay.setOnClickListener(click);
        }
    }
}
