/*
 * Wraps transparent_tittle_bar with only its RelativeLayout root, since bind looks up no child
 * views. inflate builds the tree and hands it to bind, which checks only that a view was passed
 * and casts it.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalladex.project.tools.configapp.R;

/**
 * Binds transparent_tittle_bar, a title bar with no views of its own that the code reads.
 */
public final class TransparentTittleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TransparentTittleBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentTittleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentTittleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transparent_tittle_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentTittleBarBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no child views to find; a root that is not a
    // RelativeLayout fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TransparentTittleBarBinding((RelativeLayout) rootView);
  }
}
