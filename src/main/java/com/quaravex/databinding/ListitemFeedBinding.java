/*
 * Binds the feed row layout: a LinearLayout root and eight descendants, namely two background
 * ImageViews, a RelativeLayout, two CircleImageViews from the circleimageview library and three
 * TextViews. Either inflate overload inflates the layout and delegates to bind. bind looks up the
 * eight ids one after another and stops at the first that returns null. That stop becomes a
 * NullPointerException naming the resource, so a binding exists only when every field is set.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListitemFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewBackground2;

  /**
   * Typed RelativeLayout; bind assigns the lookup result for R.id.linearBackground to this type,
   * so the view with that id must be a RelativeLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearBackground;

  @NonNull
  public final TextView nameAndAction;

  /**
   * Both profile views use CircleImageView, so the views with these ids in the layout must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImageFeed;

  @NonNull
  public final CircleImageView targetProfileImageFeed;

  @NonNull
  public final TextView textViewDateAndLocation;

  @NonNull
  public final TextView textViewName;

  private ListitemFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBackground, @NonNull ImageView imageViewBackground2,
      @NonNull RelativeLayout linearBackground, @NonNull TextView nameAndAction,
      @NonNull CircleImageView profileImageFeed, @NonNull CircleImageView targetProfileImageFeed,
      @NonNull TextView textViewDateAndLocation, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewBackground = imageViewBackground;
    this.imageViewBackground2 = imageViewBackground2;
    this.linearBackground = linearBackground;
    this.nameAndAction = nameAndAction;
    this.profileImageFeed = profileImageFeed;
    this.targetProfileImageFeed = targetProfileImageFeed;
    this.textViewDateAndLocation = textViewDateAndLocation;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; addView below does the attaching, and it throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.listitem_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order; if imageViewBackground and textViewName are both
      // missing, the message names imageViewBackground.
      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.imageViewBackground2;
      ImageView imageViewBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground2 == null) {
        break missingId;
      }

      id = R.id.linearBackground;
      RelativeLayout linearBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearBackground == null) {
        break missingId;
      }

      id = R.id.nameAndAction;
      TextView nameAndAction = ViewBindings.findChildViewById(rootView, id);
      if (nameAndAction == null) {
        break missingId;
      }

      id = R.id.profileImageFeed;
      CircleImageView profileImageFeed = ViewBindings.findChildViewById(rootView, id);
      if (profileImageFeed == null) {
        break missingId;
      }

      id = R.id.targetProfileImageFeed;
      CircleImageView targetProfileImageFeed = ViewBindings.findChildViewById(rootView, id);
      if (targetProfileImageFeed == null) {
        break missingId;
      }

      id = R.id.textViewDateAndLocation;
      TextView textViewDateAndLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateAndLocation == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups, so a missing view is reported before a
      // wrong root type would be.
      return new ListitemFeedBinding((LinearLayout) rootView, imageViewBackground,
          imageViewBackground2, linearBackground, nameAndAction, profileImageFeed,
          targetProfileImageFeed, textViewDateAndLocation, textViewName);
    }
    // id keeps whichever of the eight lookups broke out, so the message gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
