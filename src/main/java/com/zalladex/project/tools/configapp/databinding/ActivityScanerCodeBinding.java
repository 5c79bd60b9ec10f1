/*
 * Binds the activity_scaner_code layout. The binding holds its ConstraintLayout root and fifteen
 * child references: mask images, a crop area, a scan line image, a guideline, a top bar with back,
 * title and right-hand views, and scanner controls. inflate builds the tree and hands the root to
 * bind. bind finds each child by id in a fixed order. One field, captureContainter, is not found
 * by id: it is the root itself, cast once and stored both as the root and in that field. The
 * binding is returned only when every id lookup succeeds.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

public final class ActivityScanerCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomMask;

  /**
   * This field refers to the same object as rootView, because bind fills both from one cast of the
   * root. Changing this view changes getRoot().
   */
  @NonNull
  public final ConstraintLayout captureContainter;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final ImageView captureScanLine;

  /**
   * Typed as plain View, so any view class carrying the guideline1 id satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View guideline1;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final LinearLayout llScanner;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final ImageView scanGallery;

  @NonNull
  public final ImageView scanLight;

  @NonNull
  public final Button scanLoginAccount;

  @NonNull
  public final TextView scanTopBarRight;

  @NonNull
  public final TextView scanTopBarTitle;

  /**
   * Also typed as plain View: the lookup only needs some view with status_bar_space as its id.
   */
  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final ImageView topMask;

  private ActivityScanerCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomMask, @NonNull ConstraintLayout captureContainter,
      @NonNull RelativeLayout captureCropLayout, @NonNull ImageView captureScanLine,
      @NonNull View guideline1, @NonNull ImageView leftMask, @NonNull LinearLayout llScanner,
      @NonNull ImageView rightMask, @NonNull ImageView scanGallery, @NonNull ImageView scanLight,
      @NonNull Button scanLoginAccount, @NonNull TextView scanTopBarRight,
      @NonNull TextView scanTopBarTitle, @NonNull View statusBarSpace, @NonNull ImageView topBarBack,
      @NonNull ImageView topMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.captureScanLine = captureScanLine;
    this.guideline1 = guideline1;
    this.leftMask = leftMask;
    this.llScanner = llScanner;
    this.rightMask = rightMask;
    this.scanGallery = scanGallery;
    this.scanLight = scanLight;
    this.scanLoginAccount = scanLoginAccount;
    this.scanTopBarRight = scanTopBarRight;
    this.scanTopBarTitle = scanTopBarTitle;
    this.statusBarSpace = statusBarSpace;
    this.topBarBack = topBarBack;
    this.topMask = topMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent giving layout params only. When
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scaner_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanerCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, if bottom_mask and capture_crop_layout are found but capture_scan_line is not,
    // the message names capture_scan_line and the twelve later lookups never run.
    missingId: {
      id = R.id.bottom_mask;
      ImageView bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, so this view can never be reported
      // missing. The cast runs only after bottom_mask is found. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout captureContainter = (ConstraintLayout) rootView;

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.guideline1;
      View guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.ll_scanner;
      LinearLayout llScanner = ViewBindings.findChildViewById(rootView, id);
      if (llScanner == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.scan_gallery;
      ImageView scanGallery = ViewBindings.findChildViewById(rootView, id);
      if (scanGallery == null) {
        break missingId;
      }

      id = R.id.scan_light;
      ImageView scanLight = ViewBindings.findChildViewById(rootView, id);
      if (scanLight == null) {
        break missingId;
      }

      id = R.id.scan_login_account;
      Button scanLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (scanLoginAccount == null) {
        break missingId;
      }

      id = R.id.scan_top_bar_right;
      TextView scanTopBarRight = ViewBindings.findChildViewById(rootView, id);
      if (scanTopBarRight == null) {
        break missingId;
      }

      id = R.id.scan_top_bar_title;
      TextView scanTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTopBarTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.top_bar_back;
      ImageView topBarBack = ViewBindings.findChildViewById(rootView, id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and captureContainter, so getRoot() and
      // captureContainter return one object.
      return new ActivityScanerCodeBinding(captureContainter, bottomMask, captureContainter,
          captureCropLayout, captureScanLine, guideline1, leftMask, llScanner, rightMask,
          scanGallery, scanLight, scanLoginAccount, scanTopBarRight, scanTopBarTitle, statusBarSpace,
          topBarBack, topMask);
    }
    // getResourceName turns the last stored id into a name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
