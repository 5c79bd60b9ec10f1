/*
 * Binds the add-project layout: a project-name field with its label, a bottom area with the save
 * button, and a title bar. The inflate overloads inflate that layout and hand its root to bind.
 * bind looks up each required view by ID and either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first absent ID.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout itemDeviceNameLabel;

  @NonNull
  public final TextInputEditText prjName;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final Button saveAction;

  @NonNull
  public final CommonTittleBarBinding titlebar;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private FragmentAddProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout itemDeviceNameLabel, @NonNull TextInputEditText prjName,
      @NonNull RelativeLayout rlBottom, @NonNull Button saveAction,
      @NonNull CommonTittleBarBinding titlebar) {
    this.rootView = rootView;
    this.itemDeviceNameLabel = itemDeviceNameLabel;
    this.prjName = prjName;
    this.rlBottom = rlBottom;
    this.saveAction = saveAction;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view, which bind expects; a
    // non-null parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_project, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break here leaves the failing ID in it for the
    // message built after the block.
    missingId: {
      id = R.id.item_device_name_label;
      TextInputLayout itemDeviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceNameLabel == null) {
        break missingId;
      }

      id = R.id.prj_name;
      TextInputEditText prjName = ViewBindings.findChildViewById(rootView, id);
      if (prjName == null) {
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
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The title bar view is bound separately so its children are reached through the titlebar
      // field.
      CommonTittleBarBinding binding_titlebar = CommonTittleBarBinding.bind(titlebar);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAddProjectBinding((ConstraintLayout) rootView, itemDeviceNameLabel,
          prjName, rlBottom, saveAction, binding_titlebar);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception reports which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
