/*
 * Declares typed references to the device-details layout's views and two bindable values, a
 * DeviceVo and a click listener. The setters are abstract, left to a subclass that applies them.
 * The constructor stores each view passed in. All the static inflate and bind methods pass the
 * fragment_device_details layout ID to ViewDataBinding, using DataBindingUtil's default component
 * unless one is given.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.bean.device.DeviceVo;
import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;
import com.dalnevik.commons.view.noscroll.NoScrollRecyclerView;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentDeviceDetailsBinding extends ViewDataBinding {

    /**
     * View fields are final and set once in the constructor, so they refer to the same view
     * objects for the whole life of the binding.
     */
    @NonNull
    public final TextView bottleCapacity;
    @NonNull
    public final TextView changeOil;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView lastBootTime;
    @NonNull
    public final TextView levelPercent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout levelView;
    @NonNull
    public final ProgressBar progressLevel;
    @NonNull
    public final NoScrollRecyclerView recyclerView;
    @NonNull
    public final TextView signal;
    @NonNull
    public final LinearLayout signalView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout statusView;
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvConcentration;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvOil;
    @NonNull
    public final TextView tvSignal;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvSurplus;
    @NonNull
    public final TextView tvWork;

    /**
     * Hold the last values given to the setters and stay null until set; a subclass reads them
     * when rebinding.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    @Bindable
    protected DeviceVo mDevice;

    /**
     * Arguments after _localFieldCount are stored one-to-one into the fields of the same name.
     * _localFieldCount goes to ViewDataBinding as the count of observable fields the subclass
     * watches.
     */
    protected FragmentDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottleCapacity,
         TextView changeOil, ImageView ivAvatar, TextView lastBootTime, TextView levelPercent,
         ConstraintLayout levelView, ProgressBar progressLevel, NoScrollRecyclerView recyclerView, TextView signal,
         LinearLayout signalView, ConstraintLayout statusView, VerticalSwipeRefreshLayout swipeRefresh, TitleBar titleBar,
         TextView tvAddress, TextView tvConcentration, TextView tvLevel, TextView tvOil, TextView tvSignal,
         TextView tvStatus, TextView tvSurplus, TextView tvWork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottleCapacity = bottleCapacity;
        this.changeOil = changeOil;
        this.ivAvatar = ivAvatar;
        this.lastBootTime = lastBootTime;
        this.levelPercent = levelPercent;
        this.levelView = levelView;
        this.progressLevel = progressLevel;
        this.recyclerView = recyclerView;
        this.signal = signal;
        this.signalView = signalView;
        this.statusView = statusView;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvConcentration = tvConcentration;
        this.tvLevel = tvLevel;
        this.tvOil = tvOil;
        this.tvSignal = tvSignal;
        this.tvStatus = tvStatus;
        this.tvSurplus = tvSurplus;
        this.tvWork = tvWork;
    }

    public abstract void setDevice(@Nullable DeviceVo Device);

    /**
     * Returns the stored DeviceVo reference as it is, or null before setDevice runs.
     */
    @Nullable
    public DeviceVo getDevice() {
        return mDevice;
    }


    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    /**
     * Returns the stored listener, or null before setClick runs.
     */
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }


    /**
     * Passes DataBindingUtil's default component. root may be null, in which case there is no
     * parent to attach to.
     */
    @NonNull
    public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the explicit component, inflating fragment_device_details and adding it to
     * root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_details, root, attachToRoot, component);
    }

    /**
     * Variant for callers without a parent view; it still uses the default component.
     */
    @NonNull
    public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the root view of the returned binding is not attached to any
     * container.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentDeviceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind to this type, passing the component argument on as
     * given.
     */
    @Deprecated
    public static FragmentDeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeviceDetailsBinding)bind(component, view, R.layout.fragment_device_details);
    }
}
