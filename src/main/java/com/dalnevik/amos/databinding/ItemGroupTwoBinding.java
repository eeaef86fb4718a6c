/*
 * Gives typed access to the item_group_two layout. It exposes no views and holds only a GroupVo,
 * set through the abstract setGroup that a subclass implements. The inflate and bind factories add
 * DataBindingUtil's default component when none is given. They then pass R.layout.item_group_two
 * to the ViewDataBinding helpers.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.bean.group.GroupVo;

public abstract class ItemGroupTwoBinding extends ViewDataBinding {
    /**
     * The group a subclass displays; null is allowed and clears what is shown.
     */
    @Bindable
    protected GroupVo mGroup;

    /**
     * Takes no views, so callers cannot reach this layout's widgets through the binding.
     */
    protected ItemGroupTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses must store the value in mGroup and request a rebind for the display to follow.
     */
    public abstract void setGroup(@Nullable GroupVo Group);

    @Nullable
    public GroupVo getGroup() {
        // Returns the last group given to setGroup, or null.
        return mGroup;
    }

    @NonNull
    public static ItemGroupTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<ItemGroupTwoBinding>inflateInternal(inflater, R.layout.item_group_two, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a root view with no parent; the caller attaches it.
        return ViewDataBinding.<ItemGroupTwoBinding>inflateInternal(inflater, R.layout.item_group_two, null, false, component);
    }

    public static ItemGroupTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an item_group_two layout.
        return (ItemGroupTwoBinding)bind(component, view, R.layout.item_group_two);
    }
}
