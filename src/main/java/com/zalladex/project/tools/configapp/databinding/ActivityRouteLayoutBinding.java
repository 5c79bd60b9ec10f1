/*
 * Binds the activity_route_layout layout, whose root is a ConstraintLayout. The binding holds an
 * image view, four ImageTextView widgets from the app's own widget package, and two LinearLayout
 * views. inflate builds the tree and passes the root to bind. bind then finds the seven children
 * by id in a fixed sequence. A binding is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first id that was not found.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;
import com.zalladex.project.tools.configapp.widget.ImageTextView;

public final class ActivityRouteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAbout;

  @NonNull
  public final ImageTextView prjCommunity;

  @NonNull
  public final ImageTextView prjHospital;

  @NonNull
  public final ImageTextView prjOffice;

  @NonNull
  public final ImageTextView prjVilla;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  private ActivityRouteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAbout, @NonNull ImageTextView prjCommunity,
      @NonNull ImageTextView prjHospital, @NonNull ImageTextView prjOffice,
      @NonNull ImageTextView prjVilla, @NonNull LinearLayout view1, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.prjCommunity = prjCommunity;
    this.prjHospital = prjHospital;
    this.prjOffice = prjOffice;
    this.prjVilla = prjVilla;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order: iv_about, the four prj_ ids, then view1 and view2. id
    // always holds the id of the current search. If prj_office is missing, for example, the block
    // is left with id set to it, prj_villa, view1 and view2 are never searched, and the message
    // names prj_office.
    missingId: {
      id = R.id.iv_about;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.prj_community;
      // findChildViewById is generic, so the found view is assigned as ImageTextView without a
      // visible cast. A view with this id of another class fails with ClassCastException at this
      // assignment.
      ImageTextView prjCommunity = ViewBindings.findChildViewById(rootView, id);
      if (prjCommunity == null) {
        break missingId;
      }

      id = R.id.prj_hospital;
      ImageTextView prjHospital = ViewBindings.findChildViewById(rootView, id);
      if (prjHospital == null) {
        break missingId;
      }

      id = R.id.prj_office;
      ImageTextView prjOffice = ViewBindings.findChildViewById(rootView, id);
      if (prjOffice == null) {
        break missingId;
      }

      id = R.id.prj_villa;
      ImageTextView prjVilla = ViewBindings.findChildViewById(rootView, id);
      if (prjVilla == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast comes last, so a wrongly typed root is only detected after all seven
      // children are found.
      return new ActivityRouteLayoutBinding((ConstraintLayout) rootView, ivAbout, prjCommunity,
          prjHospital, prjOffice, prjVilla, view1, view2);
    }
    // The numeric id is turned into its resource name, of the form package:id/entry, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
