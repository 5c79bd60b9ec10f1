/*
 * Binds a single list row layout to typed fields: a divider and four text views, plus the root
 * exposed a second time as itemContainer. inflate creates the row and passes its root to bind.
 * bind looks up each child by id and fails with the name of the first one missing.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

public final class ItemFcmsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that itemContainer holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Assigned by bind from the cast root instead of from a lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemMac;

  @NonNull
  public final TextView itemRoomNo;

  @NonNull
  public final TextView itemUnit;

  /**
   * Private, so a row binding can only come from bind with every view already checked for null.
   */
  private ItemFcmsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView itemId, @NonNull TextView itemMac,
      @NonNull TextView itemRoomNo, @NonNull TextView itemUnit) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.itemId = itemId;
    this.itemMac = itemMac;
    this.itemRoomNo = itemRoomNo;
    this.itemUnit = itemUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFcmsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFcmsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row's own root while the parent shapes its
    // layout params. A true attachToParent with a null parent throws at the addView below.
    View root = inflater.inflate(R.layout.item_fcms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFcmsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before it searches, and the block is left at the first miss, so later
    // ids are never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast runs after the divider check. With a root that is not a ConstraintLayout, a
      // missing divider still reports as NullPointerException; otherwise ClassCastException is
      // thrown here before item_id is searched.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_mac;
      TextView itemMac = ViewBindings.findChildViewById(rootView, id);
      if (itemMac == null) {
        break missingId;
      }

      id = R.id.item_roomNo;
      TextView itemRoomNo = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomNo == null) {
        break missingId;
      }

      id = R.id.item_unit;
      TextView itemUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit == null) {
        break missingId;
      }

      return new ItemFcmsListItemBinding((ConstraintLayout) rootView, divider, itemContainer,
          itemId, itemMac, itemRoomNo, itemUnit);
    }
    // A layout without item_roomNo, with all earlier ids present, gives a message ending in
    // id/item_roomNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
