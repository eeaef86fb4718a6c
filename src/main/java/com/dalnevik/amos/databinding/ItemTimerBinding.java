/*
 * Holds typed references to the views of the item_timer layout and a bindable click listener that
 * ItemTimerBindingImpl attaches to some of those views. Callers get an instance through the static
 * inflate or bind methods and then pass one listener to setClick. getClick returns whatever was
 * last stored in mClick. The view fields are assigned once in the constructor and never change.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.amos.R;
import com.dalnevik.amos.weight.view.SwipeMenuView;

public abstract class ItemTimerBinding extends ViewDataBinding {
    @NonNull
    public final TextView concentration;
    @NonNull
    public final SwipeMenuView swipeMenu;
    @NonNull
    public final LinearLayout timerView;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView weekSet;
    @NonNull
    public final TextView workTime;
    /**
     * Changed only through setClick, which also marks the binding dirty; assigning the field
     * directly would not rewire the views.
     */
    @Bindable
    protected View.OnClickListener mClick;

    protected ItemTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView concentration, SwipeMenuView swipeMenu, LinearLayout timerView, TextView tvDelete, TextView tvName, TextView weekSet, TextView workTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.concentration = concentration;
        this.swipeMenu = swipeMenu;
        this.timerView = timerView;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.weekSet = weekSet;
        this.workTime = workTime;
    }

    /**
     * Implementations store the listener, flag it dirty and request a rebind, so the views receive
     * it on the next binding pass rather than at once; passing null removes the listeners from the
     * views.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which stays null unless the app installs one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters and the caller attaches the row itself.
        return ViewDataBinding.<ItemTimerBinding>inflateInternal(inflater, R.layout.item_timer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is not attached anywhere.
        return ViewDataBinding.<ItemTimerBinding>inflateInternal(inflater, R.layout.item_timer, null, false, component);
    }

    public static ItemTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimerBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_timer layout; the returned binding is cast to this
        // type.
        return (ItemTimerBinding)bind(component, view, R.layout.item_timer);
    }
}
