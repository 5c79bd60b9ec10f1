/*
 * Gives an adapter typed references to the views of one add_project_sub_item layout, so it can
 * reach them without repeated lookups. Both inflate overloads create the view tree and hand it to
 * bind, which looks up each required child by id and builds the binding only when all five are
 * present. getRoot returns the FrameLayout the tree starts at.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

/**
 * Binds add_project_sub_item: a quick-pick entry (checkable text with edit and delete icons) or the add icon.
 */
public final class AddProjectSubItemBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind casts the given view to FrameLayout,
   * so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final CheckBox tvContent;

  private AddProjectSubItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull RelativeLayout rlContent, @NonNull CheckBox tvContent) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static AddProjectSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params, because inflate is told not to attach; the
   * view is added here afterwards, and only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static AddProjectSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_project_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivAdd, ivDelete, ivEdit, rlContent and tvContent in that order, each somewhere below
   * rootView.
   */
  @NonNull
  public static AddProjectSubItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CheckBox tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AddProjectSubItemBinding((FrameLayout) rootView, ivAdd, ivDelete, ivEdit, rlContent, tvContent);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a readable name, for
    // example <package>:id/ivEdit when only the edit icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
