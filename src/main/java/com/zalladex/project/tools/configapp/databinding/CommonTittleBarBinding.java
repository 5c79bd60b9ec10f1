/*
 * Wraps the view tree of common_tittle_bar so a screen can set its title and handle its back
 * button through typed fields. inflate builds the tree and passes it to bind, which needs both
 * image_back and tv_title_common and returns a binding only when both are found.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

/**
 * Binds common_tittle_bar: the title text and the back button of a screen's own title bar.
 */
public final class CommonTittleBarBinding implements ViewBinding {
  /**
   * Root of the inflated bar; bind casts the given view to RelativeLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView tvTitleCommon;

  private CommonTittleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack, @NonNull TextView tvTitleCommon) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.tvTitleCommon = tvTitleCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTittleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the root is added to it here, after inflation, and
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static CommonTittleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_tittle_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTittleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.tv_title_common;
      TextView tvTitleCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommon == null) {
        break missingId;
      }

      return new CommonTittleBarBinding((RelativeLayout) rootView, imageBack, tvTitleCommon);
    }
    // If image_back is missing, tv_title_common is never searched, so the message names only the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
