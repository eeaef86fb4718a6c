/*
 * Declares the handle for the checkbox in the item_auth_time layout. It also provides static
 * factories that inflate that layout or bind an already inflated view to it. The short overloads
 * pass the default component. The deprecated variants call ViewDataBinding.inflateInternal or bind
 * with R.layout.item_auth_time.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

public abstract class ItemAuthTimeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAuth;

    /**
     * The checkbox is supplied by the subclass after mapping, so it is final and never null.
     */
    protected ItemAuthTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAuth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAuth = cbAuth;
    }

    @NonNull
    public static ItemAuthTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuthTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ItemAuthTimeBinding>inflateInternal(inflater, R.layout.item_auth_time, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAuthTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuthTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the result is a detached view.
        return ViewDataBinding.<ItemAuthTimeBinding>inflateInternal(inflater, R.layout.item_auth_time, null, false, component);
    }

    public static ItemAuthTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAuthTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on view being the root of an inflated item_auth_time layout.
        return (ItemAuthTimeBinding)bind(component, view, R.layout.item_auth_time);
    }
}
