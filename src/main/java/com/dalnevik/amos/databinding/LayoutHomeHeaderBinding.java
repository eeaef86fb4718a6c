/*
 * Gives typed access to the views of the layout_home_header layout: ten TextViews, two
 * FrameLayouts and a ViewPager2. It also holds one bindable click listener, mClick, which
 * LayoutHomeHeaderBindingImpl spreads over the clickable views once setClick is called. Callers
 * obtain an instance through inflate or bind and then supply the listener; getClick returns the
 * last one stored.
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
import androidx.viewpager2.widget.ViewPager2;
import com.dalnevik.amos.R;

public abstract class LayoutHomeHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView addDevice;
    @NonNull
    public final TextView faultAlarm;
    @NonNull
    public final TextView levelAlarm;
    @NonNull
    public final TextView nearbyDevice;
    @NonNull
    public final FrameLayout offlineView;
    @NonNull
    public final FrameLayout onlineView;
    /**
     * The banner's pages come from whatever adapter the caller installs; the bindings shown here
     * never touch it.
     */
    @NonNull
    public final ViewPager2 pageBanner;
    @NonNull
    public final TextView renewalAlert;
    @NonNull
    public final TextView tvOffline;
    @NonNull
    public final TextView tvOnline;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvUnit;
    /**
     * Changed only through setClick, which marks the binding dirty so the new listener reaches the
     * views on the next pass.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected LayoutHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addDevice, TextView faultAlarm, TextView levelAlarm, TextView nearbyDevice, FrameLayout offlineView, FrameLayout onlineView, ViewPager2 pageBanner, TextView renewalAlert, TextView tvOffline, TextView tvOnline, TextView tvTotal, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.faultAlarm = faultAlarm;
        this.levelAlarm = levelAlarm;
        this.nearbyDevice = nearbyDevice;
        this.offlineView = offlineView;
        this.onlineView = onlineView;
        this.pageBanner = pageBanner;
        this.renewalAlert = renewalAlert;
        this.tvOffline = tvOffline;
        this.tvOnline = tvOnline;
        this.tvTotal = tvTotal;
        this.tvUnit = tvUnit;
    }

    /**
     * Passing null clears the listener from all the clickable views on the next binding pass.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the header to root at once; false only borrows root's layout
        // parameters.
        return ViewDataBinding.<LayoutHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_home_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutHomeHeaderBinding bind(@NonNull View view) {
        // view must be the root of a layout_home_header layout; the returned binding is cast to
        // this type.
        return (LayoutHomeHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_home_header);
    }
}
