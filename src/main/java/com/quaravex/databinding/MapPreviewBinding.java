/*
 * Binds a LinearLayout root with one image view and two text views, giving callers typed fields in
 * place of repeated lookups. inflate creates the view tree and hands its root to bind, and bind is
 * also used directly for a tree inflated elsewhere. bind checks the three children in declared
 * order and returns a binding only when all exist, otherwise throwing a NullPointerException with
 * the missing id's resource name.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class MapPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView previewEventImage;

  @NonNull
  public final TextView previewEventStart;

  @NonNull
  public final TextView previewEventTitle;

  private MapPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView previewEventImage,
      @NonNull TextView previewEventStart, @NonNull TextView previewEventTitle) {
    this.rootView = rootView;
    this.previewEventImage = previewEventImage;
    this.previewEventStart = previewEventStart;
    this.previewEventTitle = previewEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and attaching is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.map_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error message.
    int id;
    missingId: {
      id = R.id.previewEventImage;
      ImageView previewEventImage = ViewBindings.findChildViewById(rootView, id);
      if (previewEventImage == null) {
        break missingId;
      }

      id = R.id.previewEventStart;
      TextView previewEventStart = ViewBindings.findChildViewById(rootView, id);
      if (previewEventStart == null) {
        break missingId;
      }

      id = R.id.previewEventTitle;
      TextView previewEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewEventTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MapPreviewBinding((LinearLayout) rootView, previewEventImage, previewEventStart,
          previewEventTitle);
    }
    // id is whatever the last lookup set, so a missing previewEventStart reports that id and
    // previewEventTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
