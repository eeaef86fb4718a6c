/*
 * Declares the dialog_privacy layout's agree and disagree buttons, its title and content text
 * views and its bindable click listener, plus static factories that inflate or bind it. Both
 * buttons share the listener that setClick supplies.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAgree;
    @NonNull
    public final Button btnDisagree;
    @NonNull
    public final TextView privacyContent;
    @NonNull
    public final TextView privacyTitle;
    /**
     * Null until setClick runs; read back through getClick.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAgree, Button btnDisagree, TextView privacyContent, TextView privacyTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.privacyContent = privacyContent;
        this.privacyTitle = privacyTitle;
    }

    /**
     * Subclasses store the listener and schedule a rebind that sets it on both buttons.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyBinding bind(@NonNull View view) {
        // Binds an existing dialog_privacy view; the cast assumes the library maps that layout to
        // this type.
        return (DialogPrivacyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_privacy);
    }
}
