/*
 * Binds the browse square layout: four child views found by id, plus the LinearLayout root, which
 * is also exposed as linearBackground. The inflate overloads build the view tree and defer to
 * bind. bind fails with a NullPointerException naming the first of the four ids it cannot find.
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

public final class ListitemBrowseSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final ImageView imageCatIcon;

  @NonNull
  public final ImageView imageTicketGradient;

  @NonNull
  public final ImageView imageViewCatImage;

  /**
   * Same object as getRoot(); bind assigns the root to it rather than searching, so it can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout linearBackground;

  private ListitemBrowseSquareBinding(@NonNull LinearLayout rootView, @NonNull TextView catName,
      @NonNull ImageView imageCatIcon, @NonNull ImageView imageTicketGradient,
      @NonNull ImageView imageViewCatImage, @NonNull LinearLayout linearBackground) {
    this.rootView = rootView;
    this.catName = catName;
    this.imageCatIcon = imageCatIcon;
    this.imageTicketGradient = imageTicketGradient;
    this.imageViewCatImage = imageViewCatImage;
    this.linearBackground = linearBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBrowseSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBrowseSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_browse_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBrowseSquareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // If several children are absent, catName is the one reported because it is searched first.
      id = R.id.catName;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.imageCatIcon;
      ImageView imageCatIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCatIcon == null) {
        break missingId;
      }

      id = R.id.imageTicketGradient;
      ImageView imageTicketGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageTicketGradient == null) {
        break missingId;
      }

      id = R.id.imageViewCatImage;
      ImageView imageViewCatImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCatImage == null) {
        break missingId;
      }

      // The root fills the linearBackground role, so no id is looked up; if the root is another
      // type, the cast throws ClassCastException rather than the missing-view exception.
      LinearLayout linearBackground = (LinearLayout) rootView;

      return new ListitemBrowseSquareBinding((LinearLayout) rootView, catName, imageCatIcon,
          imageTicketGradient, imageViewCatImage, linearBackground);
    }
    // id holds the last lookup attempted, one of the four above, since the root assignment never
    // breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
