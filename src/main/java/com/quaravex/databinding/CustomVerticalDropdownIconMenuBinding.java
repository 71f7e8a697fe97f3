/*
 * Binds the custom_vertical_dropdown_icon_menu layout: a LinearLayout root holding two parallel
 * rows, scan in and scan out, each a RelativeLayout with a check image and a text view, plus a
 * text view for the scanner terminal name. inflate builds the tree and hands its root to bind.
 * bind takes the root as customDropdown and then resolves seven children by id in order. The
 * holder is built only once all are found, and the first missing one ends binding with a
 * NullPointerException naming its id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class CustomVerticalDropdownIconMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, filled by a cast in bind rather than a lookup.
   */
  @NonNull
  public final LinearLayout customDropdown;

  @NonNull
  public final RelativeLayout scanIn;

  @NonNull
  public final ImageView scanInCheck;

  @NonNull
  public final TextView scanInTextview;

  @NonNull
  public final RelativeLayout scanOut;

  @NonNull
  public final ImageView scanOutCheck;

  @NonNull
  public final TextView scanOutTextview;

  @NonNull
  public final TextView scannerTerminalName;

  private CustomVerticalDropdownIconMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDropdown, @NonNull RelativeLayout scanIn,
      @NonNull ImageView scanInCheck, @NonNull TextView scanInTextview,
      @NonNull RelativeLayout scanOut, @NonNull ImageView scanOutCheck,
      @NonNull TextView scanOutTextview, @NonNull TextView scannerTerminalName) {
    this.rootView = rootView;
    this.customDropdown = customDropdown;
    this.scanIn = scanIn;
    this.scanInCheck = scanInCheck;
    this.scanInTextview = scanInTextview;
    this.scanOut = scanOut;
    this.scanOutCheck = scanOutCheck;
    this.scanOutTextview = scanOutTextview;
    this.scannerTerminalName = scannerTerminalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVerticalDropdownIconMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes parent only for layout params and returns the layout root. When
   * attachToParent is true, the root is then added with addView.
   */
  @NonNull
  public static CustomVerticalDropdownIconMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_vertical_dropdown_icon_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVerticalDropdownIconMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Done before the lookups and outside the id tracking, since the root is not searched for. A
      // root that is not a LinearLayout throws ClassCastException here, before any missing-id
      // check.
      LinearLayout customDropdown = (LinearLayout) rootView;

      // Lookups run in field order. For example, with R.id.scanOut and R.id.scanner_terminal_name
      // both absent, the message names scanOut because it is checked first.
      id = R.id.scanIn;
      RelativeLayout scanIn = ViewBindings.findChildViewById(rootView, id);
      if (scanIn == null) {
        break missingId;
      }

      id = R.id.scanInCheck;
      ImageView scanInCheck = ViewBindings.findChildViewById(rootView, id);
      if (scanInCheck == null) {
        break missingId;
      }

      id = R.id.scan_in_textview;
      TextView scanInTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanInTextview == null) {
        break missingId;
      }

      id = R.id.scanOut;
      RelativeLayout scanOut = ViewBindings.findChildViewById(rootView, id);
      if (scanOut == null) {
        break missingId;
      }

      id = R.id.scanOutCheck;
      ImageView scanOutCheck = ViewBindings.findChildViewById(rootView, id);
      if (scanOutCheck == null) {
        break missingId;
      }

      id = R.id.scan_out_textview;
      TextView scanOutTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanOutTextview == null) {
        break missingId;
      }

      id = R.id.scanner_terminal_name;
      TextView scannerTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (scannerTerminalName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts yield the same object as
      // customDropdown.
      return new CustomVerticalDropdownIconMenuBinding((LinearLayout) rootView, customDropdown,
          scanIn, scanInCheck, scanInTextview, scanOut, scanOutCheck, scanOutTextview,
          scannerTerminalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
