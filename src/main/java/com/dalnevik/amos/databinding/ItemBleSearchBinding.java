/*
 * Declares the binding for the item_ble_search layout. It holds a LinearLayout handle and a single
 * bindable BleVo whose setter the subclass must supply. Static factories inflate the layout or
 * attach to an existing view. The short overloads forward the default component to deprecated
 * variants that call inflateInternal or bind with R.layout.item_ble_search.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.ble.BleVo;

public abstract class ItemBleSearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bleView;
    /**
     * The current device value. It is written only by the subclass's setBle and read during
     * rebinds.
     */
    @Bindable
    protected BleVo mBle;

    protected ItemBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bleView = bleView;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind; the abstract
     * class only declares it.
     */
    public abstract void setBle(@Nullable BleVo Ble);

    @Nullable
    public BleVo getBle() {
        // Returns whatever setBle last stored; this is null until setBle is first called.
        return mBle;
    }

    @NonNull
    public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<ItemBleSearchBinding>inflateInternal(inflater, R.layout.item_ble_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller attaches the result.
        return ViewDataBinding.<ItemBleSearchBinding>inflateInternal(inflater, R.layout.item_ble_search, null, false, component);
    }

    public static ItemBleSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated item_ble_search layout.
        return (ItemBleSearchBinding)bind(component, view, R.layout.item_ble_search);
    }
}
