/*
 * Declares typed view references and three bindable values for the device-alarm layout: a click
 * listener, a filter flag and a numeric type. The setters are abstract, left to a subclass that
 * records each change and rebinds. All the static inflate and bind methods pass the
 * fragment_device_alarm layout ID to ViewDataBinding. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.amos.R;
import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentDeviceAlarmBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the objects found in the inflated
     * hierarchy, so it can be read right after inflate or bind returns.
     */
    @NonNull
    public final LinearLayout allView;
    @NonNull
    public final LinearLayout filterListView;
    @NonNull
    public final RecyclerView filterRecycler;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout secondaryView;
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout threeView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvGroup;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvTwo;

    /**
     * Backing values for the bindable getters. They stay null until the matching setter runs, and
     * the subclass reads them when it applies bindings.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    @Bindable
    protected Boolean mFilter;
    @Bindable
    protected Integer mType;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The remaining
     * arguments are stored in the same order as the fields are declared.
     */
    protected FragmentDeviceAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout allView,
         LinearLayout filterListView, RecyclerView filterRecycler, ConstraintLayout filterView, RecyclerView recyclerView,
         LinearLayout secondaryView, VerticalSwipeRefreshLayout swipeRefresh, LinearLayout threeView, TitleBar titleBar,
         TextView tvGroup, TextView tvLevel, TextView tvTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allView = allView;
        this.filterListView = filterListView;
        this.filterRecycler = filterRecycler;
        this.filterView = filterView;
        this.recyclerView = recyclerView;
        this.secondaryView = secondaryView;
        this.swipeRefresh = swipeRefresh;
        this.threeView = threeView;
        this.titleBar = titleBar;
        this.tvGroup = tvGroup;
        this.tvLevel = tvLevel;
        this.tvTwo = tvTwo;
    }

    public abstract void setType(@Nullable Integer Type);

    /**
     * Returns the last value passed to setType, or null when none has been set; the Integer is not
     * unboxed here.
     */
    @Nullable
    public Integer getType() {
        return mType;
    }


    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }


    public abstract void setFilter(@Nullable Boolean Filter);

    @Nullable
    public Boolean getFilter() {
        return mFilter;
    }


    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters, and the new view is not added to it.
     */
    @NonNull
    public static FragmentDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    @Deprecated
    public static FragmentDeviceAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeviceAlarmBinding>inflateInternal(inflater, R.layout.fragment_device_alarm, null, false, component);
    }

    public static FragmentDeviceAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from fragment_device_alarm instead of inflating a new one,
     * and casts the result to this type.
     */
    @Deprecated
    public static FragmentDeviceAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeviceAlarmBinding)bind(component, view, R.layout.fragment_device_alarm);
    }
}
