/*
 * Binds the views of the activity_about_layout layout. inflate builds the view tree and passes its
 * root to bind, which finds one image view and two text views by id and keeps them in final fields
 * along with the root. Callers can also call bind directly on a tree that is already inflated.
 * Either way a binding is only returned when all three views are present; otherwise an exception
 * names the first missing id.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

public final class ActivityAboutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final AppCompatTextView tvApp;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ActivityAboutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivApp, @NonNull AppCompatTextView tvApp,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivApp = ivApp;
    this.tvApp = tvApp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but the root is
    // only attached by addView when asked. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before the search, so breaking out of the labeled block leaves id on
    // the first view not found. For example, if iv_app is found and tv_app is not, the message
    // names tv_app and tv_version is never searched.
    missingId: {
      id = R.id.iv_app;
      AppCompatImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tv_app;
      AppCompatTextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout,
      // even if all three children were found.
      return new ActivityAboutLayoutBinding((ConstraintLayout) rootView, ivApp, tvApp, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
