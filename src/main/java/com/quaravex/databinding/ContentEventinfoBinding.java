/*
 * Wraps the content_eventinfo layout, whose RelativeLayout root exposes no child views, so bind
 * only checks the root for null and casts it.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaravex.R;

public final class ContentEventinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stores only the root; there are no child references to fill.
   */
  private ContentEventinfoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_eventinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventinfoBinding bind(@NonNull View rootView) {
    // Explicit check, because no child lookup touches rootView and casting null succeeds in Java;
    // without it a null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a type other than RelativeLayout fails here with ClassCastException.
    return new ContentEventinfoBinding((RelativeLayout) rootView);
  }
}
