/*
 * Binds the toolbar_scan layout, whose root is an AppBarLayout, exposing a Toolbar, an ImageButton
 * and two TextViews found by id, plus the root again as view. inflate builds the tree and
 * optionally attaches it before calling bind. bind looks up scanSettings, scanner_back_button,
 * textEventName and toolbar in that order and throws a NullPointerException naming the first
 * missing id. The view field is the root cast a second time, so view and getRoot return the same
 * object.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarScanBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView scanSettings;

  @NonNull
  public final ImageButton scannerBackButton;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView, exposed under the root's own id name; it is not looked up as a child.
   */
  @NonNull
  public final AppBarLayout view;

  private ToolbarScanBinding(@NonNull AppBarLayout rootView, @NonNull TextView scanSettings,
      @NonNull ImageButton scannerBackButton, @NonNull TextView textEventName,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.scanSettings = scanSettings;
    this.scannerBackButton = scannerBackButton;
    this.textEventName = textEventName;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates using the parent only for layout params; attaching is done by addView afterwards and
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ToolbarScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A failed lookup leaves id at the missing child's id and breaks past the return. With
    // scanSettings found and scanner_back_button absent, the message names scanner_back_button and
    // neither textEventName nor toolbar is searched.
    missingId: {
      id = R.id.scanSettings;
      TextView scanSettings = ViewBindings.findChildViewById(rootView, id);
      if (scanSettings == null) {
        break missingId;
      }

      id = R.id.scanner_back_button;
      ImageButton scannerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (scannerBackButton == null) {
        break missingId;
      }

      id = R.id.textEventName;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root carries the view id and child lookups do not include the root, so it is cast
      // directly; the root must be an AppBarLayout.
      AppBarLayout view = (AppBarLayout) rootView;

      return new ToolbarScanBinding((AppBarLayout) rootView, scanSettings, scannerBackButton,
          textEventName, toolbar, view);
    }
    // Reached only through a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
