/*
 * Declares three clickable text views of the fragment_about layout and its bindable click
 * listener, plus static factories that inflate or bind it. The non-deprecated overloads pass the
 * app-wide default component to the deprecated ones, which take the component as an Object and
 * forward it to the library.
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

public abstract class FragmentAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView tvProduct;
    @NonNull
    public final TextView userAgreement;
    /**
     * Shared listener for all three text views once a rebind runs; null until setClick.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView privacyPolicy, TextView tvProduct, TextView userAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyPolicy = privacyPolicy;
        this.tvProduct = tvProduct;
        this.userAgreement = userAgreement;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component goes to the library unchecked, as an Object.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        // Binds an existing fragment_about view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library built this type for fragment_about.
        return (FragmentAboutBinding) bind(component, view, R.layout.fragment_about);
    }
}
