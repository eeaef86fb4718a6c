/*
 * Holds typed references to the views of the fragment_password layout (a submit button and three
 * text fields) and the click listener bound to it, and offers static factories that inflate or
 * bind that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout ID to
 * ViewDataBinding. A concrete subclass must implement setClick so that storing a listener also
 * schedules it onto the views.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class FragmentPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etConfirm;
    @NonNull
    public final EditText etCurrent;
    @NonNull
    public final EditText etPassword;
    /**
     * Last listener handed to setClick. getClick and the subclass's bindings pass both read it. It
     * is null until the first set.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The subclass locates the views first and passes them in. They are kept in final fields, so
     * they cannot be replaced after construction.
     */
    protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etConfirm, EditText etCurrent, EditText etPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etConfirm = etConfirm;
        this.etCurrent = etCurrent;
        this.etPassword = etPassword;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates fragment_password under root. With attachToRoot false, root only supplies layout
     * parameters and the returned root view is not added to it.
     */
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until someone
     * adds it to a container.
     */
    @NonNull
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. The cast assumes the view came from
     * fragment_password.
     */
    public static FragmentPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPasswordBinding) bind(component, view, R.layout.fragment_password);
    }
}
