/*
 * Declares typed handles for the item_device_alarm layout: two image views and two text views. It
 * also provides static factories that inflate the layout or attach to an existing view of it. The
 * short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated variants. Those
 * variants call ViewDataBinding.inflateInternal or bind with R.layout.item_device_alarm.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

public abstract class ItemDeviceAlarmBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;

    /**
     * The subclass supplies these views in this order after mapping, so the parameter list and its
     * call must stay in step.
     */
    protected ItemDeviceAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivAvatar, TextView tvInfo, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the view is not
        // added.
        return ViewDataBinding.<ItemDeviceAlarmBinding>inflateInternal(inflater, R.layout.item_device_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no attachment.
        return ViewDataBinding.<ItemDeviceAlarmBinding>inflateInternal(inflater, R.layout.item_device_alarm, null, false, component);
    }

    public static ItemDeviceAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of an inflated item_device_alarm layout.
        return (ItemDeviceAlarmBinding)bind(component, view, R.layout.item_device_alarm);
    }
}
