/*
 * Holds typed references to the views of the add-item form, so callers reach its text fields,
 * model spinner, save button and title bar without repeated lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind directly on a view already inflated from that layout. bind resolves every required view by
 * ID and only then calls the private constructor, so every public field of a returned instance is
 * non-null. If any view is absent, bind throws a NullPointerException that names the first missing
 * ID. Fields are final and set once.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LinearLayoutCompat itemDeviceModelSelectLayout;

  @NonNull
  public final AppCompatSpinner itemDeviceModelSpinner;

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
  public final Button saveAction;

  /**
   * A nested binding for the included title bar, built in bind from the view found under
   * R.id.titlebar, rather than a raw View.
   */
  @NonNull
  public final CommonTittleBarBinding titlebar;

  /**
   * Private, so instances come only from bind after every view has passed its null check; the
   * argument order must match the call at the end of bind.
   */
  private FragmentAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText itemAreaNum, @NonNull TextInputLayout itemAreaNumLabel,
      @NonNull TextInputEditText itemBedNum, @NonNull TextInputLayout itemBedNumLabel,
      @NonNull TextInputEditText itemDeviceModel, @NonNull TextInputLayout itemDeviceModelLabel,
      @NonNull LinearLayoutCompat itemDeviceModelSelectLayout,
      @NonNull AppCompatSpinner itemDeviceModelSpinner, @NonNull TextInputEditText itemDeviceName,
      @NonNull TextInputLayout itemDeviceNameLabel, @NonNull TextInputEditText itemMac,
      @NonNull TextInputLayout itemMacLabel, @NonNull TextInputLayout itemNameLabel,
      @NonNull TextInputEditText itemRoomNum, @NonNull Button saveAction,
      @NonNull CommonTittleBarBinding titlebar) {
    this.rootView = rootView;
    this.itemAreaNum = itemAreaNum;
    this.itemAreaNumLabel = itemAreaNumLabel;
    this.itemBedNum = itemBedNum;
    this.itemBedNumLabel = itemBedNumLabel;
    this.itemDeviceModel = itemDeviceModel;
    this.itemDeviceModelLabel = itemDeviceModelLabel;
    this.itemDeviceModelSelectLayout = itemDeviceModelSelectLayout;
    this.itemDeviceModelSpinner = itemDeviceModelSpinner;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceNameLabel = itemDeviceNameLabel;
    this.itemMac = itemMac;
    this.itemMacLabel = itemMacLabel;
    this.itemNameLabel = itemNameLabel;
    this.itemRoomNum = itemRoomNum;
    this.saveAction = saveAction;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which is what bind needs. A non-null parent can still supply layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_add_item, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the ID that was not found. A full pass returns from inside the block and never reaches the
    // code after it.
    missingId: {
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

      id = R.id.item_device_model_select_layout;
      LinearLayoutCompat itemDeviceModelSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceModelSelectLayout == null) {
        break missingId;
      }

      id = R.id.item_device_model_spinner;
      AppCompatSpinner itemDeviceModelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceModelSpinner == null) {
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

      id = R.id.save_action;
      Button saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Wrapping the title bar view in its own binding makes its children reachable through the
      // titlebar field.
      CommonTittleBarBinding binding_titlebar = CommonTittleBarBinding.bind(titlebar);

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentAddItemBinding((ConstraintLayout) rootView, itemAreaNum, itemAreaNumLabel,
          itemBedNum, itemBedNumLabel, itemDeviceModel, itemDeviceModelLabel,
          itemDeviceModelSelectLayout, itemDeviceModelSpinner, itemDeviceName, itemDeviceNameLabel,
          itemMac, itemMacLabel, itemNameLabel, itemRoomNum, saveAction, binding_titlebar);
    }
    // Only the first missing view in lookup order is reported. For example, if both item_mac and
    // titlebar are absent, the message names item_mac, because the chain breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
