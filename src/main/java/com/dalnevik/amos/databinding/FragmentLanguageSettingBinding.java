/*
 * Typed handle for the language-setting layout: two radio buttons inside a radio group, a title
 * bar, and one click listener. inflate and bind give the fragment_language_setting layout id to
 * the data binding library, which returns the concrete subclass. That subclass fills the final
 * fields through the protected constructor and implements setClick.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentLanguageSettingBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbChinese;
    @NonNull
    public final RadioButton rbEnglish;
    /**
     * Held so callers can read or set the checked button; the subclass gives it no listener.
     */
    @NonNull
    public final RadioGroup rgLanguage;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Called only by the subclass; each argument is a view already cast from the mapped array.
     */
    protected FragmentLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbChinese, RadioButton rbEnglish, RadioGroup rgLanguage, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbChinese = rbChinese;
        this.rbEnglish = rbEnglish;
        this.rgLanguage = rgLanguage;
        this.titleBar = titleBar;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_setting, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from fragment_language_setting.
     */
    public static FragmentLanguageSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLanguageSettingBinding) bind(component, view, R.layout.fragment_language_setting);
    }
}
