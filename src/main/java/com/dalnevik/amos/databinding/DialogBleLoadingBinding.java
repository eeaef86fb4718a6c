/*
 * Typed handle on the dialog_ble_loading layout, which exposes a progress bar, a cancel text view
 * and a loading text view and declares no bindable variables. The static factories inflate or bind
 * the layout through ViewDataBinding with the default component, which selects the concrete
 * subclass. Callers must set any text and listeners on these views directly.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class DialogBleLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvLoad;

    protected DialogBleLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvCancel, TextView tvLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvLoad = tvLoad;
    }

    @NonNull
    public static DialogBleLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the concrete binding for R.layout.dialog_ble_loading and maps the inflated
        // views into its fields.
        return ViewDataBinding.<DialogBleLoadingBinding>inflateInternal(inflater, R.layout.dialog_ble_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached, which suits setting it as a
        // dialog's content afterwards.
        return inflate(inflater, null, false);
    }

    public static DialogBleLoadingBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from dialog_ble_loading instead of inflating a new
        // one.
        return (DialogBleLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ble_loading);
    }
}
