/*
 * Binds the fragment_fcms_add_item layout, rooted in a ConstraintLayout, to typed fields so
 * callers reach its device, room and unit text inputs, their wrapping layouts, the save button and
 * the title bar directly. Both inflate overloads build the view tree and hand its root to bind,
 * and bind is the only caller of the private constructor. bind resolves thirty-two child views by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * binding is either complete or never created. The title bar is not stored as a raw view but
 * wrapped through CommonTittleBarBinding.bind.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFcmsAddItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout there, so the
   * layout's top-level element has to be that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextInputLayout itemRoomLabel;

  @NonNull
  public final TextInputEditText itemRoomName;

  @NonNull
  public final TextInputEditText itemRoomNum;

  @NonNull
  public final TextInputLayout itemRoomNumLabel;

  @NonNull
  public final TextInputEditText itemRoomPublic;

  @NonNull
  public final TextInputLayout itemRoomPublicLabel;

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
  public final TextInputEditText itemUnitPublic;

  @NonNull
  public final TextInputLayout itemUnitPublicLable;

  @NonNull
  public final TextView itemUnitTitle;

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
  public final RelativeLayout rlBottom;

  @NonNull
  public final Button saveAction;

  /**
   * Holds a nested binding instead of a View: bind wraps the view found under R.id.titlebar, so
   * callers reach the title bar's children through this object.
   */
  @NonNull
  public final CommonTittleBarBinding titlebar;

  private FragmentFcmsAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText itemDeviceModel, @NonNull TextInputLayout itemDeviceModelLabel,
      @NonNull TextInputLayout itemDeviceModelSelectLayout,
      @NonNull TextInputEditText itemDeviceName, @NonNull TextInputLayout itemDeviceNameLabel,
      @NonNull TextInputEditText itemDeviceTypeEdittext, @NonNull TextInputEditText itemMac,
      @NonNull TextInputLayout itemMacLabel, @NonNull TextInputLayout itemRoomLabel,
      @NonNull TextInputEditText itemRoomName, @NonNull TextInputEditText itemRoomNum,
      @NonNull TextInputLayout itemRoomNumLabel, @NonNull TextInputEditText itemRoomPublic,
      @NonNull TextInputLayout itemRoomPublicLabel, @NonNull TextInputLayout itemUnitLabel,
      @NonNull TextInputEditText itemUnitName, @NonNull TextInputEditText itemUnitNum,
      @NonNull TextInputLayout itemUnitNumLabel, @NonNull TextView itemUnitNumTitle,
      @NonNull TextInputEditText itemUnitPublic, @NonNull TextInputLayout itemUnitPublicLable,
      @NonNull TextView itemUnitTitle, @NonNull LinearLayout layoutDeviceMac,
      @NonNull LinearLayout layoutDeviceName, @NonNull LinearLayout layoutDeviceType,
      @NonNull LinearLayout layoutRoomName, @NonNull LinearLayout layoutRoomNum,
      @NonNull LinearLayout layoutUnit, @NonNull LinearLayout layoutUnitNum,
      @NonNull RelativeLayout rlBottom, @NonNull Button saveAction,
      @NonNull CommonTittleBarBinding titlebar) {
    this.rootView = rootView;
    this.itemDeviceModel = itemDeviceModel;
    this.itemDeviceModelLabel = itemDeviceModelLabel;
    this.itemDeviceModelSelectLayout = itemDeviceModelSelectLayout;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceNameLabel = itemDeviceNameLabel;
    this.itemDeviceTypeEdittext = itemDeviceTypeEdittext;
    this.itemMac = itemMac;
    this.itemMacLabel = itemMacLabel;
    this.itemRoomLabel = itemRoomLabel;
    this.itemRoomName = itemRoomName;
    this.itemRoomNum = itemRoomNum;
    this.itemRoomNumLabel = itemRoomNumLabel;
    this.itemRoomPublic = itemRoomPublic;
    this.itemRoomPublicLabel = itemRoomPublicLabel;
    this.itemUnitLabel = itemUnitLabel;
    this.itemUnitName = itemUnitName;
    this.itemUnitNum = itemUnitNum;
    this.itemUnitNumLabel = itemUnitNumLabel;
    this.itemUnitNumTitle = itemUnitNumTitle;
    this.itemUnitPublic = itemUnitPublic;
    this.itemUnitPublicLable = itemUnitPublicLable;
    this.itemUnitTitle = itemUnitTitle;
    this.layoutDeviceMac = layoutDeviceMac;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutDeviceType = layoutDeviceType;
    this.layoutRoomName = layoutRoomName;
    this.layoutRoomNum = layoutRoomNum;
    this.layoutUnit = layoutUnit;
    this.layoutUnitNum = layoutUnitNum;
    this.rlBottom = rlBottom;
    this.saveAction = saveAction;
    this.titlebar = titlebar;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast to use layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; no new view is built.
    return rootView;
  }

  @NonNull
  public static FragmentFcmsAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root view's layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFcmsAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; the parent, when given, still supplies layout params, and attaching is done
    // separately below so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_fcms_add_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree holds every required id and the
   * view itself is a ConstraintLayout.
   */
  @NonNull
  public static FragmentFcmsAddItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Leaving this labeled block by break skips the return, so control falls through to the
    // exception below with id still holding the id of the lookup that failed.
    missingId: {
      // Each step stores the id before searching, which is what lets the error path report exactly
      // which view was absent; assigning it after the lookup would report the previous id instead.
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

      id = R.id.item_room_label;
      TextInputLayout itemRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomLabel == null) {
        break missingId;
      }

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

      id = R.id.item_room_num_label;
      TextInputLayout itemRoomNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomNumLabel == null) {
        break missingId;
      }

      id = R.id.item_room_public;
      TextInputEditText itemRoomPublic = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomPublic == null) {
        break missingId;
      }

      id = R.id.item_room_public_label;
      TextInputLayout itemRoomPublicLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomPublicLabel == null) {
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

      id = R.id.item_unit_public;
      TextInputEditText itemUnitPublic = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitPublic == null) {
        break missingId;
      }

      id = R.id.item_unit_public_lable;
      TextInputLayout itemUnitPublicLable = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitPublicLable == null) {
        break missingId;
      }

      id = R.id.item_unit_title;
      TextView itemUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitTitle == null) {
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

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.save_action;
      Button saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Fetched as a plain View because it is only needed as input to CommonTittleBarBinding.bind
      // on the next line.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding is what the titlebar field stores; any exception this bind throws
      // leaves this method unchanged, before the return below.
      CommonTittleBarBinding binding_titlebar = CommonTittleBarBinding.bind(titlebar);

      // Reached only when all thirty-two lookups succeeded; the cast requires rootView itself to
      // be a ConstraintLayout.
      return new FragmentFcmsAddItemBinding((ConstraintLayout) rootView, itemDeviceModel,
          itemDeviceModelLabel, itemDeviceModelSelectLayout, itemDeviceName, itemDeviceNameLabel,
          itemDeviceTypeEdittext, itemMac, itemMacLabel, itemRoomLabel, itemRoomName, itemRoomNum,
          itemRoomNumLabel, itemRoomPublic, itemRoomPublicLabel, itemUnitLabel, itemUnitName,
          itemUnitNum, itemUnitNumLabel, itemUnitNumTitle, itemUnitPublic, itemUnitPublicLable,
          itemUnitTitle, layoutDeviceMac, layoutDeviceName, layoutDeviceType, layoutRoomName,
          layoutRoomNum, layoutUnit, layoutUnitNum, rlBottom, saveAction, binding_titlebar);
    }
    // id is the last value assigned before the break; for example, if item_mac is absent, id
    // equals R.id.item_mac and getResourceName yields a name of the form package:id/item_mac,
    // which reads better in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and of both inflate methods
    // never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
