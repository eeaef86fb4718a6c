/*
 * Declares the binding for `R.layout.item_me`, which carries one bindable `OperationVo`, together
 * with static factories. The factories without a component argument pass in `DataBindingUtil`'s
 * default component and delegate to the deprecated overloads. Those overloads call
 * `inflateInternal` with the layout id, or `bind` for an already inflated view. Subclasses
 * implement `setOperation` so that storing the value also schedules a view refresh.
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
import com.dalnevik.amos.bean.basic.OperationVo;

public abstract class ItemMeBinding extends ViewDataBinding {
    /**
     * Written only through `setOperation`. It is null until set, and `getOperation` returns it
     * unchanged.
     */
    @Bindable
    protected OperationVo mOperation;

    protected ItemMeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value and mark the binding dirty; otherwise the views keep
     * showing the old operation.
     */
    public abstract void setOperation(@Nullable OperationVo Operation);

    @Nullable
    public OperationVo getOperation() {
        return mOperation;
    }

    @NonNull
    public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // `root` and `attachToRoot` reach the inflater unchanged, so the parent's layout params
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMeBinding>inflateInternal(inflater, R.layout.item_me, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the new view has no parent, and layout params a parent
        // would supply are not applied.
        return ViewDataBinding.<ItemMeBinding>inflateInternal(inflater, R.layout.item_me, null, false, component);
    }

    public static ItemMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeBinding bind(@NonNull View view, @Nullable Object component) {
        // `bind` resolves the binding for the given view against the `item_me` layout id, and the
        // result is cast to this type.
        return (ItemMeBinding)bind(component, view, R.layout.item_me);
    }
}
