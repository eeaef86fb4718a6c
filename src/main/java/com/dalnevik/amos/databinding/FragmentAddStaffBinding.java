/*
 * Declares the view handles of the fragment_add_staff layout and three bindable variables: an
 * area, a type and a click listener. The views are a title bar, an account input with its
 * container, email and phone radio buttons in a group, an area text view and a submit button.
 * Getters return the stored fields and subclasses implement the setters. Static factories inflate
 * or bind the layout; the plain overloads pass the default component to the deprecated ones.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentAddStaffBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountView;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final RadioButton rbEmail;
    @NonNull
    public final RadioButton rbPhone;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvArea;
    /**
     * Area value for the layout's expressions; null until setArea.
     */
    @Bindable
    protected com.dalnevik.commons.bean.AreaVo mArea;
    /**
     * A boxed Integer, so null is allowed until setType is called.
     */
    @Bindable
    protected java.lang.Integer mType;
    /**
     * Click listener for the layout's views; null until setClick.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Stores the views the subclass mapped; localFieldCount passes through to the base class,
     * which uses it to size its observable-field tracking.
     */
    protected FragmentAddStaffBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout accountView, Button btnSubmit, EditText etAccount, RadioButton rbEmail, RadioButton rbPhone, RadioGroup rgType, TitleBar titleBar, TextView tvArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountView = accountView;
        this.btnSubmit = btnSubmit;
        this.etAccount = etAccount;
        this.rbEmail = rbEmail;
        this.rbPhone = rbPhone;
        this.rgType = rgType;
        this.titleBar = titleBar;
        this.tvArea = tvArea;
    }

    public abstract void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area);

    @Nullable
    public com.dalnevik.commons.bean.AreaVo getArea() {
        return mArea;
    }

    public abstract void setType(@Nullable java.lang.Integer type);

    @Nullable
    public java.lang.Integer getType() {
        return mType;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentAddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view
        // joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component reaches the library as an untyped Object.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_staff, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_staff, null, false, component);
    }

    public static FragmentAddStaffBinding bind(@NonNull View view) {
        // Binds an existing fragment_add_staff view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddStaffBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library built this type for fragment_add_staff.
        return (FragmentAddStaffBinding) bind(component, view, R.layout.fragment_add_staff);
    }
}
