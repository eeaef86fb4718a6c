/*
 * Holds the four views of the fragment_area layout as final fields: an AssortView, a RecyclerView,
 * a TextView and a TitleBar. It also offers static factories to create the binding. The inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.fragment_area, and the
 * shorter ones supply DataBindingUtil's default component. The bind overloads wrap a view that is
 * already inflated. No bindable variables are declared, so callers only reach the views.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.amos.R;
import com.dalnevik.commons.view.AssortView;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentAreaBinding extends ViewDataBinding {
    @NonNull
    public final AssortView assortView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textAssort;
    @NonNull
    public final TitleBar titleBar;
    /**
     * The subclass passes 0 for _localFieldCount, because this layout observes no fields.
     */
    protected FragmentAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AssortView assortView, RecyclerView recyclerView, TextView textAssort, TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assortView = assortView;
        this.recyclerView = recyclerView;
        this.textAssort = textAssort;
        this.titleBar = titleBar;
    }
    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing a root with attachToRoot false still lets LayoutInflater use the root's layout
        // params, but the view is not added to the root.
        return (FragmentAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and no attach, the returned view has no parent and no layout params
        // taken from a container.
        return (FragmentAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_area, null, false, bindingComponent);
    }
    public static FragmentAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAreaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Unlike inflate, this does not create views. It wraps the given view, which must have
        // been inflated from R.layout.fragment_area.
        return (FragmentAreaBinding)bind(bindingComponent, view, R.layout.fragment_area);
    }
}
