/*
 * Declares the bind screen's view references and its three bindable variables: area, click
 * listener and a Boolean mobile flag. It also supplies static factories that inflate or bind the
 * fragment_bind layout. The abstract setters are implemented by FragmentBindBindingImpl, which
 * turns them into view updates, and the getters return the stored fields. The overloads without a
 * component argument delegate to the deprecated ones with the library's default binding component.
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
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentBindBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBind;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCode;
    /**
     * These fields are written by the subclass setters, which also flag them dirty; assigning them
     * directly requests no rebind.
     */
    @Bindable
    protected com.dalnevik.commons.bean.AreaVo mArea;
    @Bindable
    protected android.view.View.OnClickListener mClick;
    @Bindable
    protected java.lang.Boolean mMobile;

    /**
     * Receives views the subclass has already located and keeps them as final fields;
     * _localFieldCount tells the superclass how many observable objects may be registered.
     */
    protected FragmentBindBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBind, EditText etAccount, EditText etCode, TitleBar titleBar, TextView tvArea, TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBind = btnBind;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.titleBar = titleBar;
        this.tvArea = tvArea;
        this.tvCode = tvCode;
    }

    public abstract void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area);

    @Nullable
    public com.dalnevik.commons.bean.AreaVo getArea() {
        return mArea;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    public abstract void setMobile(@Nullable java.lang.Boolean mobile);

    @Nullable
    public java.lang.Boolean getMobile() {
        return mMobile;
    }

    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind, null, false, component);
    }

    public static FragmentBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the library builds for the view; the cast
        // holds only when that class is a FragmentBindBinding.
        return (FragmentBindBinding) bind(component, view, R.layout.fragment_bind);
    }
}
