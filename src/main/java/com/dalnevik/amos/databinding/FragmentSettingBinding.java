/*
 * Gives typed access to the fragment_setting layout: a title bar and five text rows for language,
 * cache, version, account cancellation and sign-out. It also stores the single click listener that
 * serves those rows, and offers static factories that inflate or bind the layout. The
 * non-deprecated factories add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which pass the layout ID to ViewDataBinding. setClick is left abstract so the subclass can
 * store the listener and mark it for the next bindings pass.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelAccount;
    @NonNull
    public final TextView cleanCache;
    @NonNull
    public final TextView languageSetting;
    @NonNull
    public final TextView signOut;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView version;
    /**
     * One listener shared by every clickable row, so the handler has to tell rows apart by the
     * clicked view. It is null until setClick runs.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The six views arrive already resolved by the subclass and are stored in final fields. The
     * title bar is included but never receives the listener.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelAccount, TextView cleanCache, TextView languageSetting, TextView signOut, TitleBar titleBar, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelAccount = cancelAccount;
        this.cleanCache = cleanCache;
        this.languageSetting = languageSetting;
        this.signOut = signOut;
        this.titleBar = titleBar;
        this.version = version;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates the settings layout with root as the prospective parent. attachToRoot decides
     * whether it is actually added.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    /**
     * Binds an existing settings view. The cast requires that the view was inflated from
     * fragment_setting.
     */
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingBinding) bind(component, view, R.layout.fragment_setting);
    }
}
