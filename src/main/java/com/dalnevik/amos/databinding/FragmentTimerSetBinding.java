/*
 * Holds typed references to the timer-setting layout's views and one bindable click listener. It
 * offers static factories that either inflate R.layout.fragment_timer_set or wrap a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one. FragmentTimerSetBindingImpl supplies
 * setClick, which stores the listener in mClick and pushes it to the views; getClick only reads
 * that shared field.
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
import com.dalnevik.commons.view.title.TitleBar;
import com.dalnevik.commons.view.wheelview.WheelView;

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the binding's lifetime.
 */
public abstract class FragmentTimerSetBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final WheelView endHour;
    @NonNull
    public final WheelView endMinute;
    @NonNull
    public final TextView start;
    @NonNull
    public final WheelView startHour;
    @NonNull
    public final WheelView startMinute;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final WheelView wheelRun;
    @NonNull
    public final WheelView wheelStop;
    @NonNull
    public final WheelView wheelWeek;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The subclass finds the views and passes them in this exact order; _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected FragmentTimerSetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, WheelView endHour, WheelView endMinute, TextView start, WheelView startHour, WheelView startMinute, TitleBar titleBar, WheelView wheelRun, WheelView wheelStop, WheelView wheelWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.start = start;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.titleBar = titleBar;
        this.wheelRun = wheelRun;
        this.wheelStop = wheelStop;
        this.wheelWeek = wheelWeek;
    }

    /**
     * Left abstract so the implementation can mark its dirty bit and schedule a rebind along with
     * storing the value.
     */
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentTimerSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTimerSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timer_set, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTimerSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTimerSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root comes back detached for the
        // caller to place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timer_set, null, false, component);
    }

    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static FragmentTimerSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTimerSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_timer_set.
        return (FragmentTimerSetBinding) bind(component, view, R.layout.fragment_timer_set);
    }
}
