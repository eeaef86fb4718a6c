/*
 * Declares the typed view holder for the fragment_group_setting layout. It exposes six text rows
 * and a title bar. The rows add a device, set batch authorization, set batch oil, set a batch
 * timer, rename the group and remove a device. A single bindable click listener is set through the
 * abstract setClick, which the implementing class uses to flag the change and request a rebind;
 * getClick reads it back. The inflate and bind overloads all pass this layout id to
 * ViewDataBinding, use DataBindingUtil's default component when none is given, and cast the result
 * to this type.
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
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentGroupSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView addDevice;
    @NonNull
    public final TextView batchAuth;
    @NonNull
    public final TextView batchSetOil;
    @NonNull
    public final TextView batchTimer;
    @NonNull
    public final TextView modifyGroupName;
    @NonNull
    public final TextView removeDevice;
    @NonNull
    public final TitleBar titleBar;
    /**
     * The last listener passed to setClick, or null before any call; this class only returns it
     * through getClick.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Views arrive in alphabetical field order. The implementing constructor takes each one from
     * its mapped slot, so the parameter order must match that constructor's arguments.
     */
    protected FragmentGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addDevice, TextView batchAuth, TextView batchSetOil, TextView batchTimer, TextView modifyGroupName, TextView removeDevice, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.batchAuth = batchAuth;
        this.batchSetOil = batchSetOil;
        this.batchTimer = batchTimer;
        this.modifyGroupName = modifyGroupName;
        this.removeDevice = removeDevice;
        this.titleBar = titleBar;
    }

    /**
     * Abstract so the implementing class can record the change and schedule the rebind that
     * applies the listener to its views.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the inflated view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller is responsible for attaching
        // the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_setting, null, false, component);
    }

    public static FragmentGroupSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of a fragment_group_setting layout, or the returned
        // binding will not cast to this type.
        return (FragmentGroupSettingBinding) bind(component, view, R.layout.fragment_group_setting);
    }
}
