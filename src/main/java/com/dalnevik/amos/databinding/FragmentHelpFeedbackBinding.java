/*
 * Typed handle for the help-and-feedback layout. Public final fields expose its button, two text
 * inputs, two text views and a recycler list, and mClick holds the one click listener. Callers get
 * an instance through inflate or bind, each of which passes the layout id to the data binding
 * library and receives the concrete subclass it builds. That subclass fills the fields through the
 * protected constructor and implements setClick.
 */
package com.dalnevik.amos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevik.amos.R;

public abstract class FragmentHelpFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText contact;
    @NonNull
    public final EditText etQuestionsComments;
    @NonNull
    public final TextView imageSize;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textSize;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * Only the subclass calls this, passing views already looked up from the inflated tree;
     * _localFieldCount is the number of observables it watches.
     */
    protected FragmentHelpFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText contact, EditText etQuestionsComments, TextView imageSize, RecyclerView recyclerView, TextView textSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.contact = contact;
        this.etQuestionsComments = etQuestionsComments;
        this.imageSize = imageSize;
        this.recyclerView = recyclerView;
        this.textSize = textSize;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_feedback, null, false, component);
    }

    /**
     * For a view already inflated from fragment_help_feedback; the layout id tells the library
     * which binding to build for it.
     */
    public static FragmentHelpFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHelpFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHelpFeedbackBinding) bind(component, view, R.layout.fragment_help_feedback);
    }
}
