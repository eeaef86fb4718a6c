/*
 * Declares the device list screen's views, which are a search field, a filter icon, a RecyclerView
 * with its swipe refresh layout, and a title bar, plus one bindable click listener. It also
 * provides static factories that inflate or bind fragment_device_list. setClick is abstract for a
 * subclass to implement, and getClick returns the stored mClick. The overloads without a component
 * use the library's default binding component.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Stores views already resolved from the layout; _localFieldCount sizes the superclass's table
     * of observed objects.
     */
    protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivFilter, RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivFilter = ivFilter;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }

    /**
     * getClick reads mClick, so an implementation stores the listener there for the getter to see
     * it.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attachment, so the caller places the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_list, null, false, component);
    }

    public static FragmentDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class the library builds; the cast holds when the view
        // came from fragment_device_list.
        return (FragmentDeviceListBinding) bind(component, view, R.layout.fragment_device_list);
    }
}
