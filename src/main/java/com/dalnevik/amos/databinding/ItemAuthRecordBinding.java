/*
 * Declares typed handles for the item_auth_record layout: four text views and a cancel button. It
 * also provides static factories that inflate the layout or bind an existing view to it. The short
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated variants that take a
 * component. The deprecated variants call ViewDataBinding.inflateInternal or bind with
 * R.layout.item_auth_record.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

public abstract class ItemAuthRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView authData;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final TextView expiryDate;
    @NonNull
    public final TextView tvAuth;
    @NonNull
    public final TextView tvName;

    /**
     * The subclass passes the views in this exact order, so adding a view here means changing its
     * argument list as well.
     */
    protected ItemAuthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authData, Button btnCancel, TextView expiryDate, TextView tvAuth, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authData = authData;
        this.btnCancel = btnCancel;
        this.expiryDate = expiryDate;
        this.tvAuth = tvAuth;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root; otherwise root only
        // provides layout parameters.
        return ViewDataBinding.<ItemAuthRecordBinding>inflateInternal(inflater, R.layout.item_auth_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller is responsible for attaching the returned root.
        return ViewDataBinding.<ItemAuthRecordBinding>inflateInternal(inflater, R.layout.item_auth_record, null, false, component);
    }

    public static ItemAuthRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAuthRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view that is the root of an inflated item_auth_record
        // layout.
        return (ItemAuthRecordBinding)bind(component, view, R.layout.item_auth_record);
    }
}
