/*
 * Declares the typed view holder for the fragment_google_map layout: a close icon, a
 * FragmentContainerView for the map, and a bindable click listener. Every inflate and bind
 * overload passes this layout id to ViewDataBinding and casts the result to this type. Overloads
 * without a component fall back to DataBindingUtil's default component. Changes to the listener
 * must go through the abstract setClick, whose implementation records the change and schedules the
 * rebind that applies it.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.dalnevik.amos.R;

public abstract class FragmentGoogleMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FragmentContainerView map;
    /**
     * Stored only by setClick in the implementing class; getClick returns it as is, which may be
     * null.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected FragmentGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, FragmentContainerView map) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.map = map;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot decide whether the inflated
        // view is added to a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_google_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_google_map, null, false, component);
    }

    public static FragmentGoogleMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view must be the root of a
        // fragment_google_map layout for the cast to succeed.
        return (FragmentGoogleMapBinding) bind(component, view, R.layout.fragment_google_map);
    }
}
