/*
 * Binds the user_imageview layout: a LinearLayout root with two required CircleImageView children.
 * inflate builds the tree, optionally attaches it to a parent, and calls bind. bind looks up
 * attendeeLikeOrFollow and then profileImage, throwing a NullPointerException that names the first
 * id it cannot find.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserImageviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the layout must declare that class for this id.
   */
  @NonNull
  public final CircleImageView attendeeLikeOrFollow;

  @NonNull
  public final CircleImageView profileImage;

  private UserImageviewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView attendeeLikeOrFollow, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.attendeeLikeOrFollow = attendeeLikeOrFollow;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater for layout params; attaching is left to addView below,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static UserImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserImageviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // If attendeeLikeOrFollow is missing, id stays R.id.attendeeLikeOrFollow and profileImage is
    // never searched; if only profileImage is missing, id is R.id.profileImage when the block is
    // left.
    missingId: {
      id = R.id.attendeeLikeOrFollow;
      CircleImageView attendeeLikeOrFollow = ViewBindings.findChildViewById(rootView, id);
      if (attendeeLikeOrFollow == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout.
      return new UserImageviewBinding((LinearLayout) rootView, attendeeLikeOrFollow, profileImage);
    }
    // Only reached by a break, so the message names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
