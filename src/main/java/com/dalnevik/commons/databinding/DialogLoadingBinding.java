/*
 * View binding for the dialog_loading layout, whose root LinearLayout doubles as loadView. The
 * inflate methods inflate the layout and hand the root to bind. bind looks up the ProgressBar by
 * id and fails fast if it is absent. No data-binding variables or tags are involved.
 */
package com.dalnevik.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevik.commons.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final ProgressBar progressBar;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout parameters come from parent; when attachToParent is
    // true, parent must be non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The root itself is loadView, so getRoot() and loadView return the same object.
    LinearLayout loadView = (LinearLayout) rootView;

    int id = R.id.progress_bar;
    // Searches the children of rootView for the id progress_bar.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      // Names the missing view by its resource name, for example the progress_bar entry, in the
      // NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLoadingBinding((LinearLayout) rootView, loadView, progressBar);
  }
}
