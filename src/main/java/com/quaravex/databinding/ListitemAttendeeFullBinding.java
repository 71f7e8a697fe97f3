/*
 * Holds typed references to five child views of the attendee row layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each child by id and builds an instance only when all five exist; otherwise it throws, naming
 * the first id it could not find. All fields are final, so a binding stays tied to one view tree
 * for its whole life.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.quaravex.controllers.custom.UserImageView;

public final class ListitemAttendeeFullBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserImageView attendeeProfileImage;

  @NonNull
  public final Button followButton;

  @NonNull
  public final ImageView imageViewCoverImg;

  @NonNull
  public final RelativeLayout linearBackground;

  @NonNull
  public final TextView listName;

  private ListitemAttendeeFullBinding(@NonNull LinearLayout rootView,
      @NonNull UserImageView attendeeProfileImage, @NonNull Button followButton,
      @NonNull ImageView imageViewCoverImg, @NonNull RelativeLayout linearBackground,
      @NonNull TextView listName) {
    this.rootView = rootView;
    this.attendeeProfileImage = attendeeProfileImage;
    this.followButton = followButton;
    this.imageViewCoverImg = imageViewCoverImg;
    this.linearBackground = linearBackground;
    this.listName = listName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAttendeeFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAttendeeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching layout params and never attaches here;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.listitem_attendee_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAttendeeFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent the exception names
      // attendeeProfileImage first.
      id = R.id.attendeeProfileImage;
      UserImageView attendeeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (attendeeProfileImage == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.imageViewCoverImg;
      ImageView imageViewCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoverImg == null) {
        break missingId;
      }

      id = R.id.linearBackground;
      RelativeLayout linearBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearBackground == null) {
        break missingId;
      }

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      return new ListitemAttendeeFullBinding((LinearLayout) rootView, attendeeProfileImage,
          followButton, imageViewCoverImg, linearBackground, listName);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into package:type/name for the message, so a missing followButton is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
