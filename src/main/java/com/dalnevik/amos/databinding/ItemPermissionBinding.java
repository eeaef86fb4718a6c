/*
 * Declares the binding for `R.layout.item_permission`, exposing two TextViews, `tvData` and
 * `tvTitle`, with no bindable variables. Callers write text into these fields directly. Overloads
 * without a component use `DataBindingUtil`'s default component and delegate to deprecated
 * overloads, which call the library with this layout id.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

public abstract class ItemPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass supplies the views; here `tvData` is slot 2 and `tvTitle` is slot 1.
     */
    protected ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvData, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvData = tvData;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPermissionBinding>inflateInternal(inflater, R.layout.item_permission, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached view, because no parent is given.
        return ViewDataBinding.<ItemPermissionBinding>inflateInternal(inflater, R.layout.item_permission, null, false, component);
    }

    public static ItemPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on an existing view and casts it.
        return (ItemPermissionBinding)bind(component, view, R.layout.item_permission);
    }
}
