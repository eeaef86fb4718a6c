/*
 * Typed handle on the activity_page layout, which holds a TitleBar, a TabLayout and a ViewPager2
 * and has no bindable variables. The static factories inflate or bind the layout through
 * ViewDataBinding with the default component, which resolves the concrete subclass.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.title.TitleBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPageBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, TitleBar titleBar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the concrete binding for R.layout.activity_page and maps the inflated views
        // into its fields.
        return ViewDataBinding.<ActivityPageBinding>inflateInternal(inflater, R.layout.activity_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and is not sized by any container.
        return inflate(inflater, null, false);
    }

    public static ActivityPageBinding bind(@NonNull View view) {
        // Wraps an existing activity_page view tree instead of inflating a new one.
        return (ActivityPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_page);
    }
}
