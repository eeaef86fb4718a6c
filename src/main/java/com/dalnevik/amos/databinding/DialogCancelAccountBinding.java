/*
 * Declares the public view handles and the bindable click listener for the dialog_cancel_account
 * layout, plus static factories that inflate or bind that layout. The factories hand the layout id
 * to the data binding library, which builds the matching binding; subclasses supply setClick.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class DialogCancelAccountBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnYes;
    @NonNull
    public final TextView tvTips;
    /**
     * Listener last passed to setClick; null until then.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected DialogCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnYes, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnYes = btnYes;
        this.tvTips = tvTips;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one was registered.
        return ViewDataBinding.<DialogCancelAccountBinding>inflateInternal(inflater, R.layout.dialog_cancel_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, null, false);
    }

    public static DialogCancelAccountBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_cancel_account; the cast assumes the library
        // returns this type for that layout.
        return (DialogCancelAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_cancel_account);
    }
}
