/*
 * Wraps the view tree of the fragment_fcms_chat layout and exposes its six required children as
 * typed fields, with the title bar held as a nested binding. Both inflate overloads end in bind,
 * which looks each child up in a fixed order and either builds the instance or throws naming the
 * first id it could not find.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

public final class FragmentFcmsChatBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to this type, so a layout whose root is another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonScanning;

  @NonNull
  public final AppCompatButton buttonSendFile;

  @NonNull
  public final RelativeLayout icBtStatus;

  @NonNull
  public final TransparentTittleBarBinding titlebar;

  @NonNull
  public final TextView txtBtStatus;

  @NonNull
  public final TextView txtBtStatusTitle;

  private FragmentFcmsChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonScanning, @NonNull AppCompatButton buttonSendFile,
      @NonNull RelativeLayout icBtStatus, @NonNull TransparentTittleBarBinding titlebar,
      @NonNull TextView txtBtStatus, @NonNull TextView txtBtStatusTitle) {
    this.rootView = rootView;
    this.buttonScanning = buttonScanning;
    this.buttonSendFile = buttonSendFile;
    this.icBtStatus = icBtStatus;
    this.titlebar = titlebar;
    this.txtBtStatus = txtBtStatus;
    this.txtBtStatusTitle = txtBtStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFcmsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFcmsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root rather
    // than parent, which is what bind needs; parent still supplies layout parameters, and it must
    // be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_fcms_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFcmsChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.button_scanning;
      AppCompatButton buttonScanning = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanning == null) {
        break missingId;
      }

      id = R.id.button_send_file;
      AppCompatButton buttonSendFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendFile == null) {
        break missingId;
      }

      id = R.id.ic_bt_status;
      RelativeLayout icBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (icBtStatus == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The included title bar is wrapped through its own binding's bind instead of being stored
      // as a raw view.
      TransparentTittleBarBinding binding_titlebar = TransparentTittleBarBinding.bind(titlebar);

      id = R.id.txt_bt_status;
      TextView txtBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBtStatus == null) {
        break missingId;
      }

      id = R.id.txt_bt_status_title;
      TextView txtBtStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBtStatusTitle == null) {
        break missingId;
      }

      return new FragmentFcmsChatBinding((ConstraintLayout) rootView, buttonScanning,
          buttonSendFile, icBtStatus, binding_titlebar, txtBtStatus, txtBtStatusTitle);
    }
    // Example: with button_scanning found but button_send_file absent, the second check breaks, id
    // is R.id.button_send_file, and the message ends with that entry's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
