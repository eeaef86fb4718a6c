/*
 * Holds the fourteen views of the fragment_authorize layout and declares three bindable variables:
 * a click listener, an Integer type and an AreaVo area. Only the getters are implemented here, and
 * they return the protected fields. The setters are abstract, so a subclass must store each value
 * and arrange the rebind. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.fragment_authorize, adding DataBindingUtil's default component where none is given. The
 * bind overloads wrap a view that is already inflated.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dalnevik.commons.bean.AreaVo;
import com.dalnevik.commons.view.noscroll.NoScrollRecyclerView;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentAuthorizeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountView;
    @NonNull
    public final NoScrollRecyclerView authRecycler;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final RadioGroup groupSelect;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final TextView qrCodeFormat;
    @NonNull
    public final TextView qrCodeTips;
    @NonNull
    public final RadioButton rbEmail;
    @NonNull
    public final RadioButton rbPhone;
    @NonNull
    public final RadioButton rbQrCode;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvType;
    @Bindable
    protected View.OnClickListener mClick;
    @Bindable
    protected Integer mType;
    @Bindable
    protected AreaVo mArea;
    /**
     * The constructor stores each view in the order of its parameters. A subclass must pass them
     * in exactly this order, because adjacent parameters such as rbEmail and rbPhone share a type
     * and a swap would not be caught at compile time.
     */
    protected FragmentAuthorizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountView, NoScrollRecyclerView authRecycler, Button btnOk, EditText etAccount
        , RadioGroup groupSelect, ImageView ivQrCode, TextView qrCodeFormat, TextView qrCodeTips
        , RadioButton rbEmail, RadioButton rbPhone, RadioButton rbQrCode, TitleBar titleBar, TextView tvArea
        , TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountView = accountView;
        this.authRecycler = authRecycler;
        this.btnOk = btnOk;
        this.etAccount = etAccount;
        this.groupSelect = groupSelect;
        this.ivQrCode = ivQrCode;
        this.qrCodeFormat = qrCodeFormat;
        this.qrCodeTips = qrCodeTips;
        this.rbEmail = rbEmail;
        this.rbPhone = rbPhone;
        this.rbQrCode = rbQrCode;
        this.titleBar = titleBar;
        this.tvArea = tvArea;
        this.tvType = tvType;
    }
    /**
     * Abstract, so each subclass decides how storing a listener marks the views that use it for
     * refresh.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() { return mClick; }
    /**
     * Integer rather than int, so a subclass can receive null for type.
     */
    public abstract void setType(@Nullable Integer type);
    @Nullable
    public Integer getType() { return mType; }
    /**
     * The area arrives as an AreaVo, and the subclass decides how its fields reach the views.
     */
    public abstract void setArea(@Nullable AreaVo area);
    @Nullable
    public AreaVo getArea() { return mArea; }
    @NonNull
    public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout params.
        return (FragmentAuthorizeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_authorize, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The returned view has no parent, and the caller places it.
        return (FragmentAuthorizeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_authorize, null, false, bindingComponent);
    }
    public static FragmentAuthorizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthorizeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from R.layout.fragment_authorize for the cast to hold.
        return (FragmentAuthorizeBinding)bind(bindingComponent, view, R.layout.fragment_authorize);
    }
}
