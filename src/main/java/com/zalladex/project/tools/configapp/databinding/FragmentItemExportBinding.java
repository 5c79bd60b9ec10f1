/*
 * Binds the export screen layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up eight child views by id and hands them,
 * with the root, to the private constructor. Every field is final and set once, so an instance
 * reflects only the tree it was built from. A layout lacking any of the ids fails inside bind
 * instead of yielding a partly filled binding.
 */
package com.zalladex.project.tools.configapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

public final class FragmentItemExportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
   * the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button disconnectAction;

  @NonNull
  public final Button exportAction;

  @NonNull
  public final TextView log;

  @NonNull
  public final Button scanAction;

  @NonNull
  public final RecyclerView scanRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendAction;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, where each argument has already passed its null
   * check.
   */
  private FragmentItemExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button disconnectAction, @NonNull Button exportAction, @NonNull TextView log,
      @NonNull Button scanAction, @NonNull RecyclerView scanRecyclerView,
      @NonNull ScrollView scrollView, @NonNull Button sendAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.disconnectAction = disconnectAction;
    this.exportAction = exportAction;
    this.log = log;
    this.scanAction = scanAction;
    this.scanRecyclerView = scanRecyclerView;
    this.scrollView = scrollView;
    this.sendAction = sendAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result belongs to no hierarchy, and the caller adds
    // getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees that the returned view is the layout's own
    // root, while passing the parent lets the inflater build layout params suited to it. The
    // adding happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemExportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the listed order and stop at the first miss. If both log and title are
    // absent, only log is reported.
    missingId: {
      id = R.id.disconnect_action;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the id.
      Button disconnectAction = ViewBindings.findChildViewById(rootView, id);
      if (disconnectAction == null) {
        break missingId;
      }

      id = R.id.export_action;
      Button exportAction = ViewBindings.findChildViewById(rootView, id);
      if (exportAction == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.scan_action;
      Button scanAction = ViewBindings.findChildViewById(rootView, id);
      if (scanAction == null) {
        break missingId;
      }

      id = R.id.scan_recycler_view;
      RecyclerView scanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scanRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_action;
      Button sendAction = ViewBindings.findChildViewById(rootView, id);
      if (sendAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every id was found.
      return new FragmentItemExportBinding((ConstraintLayout) rootView, disconnectAction,
          exportAction, log, scanAction, scanRecyclerView, scrollView, sendAction, title);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // layout without the log view produces a message ending in id/log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
