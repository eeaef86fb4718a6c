/*
 * Gives typed access to the four TextViews of the popup_add_device layout, plus a bindable click
 * listener that PopupAddDeviceBindingImpl attaches to them. Callers inflate or bind an instance
 * and then call setClick; getClick returns the stored listener.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class PopupAddDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBle;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvQrCode;
    @NonNull
    public final TextView tvWifi;
    /**
     * Set through setClick so the change is flagged and applied on the next binding pass.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected PopupAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBle, TextView tvCancel, TextView tvQrCode, TextView tvWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBle = tvBle;
        this.tvCancel = tvCancel;
        this.tvQrCode = tvQrCode;
        this.tvWifi = tvWifi;
    }

    /**
     * Implementations defer the listener to the next binding pass; null removes it from the views.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static PopupAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated content to root; false leaves it detached for the
        // caller to place.
        return ViewDataBinding.<PopupAddDeviceBinding>inflateInternal(inflater, R.layout.popup_add_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupAddDeviceBinding bind(@NonNull View view) {
        // view must be the root of a popup_add_device layout.
        return (PopupAddDeviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_add_device);
    }
}
