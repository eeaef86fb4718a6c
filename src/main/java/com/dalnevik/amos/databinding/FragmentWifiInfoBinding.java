/*
 * Holds typed references to the Wi-Fi info layout's button, checkbox, password field and SSID
 * text, plus one bindable click listener. Static factories inflate R.layout.fragment_wifi_info or
 * wrap a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads. FragmentWifiInfoBindingImpl
 * implements setClick, while getClick only returns mClick.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

/**
 * View fields are final and set once in the constructor.
 */
public abstract class FragmentWifiInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;
    @NonNull
    public final CheckBox cbExamine;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvSsid;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The subclass passes the four views in exactly this order.
     */
    protected FragmentWifiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, CheckBox cbExamine, EditText etPassword, TextView tvSsid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.cbExamine = cbExamine;
        this.etPassword = etPassword;
        this.tvSsid = tvSsid;
    }

    /**
     * Abstract so the implementation can set its dirty bit and request a rebind.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentWifiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWifiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed Wi-Fi info layout and returns it typed to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWifiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_info, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout.
     */
    public static FragmentWifiInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWifiInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_wifi_info.
        return (FragmentWifiInfoBinding) bind(component, view, R.layout.fragment_wifi_info);
    }
}
