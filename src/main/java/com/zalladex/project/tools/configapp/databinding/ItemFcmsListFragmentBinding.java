/*
 * Binds a list screen layout with a title bar, a table header, a list, a bottom area and four
 * buttons to typed fields. inflate creates the tree from the layout resource and passes its root
 * to bind. bind looks up fourteen children by id in a fixed order, stops at the first one missing,
 * and hands all of them with the root to the private constructor. The titlebar entry is not stored
 * as a view: bind wraps the found view in a CommonTittleBarBinding, so that nested bind must
 * succeed before this binding exists.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalladex.project.tools.configapp.R;

public final class ItemFcmsListFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind only accepts a root that is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomMenu;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton floatingActionButton;

  @NonNull
  public final AppCompatButton floatingActionButton2;

  @NonNull
  public final AppCompatButton floatingActionButton3;

  @NonNull
  public final AppCompatButton floatingActionButton4;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final LinearLayoutCompat linearTitlebarCommunity;

  @NonNull
  public final LinearLayoutCompat linearTitlebarOffice;

  @NonNull
  public final LinearLayoutCompat linearTitlebarVilla;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayoutCompat tableTitle;

  /**
   * Holds the nested binding built from the included title bar, not the bar's view itself.
   */
  @NonNull
  public final CommonTittleBarBinding titlebar;

  /**
   * Private: only bind calls it, after every argument has passed its null check, so each public
   * field is non-null.
   */
  private ItemFcmsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomMenu, @NonNull View divider,
      @NonNull AppCompatButton floatingActionButton,
      @NonNull AppCompatButton floatingActionButton2,
      @NonNull AppCompatButton floatingActionButton3,
      @NonNull AppCompatButton floatingActionButton4, @NonNull TextView itemInfo,
      @NonNull LinearLayoutCompat linearTitlebarCommunity,
      @NonNull LinearLayoutCompat linearTitlebarOffice,
      @NonNull LinearLayoutCompat linearTitlebarVilla, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull LinearLayoutCompat tableTitle,
      @NonNull CommonTittleBarBinding titlebar) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.divider = divider;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButton2 = floatingActionButton2;
    this.floatingActionButton3 = floatingActionButton3;
    this.floatingActionButton4 = floatingActionButton4;
    this.itemInfo = itemInfo;
    this.linearTitlebarCommunity = linearTitlebarCommunity;
    this.linearTitlebarOffice = linearTitlebarOffice;
    this.linearTitlebarVilla = linearTitlebarVilla;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.tableTitle = tableTitle;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFcmsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree stays outside any hierarchy until the caller
    // adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFcmsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which bind needs for
    // its ConstraintLayout cast. The parent only lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.item_fcms_list_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFcmsListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups follow the listed order. If both divider and recyclerView are missing, the error
    // names divider only, because the block is left at the first failure.
    missingId: {
      id = R.id.bottom_menu;
      LinearLayoutCompat bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      AppCompatButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floatingActionButton2;
      AppCompatButton floatingActionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton2 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton3;
      AppCompatButton floatingActionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton3 == null) {
        break missingId;
      }

      id = R.id.floatingActionButton4;
      AppCompatButton floatingActionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton4 == null) {
        break missingId;
      }

      id = R.id.item_info;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.linear_titlebar_community;
      LinearLayoutCompat linearTitlebarCommunity = ViewBindings.findChildViewById(rootView, id);
      if (linearTitlebarCommunity == null) {
        break missingId;
      }

      id = R.id.linear_titlebar_office;
      LinearLayoutCompat linearTitlebarOffice = ViewBindings.findChildViewById(rootView, id);
      if (linearTitlebarOffice == null) {
        break missingId;
      }

      id = R.id.linear_titlebar_villa;
      LinearLayoutCompat linearTitlebarVilla = ViewBindings.findChildViewById(rootView, id);
      if (linearTitlebarVilla == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.table_title;
      LinearLayoutCompat tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Found as a plain View, because the included layout is handed to its own binding's bind
      // next.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs only after the id check passes. Any exception from the nested bind propagates from
      // here, and no outer binding is built.
      CommonTittleBarBinding binding_titlebar = CommonTittleBarBinding.bind(titlebar);

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new ItemFcmsListFragmentBinding((ConstraintLayout) rootView, bottomMenu, divider,
          floatingActionButton, floatingActionButton2, floatingActionButton3, floatingActionButton4,
          itemInfo, linearTitlebarCommunity, linearTitlebarOffice, linearTitlebarVilla, recyclerView,
          rlBottom, tableTitle, binding_titlebar);
    }
    // Only a break reaches here. The name has the package:type/entry form, so a missing rl_bottom
    // gives a message ending in id/rl_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
