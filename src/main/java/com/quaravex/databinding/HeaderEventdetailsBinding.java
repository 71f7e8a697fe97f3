/*
 * Binds header_eventdetails, rooted at a LinearLayout, to a ShapeableImageView, a RelativeLayout
 * and two TextViews found by id. inflate builds the tree and hands the root to bind. bind resolves
 * the children in order and builds the binding only when every one exists; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class HeaderEventdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageEvent;

  @NonNull
  public final RelativeLayout imageHeaderContainer;

  @NonNull
  public final TextView textEventNameDate;

  @NonNull
  public final TextView textEventNameStat;

  /**
   * Stores the views exactly as bind found them; no check happens here.
   */
  private HeaderEventdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageEvent, @NonNull RelativeLayout imageHeaderContainer,
      @NonNull TextView textEventNameDate, @NonNull TextView textEventNameStat) {
    this.rootView = rootView;
    this.imageEvent = imageEvent;
    this.imageHeaderContainer = imageHeaderContainer;
    this.textEventNameDate = textEventNameDate;
    this.textEventNameStat = textEventNameStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEventdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEventdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout root, not parent, because attachToRoot is false. The manual
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_eventdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEventdetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // imageEvent is tried before image_header_container, so when both are absent the message names
    // imageEvent.
    missingId: {
      id = R.id.imageEvent;
      ShapeableImageView imageEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageEvent == null) {
        break missingId;
      }

      id = R.id.image_header_container;
      RelativeLayout imageHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageHeaderContainer == null) {
        break missingId;
      }

      id = R.id.textEventNameDate;
      TextView textEventNameDate = ViewBindings.findChildViewById(rootView, id);
      if (textEventNameDate == null) {
        break missingId;
      }

      id = R.id.textEventNameStat;
      TextView textEventNameStat = ViewBindings.findChildViewById(rootView, id);
      if (textEventNameStat == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException when bind is given a tree whose root
      // is another type.
      return new HeaderEventdetailsBinding((LinearLayout) rootView, imageEvent, imageHeaderContainer,
          textEventNameDate, textEventNameStat);
    }
    // id is the one from the failed step; getResourceName turns it into package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
