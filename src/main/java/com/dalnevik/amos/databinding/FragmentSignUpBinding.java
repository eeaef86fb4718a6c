/*
 * Provides typed access to the fragment_sign_up layout, a form with account, code, password and
 * confirmation fields, three check boxes and several clickable text views. It holds two bindable
 * variables: a click listener shared by the clickable views and a Boolean sign that the subclass
 * uses to switch the screen's title and button text. Static factories inflate or bind the layout,
 * with the convenience overloads supplying DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which pass the layout ID to ViewDataBinding. Both setters are abstract so the subclass can
 * mark each variable dirty separately.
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

public abstract class FragmentSignUpBinding extends ViewDataBinding {
    @NonNull
    public final TextView backLogin;
    @NonNull
    public final Button btnVerify;
    @NonNull
    public final CheckBox cbExamine;
    @NonNull
    public final CheckBox cbRead;
    @NonNull
    public final CheckBox cbVerify;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etVerify;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvRegion;
    /**
     * Listener applied to the back link, verify button, two of the check boxes, and the code and
     * region texts. It is null until setClick runs.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;
    /**
     * A boxed Boolean, so it can be null. The subclass treats null as false when it picks the
     * texts.
     */
    @Bindable
    protected java.lang.Boolean mSign;

    /**
     * The eleven views are resolved by the subclass and stored in final fields. Parameters are in
     * alphabetical field order.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backLogin, Button btnVerify, CheckBox cbExamine, CheckBox cbRead, CheckBox cbVerify, EditText etAccount, EditText etCode, EditText etPassword, EditText etVerify, TextView tvCode, TextView tvRegion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLogin = backLogin;
        this.btnVerify = btnVerify;
        this.cbExamine = cbExamine;
        this.cbRead = cbRead;
        this.cbVerify = cbVerify;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etVerify = etVerify;
        this.tvCode = tvCode;
        this.tvRegion = tvRegion;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * The subclass stores the value and schedules only the text updates, not the listeners.
     */
    public abstract void setSign(@Nullable java.lang.Boolean sign);

    @Nullable
    public java.lang.Boolean getSign() {
        return mSign;
    }

    /**
     * Inflates into root's context and attaches only when attachToRoot is true.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
    }

    /**
     * Inflates detached, without parent layout parameters.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
    }

    /**
     * Binds an inflated fragment_sign_up view and casts the result to this type.
     */
    public static FragmentSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSignUpBinding) bind(component, view, R.layout.fragment_sign_up);
    }
}
