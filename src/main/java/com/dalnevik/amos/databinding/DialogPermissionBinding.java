/*
 * Declares the dialog_permission layout's cancel and confirm buttons, its permission RecyclerView
 * and its bindable click listener, plus static factories that inflate or bind it. Only the
 * listener goes through binding; nothing is bound to the recycler.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevik.amos.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RecyclerView permissionRecycler;
    /**
     * Set through setClick and applied to both buttons on the next rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnConfirm, RecyclerView permissionRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.permissionRecycler = permissionRecycler;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the binding from dialog_permission with the default component; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static DialogPermissionBinding bind(@NonNull View view) {
        // Binds a view already inflated from dialog_permission.
        return (DialogPermissionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_permission);
    }
}
