/*
 * Gives typed access to the item_device_filter layout and its single RadioButton, and creates the
 * binding either by inflating that layout or by attaching to a view already inflated from it. The
 * shorter inflate overloads and the one-argument bind fill in DataBindingUtil's default component.
 * They then delegate to the deprecated overloads, which hand R.layout.item_device_filter to the
 * ViewDataBinding helpers.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

public abstract class ItemDeviceFilterBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioFilter;

    /**
     * Subclasses pass in the RadioButton they found in the inflated tree; the field is final, so
     * the reference cannot change for the binding's lifetime.
     */
    protected ItemDeviceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioFilter = radioFilter;
    }

    @NonNull
    public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and the view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceFilterBinding>inflateInternal(inflater, R.layout.item_device_filter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root view is detached and
        // the caller must add it to a hierarchy.
        return ViewDataBinding.<ItemDeviceFilterBinding>inflateInternal(inflater, R.layout.item_device_filter, null, false, component);
    }

    public static ItemDeviceFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an item_device_filter layout.
        return (ItemDeviceFilterBinding)bind(component, view, R.layout.item_device_filter);
    }
}
