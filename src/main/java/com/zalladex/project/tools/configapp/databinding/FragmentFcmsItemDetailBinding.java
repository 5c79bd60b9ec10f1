/*
 * Wraps the view tree of the fragment_fcms_item_detail layout and exposes its twenty-nine required
 * children as public fields: eight TextInputEditText fields, eight TextInputLayout fields, eight
 * linear layouts, two text views, two buttons and the nested title bar binding. Instances come
 * only from inflate or bind; bind resolves every child by id in a fixed order and constructs the
 * binding only when all are present, otherwise it throws with the first missing id. The binding
 * keeps no state beyond these final references and its root.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFcmsItemDetailBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; bind fills it by casting the incoming root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * delAction is an AppCompatButton while modifyAction is a plain Button, so changing either
   * field's declared type also means changing the matching local in bind and the constructor
   * parameter.
   */
  @NonNull
  public final AppCompatButton delAction;

  @NonNull
  public final TextInputEditText itemDeviceModel;

  @NonNull
  public final TextInputLayout itemDeviceModelLabel;

  @NonNull
  public final TextInputLayout itemDeviceModelSelectLayout;

  @NonNull
  public final TextInputEditText itemDeviceName;

  @NonNull
  public final TextInputLayout itemDeviceNameLabel;

  @NonNull
  public final TextInputEditText itemDeviceTypeEdittext;

  @NonNull
  public final TextInputEditText itemMac;

  @NonNull
  public final TextInputLayout itemMacLabel;

  @NonNull
  public final TextInputLayout itemNameLabel;

  @NonNull
  public final TextInputLayout itemRoomLabel;

  @NonNull
  public final TextInputEditText itemRoomName;

  @NonNull
  public final TextInputEditText itemRoomNum;

  @NonNull
  public final TextInputLayout itemUnitLabel;

  @NonNull
  public final TextInputEditText itemUnitName;

  @NonNull
  public final TextInputEditText itemUnitNum;

  @NonNull
  public final TextInputLayout itemUnitNumLabel;

  @NonNull
  public final TextView itemUnitNumTitle;

  @NonNull
  public final TextView itemUnitTitle;

  /**
   * layoutBottom is a LinearLayoutCompat and the other seven containers are plain LinearLayout; a
   * view of another class in the layout fails with ClassCastException at its assignment in bind
   * rather than with the NullPointerException for a missing id.
   */
  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final LinearLayout layoutDeviceMac;

  @NonNull
  public final LinearLayout layoutDeviceName;

  @NonNull
  public final LinearLayout layoutDeviceType;

  @NonNull
  public final LinearLayout layoutRoomName;

  @NonNull
  public final LinearLayout layoutRoomNum;

  @NonNull
  public final LinearLayout layoutUnit;

  @NonNull
  public final LinearLayout layoutUnitNum;

  @NonNull
  public final Button modifyAction;

  /**
   * Holds the nested binding for the included title bar, built in bind from the raw view found
   * under R.id.titlebar.
   */
  @NonNull
  public final CommonTittleBarBinding titlebar;

  /**
   * Private, so bind is the only way to get an instance; the argument order in bind's call must
   * match this list exactly, because many adjacent parameters share a type and a swapped pair
   * would still compile.
   */
  private FragmentFcmsItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton delAction, @NonNull TextInputEditText itemDeviceModel,
      @NonNull TextInputLayout itemDeviceModelLabel,
      @NonNull TextInputLayout itemDeviceModelSelectLayout,
      @NonNull TextInputEditText itemDeviceName, @NonNull TextInputLayout itemDeviceNameLabel,
      @NonNull TextInputEditText itemDeviceTypeEdittext, @NonNull TextInputEditText itemMac,
      @NonNull TextInputLayout itemMacLabel, @NonNull TextInputLayout itemNameLabel,
      @NonNull TextInputLayout itemRoomLabel, @NonNull TextInputEditText itemRoomName,
      @NonNull TextInputEditText itemRoomNum, @NonNull TextInputLayout itemUnitLabel,
      @NonNull TextInputEditText itemUnitName, @NonNull TextInputEditText itemUnitNum,
      @NonNull TextInputLayout itemUnitNumLabel, @NonNull TextView itemUnitNumTitle,
      @NonNull TextView itemUnitTitle, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull LinearLayout layoutDeviceMac, @NonNull LinearLayout layoutDeviceName,
      @NonNull LinearLayout layoutDeviceType, @NonNull LinearLayout layoutRoomName,
      @NonNull LinearLayout layoutRoomNum, @NonNull LinearLayout layoutUnit,
      @NonNull LinearLayout layoutUnitNum, @NonNull Button modifyAction,
      @NonNull CommonTittleBarBinding titlebar) {
    this.rootView = rootView;
    this.delAction = delAction;
    this.itemDeviceModel = itemDeviceModel;
    this.itemDeviceModelLabel = itemDeviceModelLabel;
    this.itemDeviceModelSelectLayout = itemDeviceModelSelectLayout;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceNameLabel = itemDeviceNameLabel;
    this.itemDeviceTypeEdittext = itemDeviceTypeEdittext;
    this.itemMac = itemMac;
    this.itemMacLabel = itemMacLabel;
    this.itemNameLabel = itemNameLabel;
    this.itemRoomLabel = itemRoomLabel;
    this.itemRoomName = itemRoomName;
    this.itemRoomNum = itemRoomNum;
    this.itemUnitLabel = itemUnitLabel;
    this.itemUnitName = itemUnitName;
    this.itemUnitNum = itemUnitNum;
    this.itemUnitNumLabel = itemUnitNumLabel;
    this.itemUnitNumTitle = itemUnitNumTitle;
    this.itemUnitTitle = itemUnitTitle;
    this.layoutBottom = layoutBottom;
    this.layoutDeviceMac = layoutDeviceMac;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutRoomName = layoutRoomName;
    this.layoutRoomNum = layoutRoomNum;
    this.layoutUnit = layoutUnit;
    this.layoutUnitNum = layoutUnitNum;
    this.modifyAction = modifyAction;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFcmsItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container to resolve layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFcmsItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root for bind; parent only
    // supplies layout parameters here, and with attachToParent true it must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_fcms_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFcmsItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out on null, so control reaches the throw below
    // with id naming the first missing view; the order of these checks decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.del_action;
      // findChildViewById returns whatever type the variable declares, so a view of a different
      // class under this id throws ClassCastException here rather than the NullPointerException
      // below.
      AppCompatButton delAction = ViewBindings.findChildViewById(rootView, id);
      if (delAction == null) {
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
      TextInputLayout itemDeviceModelSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceModelSelectLayout == null) {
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

      id = R.id.item_device_type_edittext;
      TextInputEditText itemDeviceTypeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceTypeEdittext == null) {
        break missingId;
      }

      // No lookup here is optional: a layout variant that omits even one of these ids, such as
      // item_mac, cannot be bound by this class and throws instead.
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

      id = R.id.item_room_label;
      TextInputLayout itemRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomLabel == null) {
        break missingId;
      }

      // Example: if both item_room_name and layout_unit are absent, this check breaks first, so
      // only item_room_name is reported.
      id = R.id.item_room_name;
      TextInputEditText itemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomName == null) {
        break missingId;
      }

      id = R.id.item_room_num;
      TextInputEditText itemRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomNum == null) {
        break missingId;
      }

      id = R.id.item_unit_label;
      TextInputLayout itemUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitLabel == null) {
        break missingId;
      }

      id = R.id.item_unit_name;
      TextInputEditText itemUnitName = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitName == null) {
        break missingId;
      }

      id = R.id.item_unit_num;
      TextInputEditText itemUnitNum = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitNum == null) {
        break missingId;
      }

      id = R.id.item_unit_num_label;
      TextInputLayout itemUnitNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitNumLabel == null) {
        break missingId;
      }

      id = R.id.item_unit_num_title;
      TextView itemUnitNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitNumTitle == null) {
        break missingId;
      }

      id = R.id.item_unit_title;
      TextView itemUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitTitle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_device_mac;
      LinearLayout layoutDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceMac == null) {
        break missingId;
      }

      id = R.id.layout_device_name;
      LinearLayout layoutDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_device_type;
      LinearLayout layoutDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceType == null) {
        break missingId;
      }

      id = R.id.layout_room_name;
      LinearLayout layoutRoomName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomName == null) {
        break missingId;
      }

      id = R.id.layout_room_num;
      LinearLayout layoutRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomNum == null) {
        break missingId;
      }

      id = R.id.layout_unit;
      LinearLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.layout_unit_num;
      LinearLayout layoutUnitNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitNum == null) {
        break missingId;
      }

      // modifyAction is looked up as Button, a wider type than delAction's AppCompatButton, so any
      // Button subclass under this id is accepted.
      id = R.id.modify_action;
      Button modifyAction = ViewBindings.findChildViewById(rootView, id);
      if (modifyAction == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Found as a plain View because it is handed to the included layout's own binding rather
      // than stored directly.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonTittleBarBinding binding_titlebar = CommonTittleBarBinding.bind(titlebar);

      // Every local passed here has cleared its null check, so each @NonNull field is non-null
      // once the instance exists.
      return new FragmentFcmsItemDetailBinding((ConstraintLayout) rootView, delAction,
          itemDeviceModel, itemDeviceModelLabel, itemDeviceModelSelectLayout, itemDeviceName,
          itemDeviceNameLabel, itemDeviceTypeEdittext, itemMac, itemMacLabel, itemNameLabel,
          itemRoomLabel, itemRoomName, itemRoomNum, itemUnitLabel, itemUnitName, itemUnitNum,
          itemUnitNumLabel, itemUnitNumTitle, itemUnitTitle, layoutBottom, layoutDeviceMac,
          layoutDeviceName, layoutDeviceType, layoutRoomName, layoutRoomNum, layoutUnit,
          layoutUnitNum, modifyAction, binding_titlebar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view, for example ending in id/modify_action when that button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
