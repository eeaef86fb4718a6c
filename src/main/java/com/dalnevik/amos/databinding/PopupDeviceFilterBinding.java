/*
 * Gives typed access to the popup_device_filter layout: two Buttons, a plain View and four
 * RecyclerViews. It also holds a bindable click listener that PopupDeviceFilterBindingImpl
 * attaches to the buttons and the plain View, while the lists' adapters and contents are left to
 * the caller. Instances come from inflate or bind; setClick supplies the listener and getClick
 * returns the last one stored.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevik.amos.R;

public abstract class PopupDeviceFilterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFilter;
    @NonNull
    public final Button btnReset;
    /**
     * Typed only as View; of the bound behaviour it receives just the shared click listener.
     */
    @NonNull
    public final View dismissView;
    @NonNull
    public final RecyclerView oilRecycler;
    @NonNull
    public final RecyclerView runRecycler;
    @NonNull
    public final RecyclerView stateRecycler;
    @NonNull
    public final RecyclerView typeRecycler;
    /**
     * Updated only through setClick, which schedules the binding pass that applies it.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected PopupDeviceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFilter, Button btnReset, View dismissView, RecyclerView oilRecycler, RecyclerView runRecycler, RecyclerView stateRecycler, RecyclerView typeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilter = btnFilter;
        this.btnReset = btnReset;
        this.dismissView = dismissView;
        this.oilRecycler = oilRecycler;
        this.runRecycler = runRecycler;
        this.stateRecycler = stateRecycler;
        this.typeRecycler = typeRecycler;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static PopupDeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot false lets the caller place the
        // inflated root itself.
        return ViewDataBinding.<PopupDeviceFilterBinding>inflateInternal(inflater, R.layout.popup_device_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupDeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupDeviceFilterBinding bind(@NonNull View view) {
        // view must be the root of a popup_device_filter layout.
        return (PopupDeviceFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_device_filter);
    }
}
