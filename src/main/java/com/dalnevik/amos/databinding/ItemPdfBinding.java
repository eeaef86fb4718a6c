/*
 * Declares the binding for `R.layout.item_pdf`, whose only view field is `ivPdf`. The `inflate`
 * overloads and `bind` overloads without a component fill in `DataBindingUtil`'s default
 * component. They then reach the library's `inflateInternal` or `bind` with this layout id and
 * cast the result.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

public abstract class ItemPdfBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPdf;

    /**
     * The subclass passes the root ImageView here, so the field and the root are the same view.
     */
    protected ItemPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPdf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPdf = ivPdf;
    }

    @NonNull
    public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPdfBinding>inflateInternal(inflater, R.layout.item_pdf, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the view is returned unattached.
        return ViewDataBinding.<ItemPdfBinding>inflateInternal(inflater, R.layout.item_pdf, null, false, component);
    }

    public static ItemPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPdfBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library `bind` for this layout id is cast to this type.
        return (ItemPdfBinding)bind(component, view, R.layout.item_pdf);
    }
}
