/*
 * Binds the Bluetooth screen layout, whose root is a LinearLayout holding disconnect, search and
 * send-file buttons plus a status area with a title and status text. Instances come only from
 * bind, called directly or through the inflate overloads. bind resolves each of the six child
 * views by ID and throws a NullPointerException naming the first one absent, so a returned binding
 * never holds a null field. This layout has no nested title-bar binding.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

public final class FragmentBluetoothChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonDisconnect;

  @NonNull
  public final AppCompatButton buttonSearch;

  @NonNull
  public final AppCompatButton buttonSendFile;

  @NonNull
  public final RelativeLayout icBtStatus;

  @NonNull
  public final TextView txtBtStatus;

  @NonNull
  public final TextView txtBtStatusTitle;

  /**
   * Private, so construction happens only after bind has found every view.
   */
  private FragmentBluetoothChatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonDisconnect, @NonNull AppCompatButton buttonSearch,
      @NonNull AppCompatButton buttonSendFile, @NonNull RelativeLayout icBtStatus,
      @NonNull TextView txtBtStatus, @NonNull TextView txtBtStatusTitle) {
    this.rootView = rootView;
    this.buttonDisconnect = buttonDisconnect;
    this.buttonSearch = buttonSearch;
    this.buttonSendFile = buttonSendFile;
    this.icBtStatus = icBtStatus;
    this.txtBtStatus = txtBtStatus;
    this.txtBtStatusTitle = txtBtStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own LinearLayout rather than parent, which the cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.fragment_bluetooth_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves the missing view's ID in id. Lookups run
    // in field order, so button_disconnect is checked first and txt_bt_status_title last.
    missingId: {
      id = R.id.button_disconnect;
      AppCompatButton buttonDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnect == null) {
        break missingId;
      }

      id = R.id.button_search;
      AppCompatButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentBluetoothChatBinding((LinearLayout) rootView, buttonDisconnect,
          buttonSearch, buttonSendFile, icBtStatus, txtBtStatus, txtBtStatusTitle);
    }
    // Reached only after a break. The numeric ID is turned into its resource name so the message
    // identifies the layout element that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
