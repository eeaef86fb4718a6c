/*
 * Declares the binding for `R.layout.item_staff`, exposing a delete Button, an avatar ImageView
 * and two TextViews as public final fields, with no bindable variables. Callers fill the views
 * directly. Overloads without a component use `DataBindingUtil`'s default component and delegate
 * to deprecated overloads, which call `inflateInternal` or `bind` with this layout id and cast the
 * result.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

public abstract class ItemStaffBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvName;

    /**
     * The subclass passes `btnDelete` slot 4, `ivAvatar` slot 1, `tvAccount` slot 3 and `tvName`
     * slot 2.
     */
    protected ItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDelete, ImageView ivAvatar, TextView tvAccount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.ivAvatar = ivAvatar;
        this.tvAccount = tvAccount;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the view.
        return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, null, false, component);
    }

    public static ItemStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStaffBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up this layout's binding for an existing view and casts it to this type.
        return (ItemStaffBinding)bind(component, view, R.layout.item_staff);
    }
}
