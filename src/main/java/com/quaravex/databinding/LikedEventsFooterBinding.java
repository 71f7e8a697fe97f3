/*
 * Wraps the liked_events_footer layout, a LinearLayout holding a TextView and a Button. Either
 * inflate overload builds the tree, then bind finds both views by id. A binding is created only if
 * both views are present; otherwise bind throws naming the first one missing.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class LikedEventsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findMoreTextView;

  @NonNull
  public final Button loadMore;

  private LikedEventsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView findMoreTextView, @NonNull Button loadMore) {
    this.rootView = rootView;
    this.findMoreTextView = findMoreTextView;
    this.loadMore = loadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikedEventsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikedEventsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent,
    // while bind still receives the footer root itself. The explicit addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.liked_events_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikedEventsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findMoreTextView is checked before loadMore, so if both are missing the error names
      // findMoreTextView.
      id = R.id.findMoreTextView;
      TextView findMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (findMoreTextView == null) {
        break missingId;
      }

      id = R.id.loadMore;
      Button loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      return new LikedEventsFooterBinding((LinearLayout) rootView, findMoreTextView, loadMore);
    }
    // For example, with findMoreTextView present and loadMore absent, id holds R.id.loadMore here
    // and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
