/*
 * Gives a dialog typed access to the views of dialog_custom_input. inflate creates the tree, and
 * bind checks that each of the four ids resolves before the private constructor stores them, so a
 * binding never holds a null view.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

/**
 * Binds dialog_custom_input: a title, one input field and the cancel and confirm buttons.
 */
public final class DialogCustomInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etInputCenter;

  @NonNull
  public final TextView tvTitleCustomDialog;

  private DialogCustomInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etInputCenter, @NonNull TextView tvTitleCustomDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etInputCenter = etInputCenter;
    this.tvTitleCustomDialog = tvTitleCustomDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root's layout params are left to whatever adds it later.
   */
  @NonNull
  public static DialogCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only provides layout params, then adds the root
   * itself when attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static DialogCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches btn_cancel, btn_confirm, et_input_center, then tv_title_custom_dialog; a null result
   * at any step breaks out of the labelled block with id set to that step's id.
   */
  @NonNull
  public static DialogCustomInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input_center;
      EditText etInputCenter = ViewBindings.findChildViewById(rootView, id);
      if (etInputCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_custom_dialog;
      TextView tvTitleCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCustomDialog == null) {
        break missingId;
      }

      return new DialogCustomInputBinding((LinearLayout) rootView, btnCancel, btnConfirm, etInputCenter, tvTitleCustomDialog);
    }
    // For example, a layout without btn_confirm fails here with that resource name, and
    // et_input_center and the title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
