/*
 * Declares the dialog_input layout's view handles (two buttons, an edit field and two text views)
 * and its bindable click listener, plus static factories to inflate or bind the layout. The
 * listener is read through getClick and written only through the subclass's setClick.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class DialogInputBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etValue;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * Shared by both buttons once a rebind runs; null until setClick is called.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, EditText etValue, TextView tvTips, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etValue = etValue;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the listener and schedule a rebind that attaches it.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_input with the app-wide default component and returns the binding the
        // library builds.
        return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, leaving placement of the root view to the caller.
        return inflate(inflater, null, false);
    }

    public static DialogInputBinding bind(@NonNull View view) {
        // Binds an already-inflated dialog_input view, casting the library result to this type.
        return (DialogInputBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_input);
    }
}
