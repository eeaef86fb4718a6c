/*
 * Holds typed references to the version-upgrade layout's three views and two bindable variables: a
 * click listener and a nullable Boolean flag named version. Static factories inflate
 * R.layout.fragment_version_upgrade or wrap a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads.
 * FragmentVersionUpgradeBindingImpl implements the setters; the getters only return the protected
 * fields.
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

/**
 * View fields are final and set once in the constructor.
 */
public abstract class FragmentVersionUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final TextView browserDownload;
    @NonNull
    public final Button storeDownload;
    @NonNull
    public final TextView tvVersion;
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * Boxed, so it can be null; the implementation treats null like false.
     */
    @Bindable
    protected java.lang.Boolean mVersion;

    /**
     * The subclass passes browserDownload, storeDownload and tvVersion in this order.
     */
    protected FragmentVersionUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView browserDownload, Button storeDownload, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.browserDownload = browserDownload;
        this.storeDownload = storeDownload;
        this.tvVersion = tvVersion;
    }

    /**
     * Abstract so the implementation can set the click bit and request a rebind.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Abstract so the implementation can set the version bit and request a rebind.
     */
    public abstract void setVersion(@Nullable java.lang.Boolean version);

    @Nullable
    public java.lang.Boolean getVersion() {
        return mVersion;
    }

    @NonNull
    public static FragmentVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed version-upgrade layout and returns it typed to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_version_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_version_upgrade, null, false, component);
    }

    /**
     * Wraps an existing view of this layout instead of inflating.
     */
    public static FragmentVersionUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVersionUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_version_upgrade.
        return (FragmentVersionUpgradeBinding) bind(component, view, R.layout.fragment_version_upgrade);
    }
}
