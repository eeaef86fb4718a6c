/*
 * Typed handle on the activity_ble layout. It exposes the frame container and the tip text view,
 * and holds two bindable variables: a click listener and an Integer show code. The concrete
 * subclass implements their setters to mark the binding dirty and schedule a rebind. The static
 * inflate and bind methods go through ViewDataBinding with the default component, which picks the
 * concrete class for the layout.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class ActivityBleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView tvTips;
    /**
     * Read by the subclass when it rebinds and attached to tvTips; protected so that the subclass
     * can write it directly.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Boxed so it can be null; when it is applied, null is unboxed as 0.
     */
    @Bindable
    protected Integer mShow;

    protected ActivityBleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.tvTips = tvTips;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    public abstract void setShow(@Nullable Integer Show);

    @Nullable
    public Integer getShow() {
        return mShow;
    }

    @NonNull
    public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal looks up the concrete binding registered for R.layout.activity_ble and
        // maps the inflated views into it.
        return ViewDataBinding.<ActivityBleBinding>inflateInternal(inflater, R.layout.activity_ble, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not attached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityBleBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated from activity_ble instead of inflating a new
        // one.
        return (ActivityBleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ble);
    }
}
