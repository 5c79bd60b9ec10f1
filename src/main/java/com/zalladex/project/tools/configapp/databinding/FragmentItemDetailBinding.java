/*
 * Wraps the view tree of the fragment_item_detail layout and exposes fifteen required children as
 * public fields: six TextInputEditText fields, six TextInputLayout fields, two buttons and the
 * nested title bar binding. Callers obtain an instance through inflate, which creates the tree and
 * hands it to bind, or by calling bind on an existing root; bind checks each child in a fixed
 * order and either constructs the binding or throws naming the first id it could not find.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentItemDetailBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the layout root must be a ConstraintLayout or bind fails
   * with ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both actions here are plain Button, unlike the AppCompatButton delete action in the item
   * detail binding above, so any Button subclass under del_action binds.
   */
  @NonNull
  public final Button delAction;

  @NonNull
  public final TextInputEditText itemAreaNum;

  @NonNull
  public final TextInputLayout itemAreaNumLabel;

  @NonNull
  public final TextInputEditText itemBedNum;

  @NonNull
  public final TextInputLayout itemBedNumLabel;

  @NonNull
  public final TextInputEditText itemDeviceModel;

  @NonNull
  public final TextInputLayout itemDeviceModelLabel;

  @NonNull
  public final TextInputEditText itemDeviceName;

  @NonNull
  public final TextInputLayout itemDeviceNameLabel;

  @NonNull
  public final TextInputEditText itemMac;

  @NonNull
  public final TextInputLayout itemMacLabel;

  @NonNull
  public final TextInputLayout itemNameLabel;

  @NonNull
  public final TextInputEditText itemRoomNum;

  @NonNull
  public final Button modifyAction;

  /**
   * The title bar arrives as a CommonTittleBarBinding built in bind, so its inner views are read
   * through this field, not looked up from the root.
   */
  @NonNull
  public final CommonTittleBarBinding titlebar;

  /**
   * Private and reachable only from bind; several neighbouring parameters share a type, so a
   * reordered argument list would still compile and silently bind views to the wrong fields.
   */
  private FragmentItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button delAction,
      @NonNull TextInputEditText itemAreaNum, @NonNull TextInputLayout itemAreaNumLabel,
      @NonNull TextInputEditText itemBedNum, @NonNull TextInputLayout itemBedNumLabel,
      @NonNull TextInputEditText itemDeviceModel, @NonNull TextInputLayout itemDeviceModelLabel,
      @NonNull TextInputEditText itemDeviceName, @NonNull TextInputLayout itemDeviceNameLabel,
      @NonNull TextInputEditText itemMac, @NonNull TextInputLayout itemMacLabel,
      @NonNull TextInputLayout itemNameLabel, @NonNull TextInputEditText itemRoomNum,
      @NonNull Button modifyAction, @NonNull CommonTittleBarBinding titlebar) {
    this.rootView = rootView;
    this.delAction = delAction;
    this.itemAreaNum = itemAreaNum;
    this.itemAreaNumLabel = itemAreaNumLabel;
    this.itemBedNum = itemBedNum;
    this.itemBedNumLabel = itemBedNumLabel;
    this.itemDeviceModel = itemDeviceModel;
    this.itemDeviceModelLabel = itemDeviceModelLabel;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceNameLabel = itemDeviceNameLabel;
    this.itemMac = itemMac;
    this.itemMacLabel = itemMacLabel;
    this.itemNameLabel = itemNameLabel;
    this.itemRoomNum = itemRoomNum;
    this.modifyAction = modifyAction;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of parent and leaves attaching to
    // the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets any break carry the failing id out of the block to the
    // throw at the end.
    missingId: {
      id = R.id.del_action;
      // The unchecked generic return means a view of the wrong class here throws
      // ClassCastException, not the NullPointerException below.
      Button delAction = ViewBindings.findChildViewById(rootView, id);
      if (delAction == null) {
        break missingId;
      }

      id = R.id.item_area_num;
      TextInputEditText itemAreaNum = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaNum == null) {
        break missingId;
      }

      id = R.id.item_area_num_label;
      TextInputLayout itemAreaNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaNumLabel == null) {
        break missingId;
      }

      id = R.id.item_bed_num;
      TextInputEditText itemBedNum = ViewBindings.findChildViewById(rootView, id);
      if (itemBedNum == null) {
        break missingId;
      }

      id = R.id.item_bed_num_label;
      TextInputLayout itemBedNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBedNumLabel == null) {
        break missingId;
      }

      id = R.id.item_device_model;
      TextInputEditText itemDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceModel == null) {
        break missingId;
      }

      id = R.id.item_device_model_label;
      TextInputLayout itemDeviceModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceModelLabel == null) {
        break missingId;
      }

      id = R.id.item_device_name;
      TextInputEditText itemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.item_device_name_label;
      TextInputLayout itemDeviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceNameLabel == null) {
        break missingId;
      }

      id = R.id.item_mac;
      TextInputEditText itemMac = ViewBindings.findChildViewById(rootView, id);
      if (itemMac == null) {
        break missingId;
      }

      id = R.id.item_mac_label;
      TextInputLayout itemMacLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemMacLabel == null) {
        break missingId;
      }

      id = R.id.item_name_label;
      TextInputLayout itemNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLabel == null) {
        break missingId;
      }

      id = R.id.item_room_num;
      TextInputEditText itemRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomNum == null) {
        break missingId;
      }

      id = R.id.modify_action;
      Button modifyAction = ViewBindings.findChildViewById(rootView, id);
      if (modifyAction == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Looked up as a plain View and handed to CommonTittleBarBinding.bind, which wraps the
      // included layout.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonTittleBarBinding binding_titlebar = CommonTittleBarBinding.bind(titlebar);

      return new FragmentItemDetailBinding((ConstraintLayout) rootView, delAction, itemAreaNum,
          itemAreaNumLabel, itemBedNum, itemBedNumLabel, itemDeviceModel, itemDeviceModelLabel,
          itemDeviceName, itemDeviceNameLabel, itemMac, itemMacLabel, itemNameLabel, itemRoomNum,
          modifyAction, binding_titlebar);
    }
    // Example: if item_bed_num is the first absent id, the checks for del_action through
    // item_area_num_label pass, the fourth breaks, and the message ends with that entry's
    // id/item_bed_num name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
