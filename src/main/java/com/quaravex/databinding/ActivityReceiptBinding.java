/*
 * View binding for the receipt layout: event image, title, time and location, order texts, two
 * buttons, and two recommendation lists with their headings. The no-parent inflate calls the
 * three-argument one, which inflates the layout and passes the root to bind. bind resolves the
 * twelve required children one after another, in the order their fields are declared. It either
 * returns a binding with every field set or throws a NullPointerException carrying the resource
 * name of the first view it could not find. A binding holds references only and adds no behaviour.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

/**
 * Holds the views of the activity_receipt layout, whose root is a ScrollView; every field is
 * non-null once bind returns.
 */
public final class ActivityReceiptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final Button goToTicketsButton;

  @NonNull
  public final TextView orderCompletedText;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final RecyclerView sameOrganizerRecyclerView;

  @NonNull
  public final TextView sameOrganizerText;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final RecyclerView similarEventsRecyclerView;

  @NonNull
  public final TextView similarEventsText;

  private ActivityReceiptBinding(@NonNull ScrollView rootView, @NonNull ImageView eventImage,
      @NonNull TextView eventLocation, @NonNull TextView eventTime, @NonNull TextView eventTitle,
      @NonNull Button goToTicketsButton, @NonNull TextView orderCompletedText,
      @NonNull TextView orderId, @NonNull RecyclerView sameOrganizerRecyclerView,
      @NonNull TextView sameOrganizerText, @NonNull Button shareButton,
      @NonNull RecyclerView similarEventsRecyclerView, @NonNull TextView similarEventsText) {
    this.rootView = rootView;
    this.eventImage = eventImage;
    this.eventLocation = eventLocation;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.goToTicketsButton = goToTicketsButton;
    this.orderCompletedText = orderCompletedText;
    this.orderId = orderId;
    this.sameOrganizerRecyclerView = sameOrganizerRecyclerView;
    this.sameOrganizerText = sameOrganizerText;
    this.shareButton = shareButton;
    this.similarEventsRecyclerView = similarEventsRecyclerView;
    this.similarEventsText = similarEventsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the method below with no parent. The root then gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets the parent's layout params apply without adding the view. addView
    // below adds it only when the caller asks, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When one fails, the break leaves id on that view's id,
    // so the message after the block names the first missing view and not a later one.
    missingId: {
      id = R.id.eventImage;
      // findChildViewById searches the root's descendants. A view with the same id that is not
      // under rootView does not count.
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.goToTicketsButton;
      Button goToTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToTicketsButton == null) {
        break missingId;
      }

      id = R.id.orderCompletedText;
      TextView orderCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletedText == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.sameOrganizerRecyclerView;
      RecyclerView sameOrganizerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sameOrganizerRecyclerView == null) {
        break missingId;
      }

      id = R.id.sameOrganizerText;
      TextView sameOrganizerText = ViewBindings.findChildViewById(rootView, id);
      if (sameOrganizerText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.similarEventsRecyclerView;
      RecyclerView similarEventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (similarEventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.similarEventsText;
      TextView similarEventsText = ViewBindings.findChildViewById(rootView, id);
      if (similarEventsText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, matching the type getRoot
      // declares.
      return new ActivityReceiptBinding((ScrollView) rootView, eventImage, eventLocation, eventTime,
          eventTitle, goToTicketsButton, orderCompletedText, orderId, sameOrganizerRecyclerView,
          sameOrganizerText, shareButton, similarEventsRecyclerView, similarEventsText);
    }
    // For example, if the image and location are found but eventTime is missing, id still holds
    // R.id.eventTime and the message ends with its package:id/eventTime name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
