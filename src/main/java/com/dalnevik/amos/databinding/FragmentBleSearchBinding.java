/*
 * Holds the BLE search layout's two views, a RecyclerView and a VerticalSwipeRefreshLayout, and
 * offers static factories that inflate or bind fragment_ble_search. It declares no bindable
 * variables, so callers only read recyclerView and swipeRefresh after inflation. The factories
 * without a component argument pass the library's default binding component to the deprecated
 * ones.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;

public abstract class FragmentBleSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;

    /**
     * The views arrive already resolved from the layout; this class only stores them.
     */
    protected FragmentBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_ble_search and adds it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attachment, so the caller places the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_search, null, false, component);
    }

    public static FragmentBleSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class the library builds for the view.
        return (FragmentBleSearchBinding) bind(component, view, R.layout.fragment_ble_search);
    }
}
