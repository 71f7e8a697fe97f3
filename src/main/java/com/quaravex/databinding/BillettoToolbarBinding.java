/*
 * Binds a toolbar layout whose root is an app bar layout containing one toolbar. It can be
 * inflated alone or attached to a parent, and bind exposes the root under two names.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.appbar.AppBarLayout;

public final class BillettoToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Refers to the same view as rootView, set from the root in bind.
   */
  @NonNull
  public final AppBarLayout toolbarAppBarLayout;

  private BillettoToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarAppBarLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarAppBarLayout = toolbarAppBarLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillettoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillettoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the app bar itself is returned; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.billetto_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillettoToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Taken from the root instead of searched for by id, so only the toolbar lookup above can
      // fail.
      AppBarLayout toolbarAppBarLayout = (AppBarLayout) rootView;

      // Passing the root twice keeps getRoot and toolbarAppBarLayout pointing at one object.
      return new BillettoToolbarBinding((AppBarLayout) rootView, toolbar, toolbarAppBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
