/*
 * Gives typed access to the layout_header_group layout, which exposes one LinearLayout and has no
 * bindable variable. Instances come from the static inflate or bind methods, and the single view
 * field is set in the constructor and never reassigned.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevik.amos.R;

public abstract class LayoutHeaderGroupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ungroupedDevice;

    protected LayoutHeaderGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ungroupedDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ungroupedDevice = ungroupedDevice;
    }

    @NonNull
    public static LayoutHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the one-argument overload below calls this with no
        // parent and no attaching.
        return ViewDataBinding.<LayoutHeaderGroupBinding>inflateInternal(inflater, R.layout.layout_header_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeaderGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutHeaderGroupBinding bind(@NonNull View view) {
        // view must be the root of a layout_header_group layout.
        return (LayoutHeaderGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_header_group);
    }
}
