/*
 * Declares the binding for `R.layout.item_message`, exposing five views as public final fields: a
 * delete Button, a SwipeMenuView and three TextViews. It has no bindable variables, so callers set
 * view content directly through these fields. Static `inflate` and `bind` overloads without a
 * component supply `DataBindingUtil`'s default component and delegate to the deprecated overloads,
 * which pass the layout id to the library.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.weight.view.SwipeMenuView;

public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDelete;
    /**
     * In `ItemMessageBindingImpl` this field receives the root view, slot 0.
     */
    @NonNull
    public final SwipeMenuView swipeMenu;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    /**
     * Each field is assigned once here, and the subclass decides which mapped view goes into which
     * parameter.
     */
    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDelete, SwipeMenuView swipeMenu, TextView tvData, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.swipeMenu = swipeMenu;
        this.tvData = tvData;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attach flag are passed through as they are.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the view.
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
    }

    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // `bind` resolves the binding for this layout id on an existing view, and the result is
        // cast to this type.
        return (ItemMessageBinding)bind(component, view, R.layout.item_message);
    }
}
