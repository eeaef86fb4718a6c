/*
 * Gives typed access to the item_device_operation layout. It exposes the iv_draw ImageView and
 * holds an OperationVo whose title a subclass shows. Callers set the operation through the
 * abstract setOperation and read it back with getOperation. The inflate and bind factories add
 * DataBindingUtil's default component when none is given. They then pass
 * R.layout.item_device_operation to the ViewDataBinding helpers.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.bean.basic.OperationVo;

public abstract class ItemDeviceOperationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDraw;
    /**
     * Written only by the subclass's setOperation and read back by getOperation; null is allowed
     * and means no operation.
     */
    @Bindable
    protected OperationVo mOperation;

    /**
     * Only the ImageView is passed up; the title TextView stays private to the subclass.
     */
    protected ItemDeviceOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDraw = ivDraw;
    }

    /**
     * Subclasses must store the value in mOperation and schedule a rebind, or the displayed title
     * will not follow it.
     */
    public abstract void setOperation(@Nullable OperationVo Operation);

    @Nullable
    public OperationVo getOperation() {
        // Returns the last value given to setOperation, or null if none was set.
        return mOperation;
    }

    @NonNull
    public static ItemDeviceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceOperationBinding>inflateInternal(inflater, R.layout.item_device_operation, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is not attached to any parent.
        return ViewDataBinding.<ItemDeviceOperationBinding>inflateInternal(inflater, R.layout.item_device_operation, null, false, component);
    }

    public static ItemDeviceOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceOperationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an item_device_operation layout.
        return (ItemDeviceOperationBinding)bind(component, view, R.layout.item_device_operation);
    }
}
