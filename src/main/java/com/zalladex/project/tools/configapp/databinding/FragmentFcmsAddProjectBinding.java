/*
 * Binds the fragment_fcms_add_project layout, rooted in a RelativeLayout, to typed fields for its
 * project name input and label, five LinearLayouts, five RecyclerViews, the bottom bar, the save
 * button and the title bar. Both inflate overloads create the tree and pass its root to bind, the
 * only caller of the private constructor. bind looks up fifteen child views by id in order and
 * throws a NullPointerException naming the first missing id, so no partly filled binding is
 * returned. The title bar view is wrapped through CommonTittleBarBinding.bind.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFcmsAddProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout itemDeviceNameLabel;

  @NonNull
  public final LinearLayout leanerDepartment;

  @NonNull
  public final LinearLayout leanerDepartmentNum;

  @NonNull
  public final LinearLayout leanerRoomNum;

  @NonNull
  public final LinearLayout leanerUnit;

  @NonNull
  public final LinearLayout leanerUnitNum;

  @NonNull
  public final TextInputEditText prjName;

  @NonNull
  public final RecyclerView recyclerDepartment;

  @NonNull
  public final RecyclerView recyclerDepartmentNum;

  @NonNull
  public final RecyclerView recyclerRoomNum;

  @NonNull
  public final RecyclerView recyclerUnit;

  @NonNull
  public final RecyclerView recyclerUnitNum;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final Button saveAction;

  /**
   * Stores a nested binding built from the view under R.id.titlebar rather than that raw view.
   */
  @NonNull
  public final CommonTittleBarBinding titlebar;

  /**
   * Private so every instance comes from bind, which supplies each argument only after its null
   * check.
   */
  private FragmentFcmsAddProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout itemDeviceNameLabel, @NonNull LinearLayout leanerDepartment,
      @NonNull LinearLayout leanerDepartmentNum, @NonNull LinearLayout leanerRoomNum,
      @NonNull LinearLayout leanerUnit, @NonNull LinearLayout leanerUnitNum,
      @NonNull TextInputEditText prjName, @NonNull RecyclerView recyclerDepartment,
      @NonNull RecyclerView recyclerDepartmentNum, @NonNull RecyclerView recyclerRoomNum,
      @NonNull RecyclerView recyclerUnit, @NonNull RecyclerView recyclerUnitNum,
      @NonNull RelativeLayout rlBottom, @NonNull Button saveAction,
      @NonNull CommonTittleBarBinding titlebar) {
    this.rootView = rootView;
    this.itemDeviceNameLabel = itemDeviceNameLabel;
    this.leanerDepartment = leanerDepartment;
    this.leanerDepartmentNum = leanerDepartmentNum;
    this.leanerRoomNum = leanerRoomNum;
    this.leanerUnit = leanerUnit;
    this.leanerUnitNum = leanerUnitNum;
    this.prjName = prjName;
    this.recyclerDepartment = recyclerDepartment;
    this.recyclerDepartmentNum = recyclerDepartmentNum;
    this.recyclerRoomNum = recyclerRoomNum;
    this.recyclerUnit = recyclerUnit;
    this.recyclerUnitNum = recyclerUnitNum;
    this.rlBottom = rlBottom;
    this.saveAction = saveAction;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFcmsAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFcmsAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_fcms_add_project, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFcmsAddProjectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // A break leaves this block without reaching the return, so control drops to the exception
    // below with id naming the failed lookup.
    missingId: {
      id = R.id.item_device_name_label;
      TextInputLayout itemDeviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceNameLabel == null) {
        break missingId;
      }

      id = R.id.leaner_department;
      LinearLayout leanerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (leanerDepartment == null) {
        break missingId;
      }

      id = R.id.leaner_department_num;
      LinearLayout leanerDepartmentNum = ViewBindings.findChildViewById(rootView, id);
      if (leanerDepartmentNum == null) {
        break missingId;
      }

      id = R.id.leaner_room_num;
      LinearLayout leanerRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (leanerRoomNum == null) {
        break missingId;
      }

      id = R.id.leaner_unit;
      LinearLayout leanerUnit = ViewBindings.findChildViewById(rootView, id);
      if (leanerUnit == null) {
        break missingId;
      }

      id = R.id.leaner_unit_num;
      LinearLayout leanerUnitNum = ViewBindings.findChildViewById(rootView, id);
      if (leanerUnitNum == null) {
        break missingId;
      }

      id = R.id.prj_name;
      TextInputEditText prjName = ViewBindings.findChildViewById(rootView, id);
      if (prjName == null) {
        break missingId;
      }

      id = R.id.recycler_department;
      RecyclerView recyclerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDepartment == null) {
        break missingId;
      }

      id = R.id.recycler_department_num;
      RecyclerView recyclerDepartmentNum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDepartmentNum == null) {
        break missingId;
      }

      id = R.id.recycler_room_num;
      RecyclerView recyclerRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoomNum == null) {
        break missingId;
      }

      id = R.id.recycler_unit;
      RecyclerView recyclerUnit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUnit == null) {
        break missingId;
      }

      id = R.id.recycler_unit_num;
      RecyclerView recyclerUnitNum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUnitNum == null) {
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
      // Kept as a plain View because it only feeds CommonTittleBarBinding.bind on the next lines.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonTittleBarBinding binding_titlebar = CommonTittleBarBinding.bind(titlebar);

      // Reached only after all fifteen lookups succeed; the cast needs rootView to be a
      // RelativeLayout.
      return new FragmentFcmsAddProjectBinding((RelativeLayout) rootView, itemDeviceNameLabel,
          leanerDepartment, leanerDepartmentNum, leanerRoomNum, leanerUnit, leanerUnitNum, prjName,
          recyclerDepartment, recyclerDepartmentNum, recyclerRoomNum, recyclerUnit,
          recyclerUnitNum, rlBottom, saveAction, binding_titlebar);
    }
    // For example, if recycler_unit is missing, id equals R.id.recycler_unit and the message ends
    // with a name of the form package:id/recycler_unit instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
