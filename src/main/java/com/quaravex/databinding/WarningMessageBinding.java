/*
 * Wraps the warning_message layout, whose LinearLayout root is the only view it holds. No child is
 * looked up, so bind cannot fail on a missing id, only on a null or non-LinearLayout root.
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

public final class WarningMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WarningMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.warning_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningMessageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here with an explicit
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WarningMessageBinding((LinearLayout) rootView);
  }
}
