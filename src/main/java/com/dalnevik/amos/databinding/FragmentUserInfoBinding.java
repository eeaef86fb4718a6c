/*
 * Holds typed references to the user-info layout's views and two bindable variables: an AccountVo
 * and a click listener shared by several views. Static factories inflate
 * R.layout.fragment_user_info or wrap a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads.
 * FragmentUserInfoBindingImpl implements both setters, which store the value in the protected
 * field and schedule a rebind; the getters only return those fields.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

/**
 * View fields are final and set once in the constructor.
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView changePassword;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView tvAvatar;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvNickname;
    /**
     * May be null; the implementation then writes null text into the mobile and mail views rather
     * than skipping them.
     */
    @Bindable
    protected com.dalnevik.amos.bean.user.AccountVo mAccount;
    /**
     * A single listener that the implementation attaches to five views.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The subclass passes the located views in exactly this order.
     */
    protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView changePassword, ImageView ivAvatar, TextView nickname, TextView tvAvatar, TextView tvEmail, TextView tvMobile, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePassword = changePassword;
        this.ivAvatar = ivAvatar;
        this.nickname = nickname;
        this.tvAvatar = tvAvatar;
        this.tvEmail = tvEmail;
        this.tvMobile = tvMobile;
        this.tvNickname = tvNickname;
    }

    /**
     * Abstract so the implementation can mark the account bit and request a rebind.
     */
    public abstract void setAccount(@Nullable com.dalnevik.amos.bean.user.AccountVo account);

    @Nullable
    public com.dalnevik.amos.bean.user.AccountVo getAccount() {
        return mAccount;
    }

    /**
     * Abstract for the same reason, using its own dirty bit.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed user-info layout and returns it typed to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the root comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
    }

    /**
     * Wraps an already inflated user-info view rather than creating a new one.
     */
    public static FragmentUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_user_info.
        return (FragmentUserInfoBinding) bind(component, view, R.layout.fragment_user_info);
    }
}
