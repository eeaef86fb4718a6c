/*
 * Declares the recycler view handle for the dialog_device_more layout and static factories that
 * inflate it or bind an existing view to it; no bindable variables are declared.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevik.amos.R;

public abstract class DialogDeviceMoreBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected DialogDeviceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_device_more under root, attaching only when attachToRoot is true, with
        // the default binding component.
        return ViewDataBinding.<DialogDeviceMoreBinding>inflateInternal(inflater, R.layout.dialog_device_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach; the caller places the root view.
        return inflate(inflater, null, false);
    }

    public static DialogDeviceMoreBinding bind(@NonNull View view) {
        // Binds a view already inflated from dialog_device_more; the cast relies on the library
        // building this type for that layout.
        return (DialogDeviceMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_device_more);
    }
}
