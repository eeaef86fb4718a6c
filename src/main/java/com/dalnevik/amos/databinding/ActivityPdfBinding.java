/*
 * Typed handle on the activity_pdf layout, which exposes a RecyclerView and a TitleBar and
 * declares no bindable variables. Inflation and binding go through ViewDataBinding with the
 * default component, which chooses the concrete class for this layout id.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevik.amos.R;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class ActivityPdfBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_pdf and returns the binding the registered mapper creates for
        // it.
        return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityPdfBinding bind(@NonNull View view) {
        // Attaches a binding to a view tree already inflated from activity_pdf.
        return (ActivityPdfBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pdf);
    }
}
