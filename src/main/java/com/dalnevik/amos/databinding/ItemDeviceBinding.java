/*
 * Declares the binding for one device row. It holds eight view handles and two bindable variables:
 * a DeviceVo and a click listener. The abstract setters are filled in by the subclass, which
 * tracks changes to the device and rebinds the name, status, level and click handling. Static
 * factories inflate the item_device layout or attach to an existing view. The short overloads
 * forward the default component to deprecated variants that call inflateInternal or bind with
 * R.layout.item_device.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.bean.device.DeviceVo;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAuth;
    @NonNull
    public final CheckBox cbSelect;
    @NonNull
    public final ImageView deviceAvatar;
    @NonNull
    public final LinearLayout deviceView;
    @NonNull
    public final ProgressBar progressLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSignal;
    @NonNull
    public final TextView tvStatus;
    /**
     * The row's device. The subclass registers it for change notifications, so changes to its
     * properties can trigger a partial rebind.
     */
    @Bindable
    protected DeviceVo mDevice;
    /**
     * The listener the subclass puts on both btnAuth and deviceView. It is not observed, so only
     * setClick changes it.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * The subclass passes the views in this exact order, so a new view needs a matching argument
     * in its call.
     */
    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAuth, CheckBox cbSelect, ImageView deviceAvatar, LinearLayout deviceView, ProgressBar progressLevel, TextView tvName, TextView tvSignal, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuth = btnAuth;
        this.cbSelect = cbSelect;
        this.deviceAvatar = deviceAvatar;
        this.deviceView = deviceView;
        this.progressLevel = progressLevel;
        this.tvName = tvName;
        this.tvSignal = tvSignal;
        this.tvStatus = tvStatus;
    }

    /**
     * The implementation stores the value, registers it as observable field 0, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setDevice(@Nullable DeviceVo Device);

    @Nullable
    public DeviceVo getDevice() {
        return mDevice;
    }

    /**
     * The implementation stores the listener, marks bit 0x2 and schedules a rebind.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root.
        return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the row.
        return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
    }

    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated item_device layout.
        return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
    }
}
