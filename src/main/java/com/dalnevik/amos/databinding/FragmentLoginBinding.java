/*
 * Typed handle for the login layout: region and link text views, account and password fields, two
 * check boxes, a login button, and one shared click listener. inflate and bind pass fragment_login
 * to the data binding library, which returns the concrete subclass. That subclass fills the final
 * fields through the protected constructor and implements setClick.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox cbExamine;
    /**
     * Exposed for reading its checked state; the subclass attaches no click listener to it.
     */
    @NonNull
    public final CheckBox cbPassword;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView forgottenPassword;
    @NonNull
    public final TextView notAccount;
    @NonNull
    public final TextView tvRegion;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Fields are assigned once here; the subclass passes views cast from the mapped array in this
     * parameter order.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, CheckBox cbExamine, CheckBox cbPassword, EditText etAccount, EditText etPassword, TextView forgottenPassword, TextView notAccount, TextView tvRegion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cbExamine = cbExamine;
        this.cbPassword = cbPassword;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.forgottenPassword = forgottenPassword;
        this.notAccount = notAccount;
        this.tvRegion = tvRegion;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * Binds an existing tree inflated from fragment_login.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type.
        return (FragmentLoginBinding) bind(component, view, R.layout.fragment_login);
    }
}
