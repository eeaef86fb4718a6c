/*
 * Holds three views of the fragment_auth_record layout as final fields: a search EditText, a
 * RecyclerView and a VerticalSwipeRefreshLayout. It also offers static ways to get the binding.
 * The inflate overloads pass R.layout.fragment_auth_record to ViewDataBinding.inflateInternal, and
 * the shorter forms fill in DataBindingUtil's default component. The bind overloads attach to a
 * view that already exists. No bindable variables are declared.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.amos.R;
import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;

public abstract class FragmentAuthRecordBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;
    /**
     * The three views arrive already located by the subclass constructor, and this class only
     * stores them.
     */
    protected FragmentAuthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch, RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh
    ) {
        // _localFieldCount is passed through unchanged. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    @NonNull
    public static FragmentAuthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is false, root only supplies layout params. If it is true, the inflated
        // view is also added to root.
        return (FragmentAuthRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAuthRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return (FragmentAuthRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_record, null, false, bindingComponent);
    }
    public static FragmentAuthRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from R.layout.fragment_auth_record for the cast to this type to
        // succeed.
        return (FragmentAuthRecordBinding)bind(bindingComponent, view, R.layout.fragment_auth_record);
    }
}
