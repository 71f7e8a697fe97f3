/*
 * Wraps one notification row and exposes typed references to its circular image and its timestamp
 * and title text views. Both inflate overloads end in bind, and callers holding an already
 * inflated row can call bind directly. bind looks up each child by id, stops at the first one that
 * is absent, and only then builds an instance through the private constructor. The stored
 * references are final and never change after that.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListitemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance and every reference has passed its null
   * check before it is stored.
   */
  private ListitemNotificationBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView image,
      @NonNull TextView timestamp, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.timestamp = timestamp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater still takes layout params from parent but returns the
    // row itself; passing true would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.listitem_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the view that
    // was missing for the message below.
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ListitemNotificationBinding((LinearLayout) rootView, image, timestamp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
