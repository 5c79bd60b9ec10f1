/*
 * Exposes the five TextViews of a project_list_item row as typed fields, so a list can show a
 * project and wire up its edit and delete taps. Both inflate overloads end in bind, which checks
 * the ids in the order delete, edit, project_create_time, project_id, project_name and builds the
 * binding only when all five resolve.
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
 * Binds project_list_item: one project row with its id, name, create time and the edit and delete actions.
 */
public final class ProjectListItemBinding implements ViewBinding {
  /**
   * Top view of the row; bind casts rootView to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView projectCreateTime;

  @NonNull
  public final TextView projectId;

  @NonNull
  public final TextView projectName;

  /**
   * Private, so a binding can only come from bind, after every view has been found.
   */
  private ProjectListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView delete, @NonNull TextView edit, @NonNull TextView projectCreateTime, @NonNull TextView projectId, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.projectCreateTime = projectCreateTime;
    this.projectId = projectId;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only supplies layout params; the root is added
   * afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.project_create_time;
      TextView projectCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (projectCreateTime == null) {
        break missingId;
      }

      id = R.id.project_id;
      TextView projectId = ViewBindings.findChildViewById(rootView, id);
      if (projectId == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      return new ProjectListItemBinding((LinearLayout) rootView, delete, edit, projectCreateTime, projectId, projectName);
    }
    // The message carries the name of the first missing id; if edit and project_id are both
    // missing, only edit is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
