/*
 * Wraps the ConstraintLayout root of the activity_sync_data layout. It binds no child views, so
 * bind only rejects a null root and casts it.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalladex.project.tools.configapp.R;

public final class ActivitySyncDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySyncDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView attaches it when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sync_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncDataBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this explicit check is the only thing
    // that rejects a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySyncDataBinding((ConstraintLayout) rootView);
  }
}
