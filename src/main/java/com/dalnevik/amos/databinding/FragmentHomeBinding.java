/*
 * Typed handle for the home layout: a search field, three image views, a plain notices view, a
 * pull-to-refresh container and a recycler list, plus one shared click listener. inflate and bind
 * hand the fragment_home layout id to the data binding library, which returns the concrete
 * subclass. That subclass fills these fields through the protected constructor and implements
 * setClick.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivNotices;
    @NonNull
    public final ImageView ivScan;
    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View noticesView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Held as VerticalSwipeRefreshLayout; the view at swipe_refresh must be of that type or the
     * subclass's cast fails.
     */
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;
    /**
     * Bindable so that changes can be announced under BR.click; read it back with getClick.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Parameters are in name order; the subclass casts each view from its slot before passing it
     * here.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivFilter, ImageView ivNotices, ImageView ivScan, View noticesView, RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivFilter = ivFilter;
        this.ivNotices = ivNotices;
        this.ivScan = ivScan;
        this.noticesView = noticesView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Binds an existing view tree that was inflated from fragment_home.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}
