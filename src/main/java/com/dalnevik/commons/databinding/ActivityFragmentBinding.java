/*
 * Base type for the binding of the activity_fragment layout, exposing its FrameLayout as a final
 * field. The static inflate and bind methods build instances. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one. Construction itself happens in subclasses, which pass in the views they found.
 */
package com.dalnevik.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.R;

public abstract class ActivityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; ActivityFragmentBindingImpl passes
   * 0 because it observes no fields.
   */
  protected ActivityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_fragment and passes root and attachToRoot through, so a true flag
    // adds the new view to root.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached, and layout parameters that depend on
    // a parent are not applied to its root.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, null, false, component);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the registered data binder mappers; for this layout
    // DataBinderMapperImpl builds an ActivityFragmentBindingImpl after checking the root tag,
    // which is why the cast holds.
    return (ActivityFragmentBinding)bind(component, view, R.layout.activity_fragment);
  }
}
