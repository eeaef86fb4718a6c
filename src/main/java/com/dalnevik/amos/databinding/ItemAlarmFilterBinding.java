/*
 * Wraps the alarm-filter item layout, exposing its single TextView and no bindable variables.
 * Static factories inflate R.layout.item_alarm_filter or bind an existing view of it. Overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;

/**
 * No variables are declared, so callers set the text on tvData directly.
 */
public abstract class ItemAlarmFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvData;

    /**
     * Receives the located text view from the subclass.
     */
    protected ItemAlarmFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvData = tvData;
    }

    @NonNull
    public static ItemAlarmFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlarmFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes inflateInternal's generic return to this class.
        return ViewDataBinding.<ItemAlarmFilterBinding>inflateInternal(inflater, R.layout.item_alarm_filter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAlarmFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlarmFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the root detached.
        return ViewDataBinding.<ItemAlarmFilterBinding>inflateInternal(inflater, R.layout.item_alarm_filter, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static ItemAlarmFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAlarmFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_alarm_filter.
        return (ItemAlarmFilterBinding)bind(component, view, R.layout.item_alarm_filter);
    }
}
