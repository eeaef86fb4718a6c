/*
 * Declares the typed view holder for the fragment_group_details layout, exposing seven views.
 * These are the all-on and all-off labels, the search field, the filter icon, the list, the
 * refresh layout and the title bar. It also holds two bindable values: a click listener and a
 * Boolean visibility. Both have abstract setters, so the implementing class can record which value
 * changed and schedule a rebind. The inflate and bind overloads use this layout id and fall back
 * to DataBindingUtil's default component.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentGroupDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView allOff;
    @NonNull
    public final TextView allOn;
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
    /**
     * The last listener given to setClick, or null before any call.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * A boxed Boolean, so it can be null as well as true or false. getVisibility returns it
     * unchanged.
     */
    @Bindable
    protected java.lang.Boolean mVisibility;

    /**
     * Views are passed in alphabetical field order; the implementing constructor takes each one
     * from its own slot in the mapped array.
     */
    protected FragmentGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allOff, TextView allOn, EditText etSearch, ImageView ivFilter, RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allOff = allOff;
        this.allOn = allOn;
        this.etSearch = etSearch;
        this.ivFilter = ivFilter;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Abstract so the implementing class can raise its own dirty bit for this value, separate from
     * the one for the click listener.
     */
    public abstract void setVisibility(@Nullable java.lang.Boolean visibility);

    @Nullable
    public java.lang.Boolean getVisibility() {
        return mVisibility;
    }

    @NonNull
    public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the view is added to root only if attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the root view for the caller to
        // attach.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_details, null, false, component);
    }

    public static FragmentGroupDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGroupDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_group_details layout for the result to cast to
        // this type.
        return (FragmentGroupDetailsBinding) bind(component, view, R.layout.fragment_group_details);
    }
}
