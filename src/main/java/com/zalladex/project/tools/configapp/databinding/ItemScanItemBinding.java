/*
 * Holds the two text views of one item_scan_item row so a list can fill them in without searching
 * the view tree again. inflate creates the row and bind returns a binding only when both item_id
 * and item_mac are present; otherwise it throws.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

/**
 * Binds item_scan_item: the name and address of one Bluetooth device.
 */
public final class ItemScanItemBinding implements ViewBinding {
  /**
   * The row's LinearLayout top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemMac;

  private ItemScanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemId, @NonNull TextView itemMac) {
    this.rootView = rootView;
    this.itemId = itemId;
    this.itemMac = itemMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the row is added to parent right away, so parent must not be null;
   * with false the parent only provides layout params.
   */
  @NonNull
  public static ItemScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      return new ItemScanItemBinding((LinearLayout) rootView, itemId, itemMac);
    }
    // id names the first of the two lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
