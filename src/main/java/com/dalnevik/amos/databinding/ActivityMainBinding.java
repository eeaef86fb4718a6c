/*
 * Typed handle on the activity_main layout. It exposes a frame container, a radio group and three
 * radio buttons, and declares no bindable variables. The static inflate and bind methods go
 * through ViewDataBinding with the default component, which selects the concrete class for
 * R.layout.activity_main.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RadioGroup mainGroup;
    /**
     * Despite its name this field is a RadioButton; the RadioGroup itself is mainGroup.
     */
    @NonNull
    public final RadioButton radioGroup;
    @NonNull
    public final RadioButton radioHome;
    @NonNull
    public final RadioButton radioMe;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, RadioGroup mainGroup, RadioButton radioGroup, RadioButton radioHome, RadioButton radioMe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.mainGroup = mainGroup;
        this.radioGroup = radioGroup;
        this.radioHome = radioHome;
        this.radioMe = radioMe;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_main and returns the binding that the registered mapper supplies for
        // that layout id.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and its layout params are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_main, without inflating again.
        return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
