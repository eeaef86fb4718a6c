/*
 * Gives typed access to the item_device_more layout: a TextView and a plain View, both found when
 * the binding is built. The binding is created by inflating the layout or by attaching to an
 * existing view. The shorter overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass R.layout.item_device_more to the ViewDataBinding helpers.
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

public abstract class ItemDeviceMoreBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvMore;

    /**
     * The argument order is line, then tvMore; subclasses must pass the two views in that order.
     */
    protected ItemDeviceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tvMore = tvMore;
    }

    @NonNull
    public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<ItemDeviceMoreBinding>inflateInternal(inflater, R.layout.item_device_more, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.<ItemDeviceMoreBinding>inflateInternal(inflater, R.layout.item_device_more, null, false, component);
    }

    public static ItemDeviceMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an item_device_more layout.
        return (ItemDeviceMoreBinding)bind(component, view, R.layout.item_device_more);
    }
}
