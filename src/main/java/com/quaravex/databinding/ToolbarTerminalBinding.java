/*
 * Binds the toolbar_terminal layout: a RelativeLayout root with a TextView, a Toolbar and an
 * AppBarLayout as required children. inflate builds the tree, optionally attaches it to a parent,
 * and calls bind. bind resolves textTerminalName, toolbar and view in that order and either builds
 * the binding or throws a NullPointerException naming the first id it cannot find.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarTerminalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTerminalName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found as a child under the id view, not the root; the root here is a RelativeLayout.
   */
  @NonNull
  public final AppBarLayout view;

  private ToolbarTerminalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textTerminalName, @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.textTerminalName = textTerminalName;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; attaching is done separately by addView
   * when asked, which then requires a non-null parent.
   */
  @NonNull
  public static ToolbarTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTerminalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Each null lookup exits this block with id still set to the child searched for; if
    // textTerminalName is found and toolbar is not, the message names toolbar and view is never
    // searched.
    missingId: {
      id = R.id.textTerminalName;
      TextView textTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (textTerminalName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ToolbarTerminalBinding((RelativeLayout) rootView, textTerminalName, toolbar, view);
    }
    // Converts the failed lookup's id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
