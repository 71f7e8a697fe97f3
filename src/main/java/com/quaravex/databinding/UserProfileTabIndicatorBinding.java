/*
 * Wraps a user_profile_tab_indicator layout whose only exposed view is its LinearLayout root; no
 * children are looked up. inflate builds the tree, optionally attaches it to a parent, and passes
 * it to bind, which checks for null and casts the root.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaravex.R;

public final class UserProfileTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserProfileTabIndicatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params only, then attaches via addView when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static UserProfileTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileTabIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other type throws a ClassCastException.
    return new UserProfileTabIndicatorBinding((LinearLayout) rootView);
  }
}
