/*
 * Declares the payment confirmation screen's views and a single bindable click listener, and
 * provides static factories that inflate or bind fragment_confirm_payment. setClick is abstract
 * and is left to a subclass, while getClick returns whatever mClick holds. The factories without a
 * component argument delegate with the library's default binding component.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentConfirmPaymentBinding extends ViewDataBinding {
    @NonNull
    public final Button payNow;
    @NonNull
    public final TextView selectedDevice;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView totalAmount;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvSelected;
    @NonNull
    public final TextView wechat;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The views come already resolved; _localFieldCount sizes the superclass's table of observed
     * objects.
     */
    protected FragmentConfirmPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button payNow, TextView selectedDevice, TitleBar titleBar, TextView totalAmount, TextView tvAmount, TextView tvSelected, TextView wechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payNow = payNow;
        this.selectedDevice = selectedDevice;
        this.titleBar = titleBar;
        this.totalAmount = totalAmount;
        this.tvAmount = tvAmount;
        this.tvSelected = tvSelected;
        this.wechat = wechat;
    }

    /**
     * getClick reads mClick, so an implementation has to store the listener there for the getter
     * to see it.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and adds it to root only when attachToRoot is true; root may be null
        // when not attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_payment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller attaches the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_payment, null, false, component);
    }

    public static FragmentConfirmPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConfirmPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class the library builds; the cast holds when the view
        // came from fragment_confirm_payment.
        return (FragmentConfirmPaymentBinding) bind(component, view, R.layout.fragment_confirm_payment);
    }
}
