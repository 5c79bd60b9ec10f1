/*
 * Binds a simple list row layout, a ConstraintLayout with a divider and three text views, to typed
 * fields. inflate creates the row and passes its root to bind. bind finds each child by id, throws
 * on the first one missing, and otherwise passes them with the cast root to the private
 * constructor.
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

public final class ItemListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemMac;

  /**
   * Private, so rows come only from bind after every view was found.
   */
  private ItemListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView itemContent, @NonNull TextView itemId, @NonNull TextView itemMac) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemContent = itemContent;
    this.itemId = itemId;
    this.itemMac = itemMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned detached, with no parent to build its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape layout params while the row's own
    // root is still returned. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The four lookups run in order and stop at the first miss. If both item_id and item_mac are
    // missing, only item_id is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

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

      // The cast comes after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all children are found.
      return new ItemListItemBinding((ConstraintLayout) rootView, divider, itemContent, itemId,
          itemMac);
    }
    // If item_content is absent, the message ends in id/item_content, and item_id and item_mac are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
