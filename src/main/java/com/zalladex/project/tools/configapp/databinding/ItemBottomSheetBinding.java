/*
 * Binds the bottom sheet row layout, a ConstraintLayout holding a check box and a text view, to
 * typed fields. inflate creates the tree and passes its root to bind. bind looks up both children
 * by id, then builds the binding with the root filling two of its fields.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

public final class ItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind takes it from the cast root instead of an id lookup, so it
   * needs no null check of its own.
   */
  @NonNull
  public final ConstraintLayout areaContainer;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvContent;

  private ItemBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaContainer, @NonNull CheckBox cbSelect,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.areaContainer = areaContainer;
    this.cbSelect = cbSelect;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; nothing is added to any view until the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attachToRoot is false. A true
    // attachToParent with a null parent fails at addView in the next step.
    View root = inflater.inflate(R.layout.item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type therefore throws
      // ClassCastException before any missing id is checked.
      ConstraintLayout areaContainer = (ConstraintLayout) rootView;

      id = R.id.cbSelect;
      // findChildViewById only searches below the root, which is why the root itself was taken by
      // cast above.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemBottomSheetBinding((ConstraintLayout) rootView, areaContainer, cbSelect,
          tvContent);
    }
    // With cbSelect absent, the message ends in id/cbSelect and tvContent is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
