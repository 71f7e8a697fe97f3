/*
 * Binds the toolbar_till layout: a RelativeLayout root holding an ImageButton, an AppBarLayout, a
 * TextView and a Toolbar, all required. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up buttonTillBack, include, textView and toolbar in that order and throws a
 * NullPointerException naming the first missing id. On success the binding holds all four children
 * and returns the root from getRoot.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarTillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonTillBack;

  /**
   * An AppBarLayout found under the id include; it is looked up like any other child, so it must
   * sit below the root rather than be the root.
   */
  @NonNull
  public final AppBarLayout include;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarTillBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonTillBack, @NonNull AppBarLayout include,
      @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonTillBack = buttonTillBack;
    this.include = include;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params only; addView attaches afterwards when
   * attachToParent is true, so parent must be non-null then.
   */
  @NonNull
  public static ToolbarTillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_till, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A null result breaks out of the block with id set to the child being searched, skipping the
    // return. If buttonTillBack and include are found but textView is not, the message names
    // textView and toolbar is not searched.
    missingId: {
      id = R.id.buttonTillBack;
      ImageButton buttonTillBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTillBack == null) {
        break missingId;
      }

      id = R.id.include;
      AppBarLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four children were found by this point; the root must be a RelativeLayout or this cast
      // throws.
      return new ToolbarTillBinding((RelativeLayout) rootView, buttonTillBack, include, textView,
          toolbar);
    }
    // The id from the failed lookup becomes the resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
