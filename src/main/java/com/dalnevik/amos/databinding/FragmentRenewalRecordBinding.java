/*
 * Holds typed references to the fragment_renewal_record layout (a title bar, a swipe-refresh
 * container, a list and a pay button) together with its bound click listener, and provides static
 * factories that inflate or bind that layout. The public inflate overloads and the one-argument
 * bind supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which
 * pass the layout ID to ViewDataBinding. A subclass supplies setClick, which must store the
 * listener and schedule a rebind.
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
import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentRenewalRecordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VerticalSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Listener shared with the subclass: setClick writes it, and getClick and the bindings pass
     * read it. It stays null until set.
     */
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * The subclass resolves the four views before calling this. They are stored in final fields
     * and never reassigned.
     */
    protected FragmentRenewalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPay, RecyclerView recyclerView, VerticalSwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Use this when a parent is known. root supplies layout parameters, and the new view is
     * attached to it only if attachToRoot is true.
     */
    @NonNull
    public static FragmentRenewalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRenewalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_renewal_record, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent to supply layout parameters.
     */
    @NonNull
    public static FragmentRenewalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRenewalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_renewal_record, null, false, component);
    }

    /**
     * Binds a view that already holds fragment_renewal_record. The returned binding is cast to
     * this type.
     */
    public static FragmentRenewalRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRenewalRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRenewalRecordBinding) bind(component, view, R.layout.fragment_renewal_record);
    }
}
