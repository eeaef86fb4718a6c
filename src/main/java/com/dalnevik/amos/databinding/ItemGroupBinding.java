/*
 * Gives typed access to the item_group layout: two ImageViews, a RecyclerView and two TextViews.
 * It also holds a shared click listener and a GroupVo, both set through abstract setters that a
 * subclass implements. Callers set click and group and then let the binding refresh. The inflate
 * and bind factories add DataBindingUtil's default component when none is given. They then pass
 * R.layout.item_group to the ViewDataBinding helpers.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.amos.R;
import com.dalnevik.amos.bean.group.GroupVo;

public abstract class ItemGroupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivOperation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOil;
    /**
     * One listener shared by the views the subclass wires it to; null removes it from them.
     */
    @Bindable
    protected View.OnClickListener mClick;
    /**
     * The group whose names the subclass shows; null clears the displayed names.
     */
    @Bindable
    protected GroupVo mGroup;

    /**
     * Subclasses must pass the five views in exactly this order: ivArrow, ivOperation,
     * recyclerView, tvName, tvOil.
     */
    protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivOperation, RecyclerView recyclerView, TextView tvName, TextView tvOil) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivOperation = ivOperation;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.tvOil = tvOil;
    }

    /**
     * Subclasses store the listener and schedule a rebind; the views pick it up only on the next
     * binding pass.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Subclasses store the group and schedule a rebind, like setClick.
     */
    public abstract void setGroup(@Nullable GroupVo Group);

    @Nullable
    public GroupVo getGroup() {
        // Returns the last value passed to setGroup, or null.
        return mGroup;
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a root view that has no parent.
        return ViewDataBinding.<ItemGroupBinding>inflateInternal(inflater, R.layout.item_group, null, false, component);
    }

    public static ItemGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an item_group layout.
        return (ItemGroupBinding)bind(component, view, R.layout.item_group);
    }
}
