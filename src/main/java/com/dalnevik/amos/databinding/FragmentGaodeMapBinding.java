/*
 * Declares the typed view holder for the fragment_gaode_map layout, with references to the close
 * icon and the WebView and a bindable click listener. Every inflate and bind overload passes this
 * layout id to ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component. Writing the listener goes through the abstract setClick, so the implementing class
 * can flag the change and schedule a rebind.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class FragmentGaodeMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final WebView mapView;
    /**
     * Written only through setClick; getClick returns the last value stored, which may be null.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected FragmentGaodeMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, WebView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.mapView = mapView;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments are passed through unchanged, so the inflated view
        // is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gaode_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view belongs to no container
        // until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gaode_map, null, false, component);
    }

    public static FragmentGaodeMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGaodeMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_gaode_map layout for the cast to this type to
        // hold.
        return (FragmentGaodeMapBinding) bind(component, view, R.layout.fragment_gaode_map);
    }
}
