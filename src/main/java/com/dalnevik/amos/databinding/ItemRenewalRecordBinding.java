/*
 * Declares the binding for `R.layout.item_renewal_record`: a CheckBox, four TextViews and one
 * bindable `Boolean renewal`. `setRenewal` is left to the subclass, which stores the value and
 * schedules a rebind that switches `cbSelect` and `tvStatus` visibility. Static overloads without
 * a component fill in `DataBindingUtil`'s default component before delegating to the deprecated
 * overloads that call the library with this layout id.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

public abstract class ItemRenewalRecordBinding extends ViewDataBinding {
    /**
     * The subclass shows this view only when `renewal` is true.
     */
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final TextView simFormat;
    @NonNull
    public final TextView tvSim;
    @NonNull
    public final TextView tvSn;
    /**
     * The subclass shows this view when `renewal` is false or null, the opposite of `cbSelect`.
     */
    @NonNull
    public final TextView tvStatus;
    /**
     * Nullable `Boolean`. The subclass unboxes null as false, so null behaves like false.
     */
    @Bindable
    protected Boolean mRenewal;

    /**
     * Fields are assigned once, and the subclass chooses which slot feeds each one.
     */
    protected ItemRenewalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, TextView simFormat, TextView tvSim, TextView tvSn, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.simFormat = simFormat;
        this.tvSim = tvSim;
        this.tvSn = tvSn;
        this.tvStatus = tvStatus;
    }

    /**
     * Implementations must also mark the binding dirty; otherwise the visibility is not
     * recomputed.
     */
    public abstract void setRenewal(@Nullable Boolean Renewal);

    @Nullable
    public Boolean getRenewal() {
        return mRenewal;
    }

    @NonNull
    public static ItemRenewalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRenewalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRenewalRecordBinding>inflateInternal(inflater, R.layout.item_renewal_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRenewalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRenewalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the view comes back unattached.
        return ViewDataBinding.<ItemRenewalRecordBinding>inflateInternal(inflater, R.layout.item_renewal_record, null, false, component);
    }

    public static ItemRenewalRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRenewalRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id on an existing view and casts it.
        return (ItemRenewalRecordBinding)bind(component, view, R.layout.item_renewal_record);
    }
}
