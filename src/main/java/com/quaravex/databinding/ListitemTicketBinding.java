/*
 * Wraps one ticket row and exposes the event name, ticket images, order id texts, time, type and
 * three RelativeLayouts for one, two, and three or more tickets. The inflate overloads inflate the
 * row unattached, optionally add it to parent, and pass it to bind. bind looks up each of the ten
 * views by id in a fixed order and throws NullPointerException naming the first one absent. Only a
 * complete set produces an instance, so callers can use every field without null checks.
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

public final class ListitemTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final ImageView imageTicket;

  @NonNull
  public final ImageView imageTicketGradient;

  /**
   * oneTicket, twoTickets and threeOrMoreTickets are all required; bind fails unless the row
   * contains all three, whichever one the caller later shows.
   */
  @NonNull
  public final RelativeLayout oneTicket;

  @NonNull
  public final RelativeLayout threeOrMoreTickets;

  @NonNull
  public final TextView ticketOrderid;

  @NonNull
  public final TextView ticketOrderidText;

  @NonNull
  public final TextView ticketTime;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final RelativeLayout twoTickets;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * succeeds.
   */
  private ListitemTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView eventName,
      @NonNull ImageView imageTicket, @NonNull ImageView imageTicketGradient,
      @NonNull RelativeLayout oneTicket, @NonNull RelativeLayout threeOrMoreTickets,
      @NonNull TextView ticketOrderid, @NonNull TextView ticketOrderidText,
      @NonNull TextView ticketTime, @NonNull TextView ticketType,
      @NonNull RelativeLayout twoTickets) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.imageTicket = imageTicket;
    this.imageTicketGradient = imageTicketGradient;
    this.oneTicket = oneTicket;
    this.threeOrMoreTickets = threeOrMoreTickets;
    this.ticketOrderid = ticketOrderid;
    this.ticketOrderidText = ticketOrderidText;
    this.ticketTime = ticketTime;
    this.ticketType = ticketType;
    this.twoTickets = twoTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the row and not parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.listitem_ticket, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so after a break id still names the view that
    // was missing.
    missingId: {
      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.imageTicket;
      ImageView imageTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageTicket == null) {
        break missingId;
      }

      id = R.id.imageTicketGradient;
      ImageView imageTicketGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageTicketGradient == null) {
        break missingId;
      }

      id = R.id.oneTicket;
      RelativeLayout oneTicket = ViewBindings.findChildViewById(rootView, id);
      if (oneTicket == null) {
        break missingId;
      }

      // threeOrMoreTickets is checked before twoTickets, so a row containing only oneTicket fails
      // here and the message names threeOrMoreTickets.
      id = R.id.threeOrMoreTickets;
      RelativeLayout threeOrMoreTickets = ViewBindings.findChildViewById(rootView, id);
      if (threeOrMoreTickets == null) {
        break missingId;
      }

      id = R.id.ticket_orderid;
      TextView ticketOrderid = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderid == null) {
        break missingId;
      }

      id = R.id.ticket_orderid_text;
      TextView ticketOrderidText = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderidText == null) {
        break missingId;
      }

      id = R.id.ticket_time;
      TextView ticketTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketTime == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.twoTickets;
      RelativeLayout twoTickets = ViewBindings.findChildViewById(rootView, id);
      if (twoTickets == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ListitemTicketBinding((LinearLayout) rootView, eventName, imageTicket,
          imageTicketGradient, oneTicket, threeOrMoreTickets, ticketOrderid, ticketOrderidText,
          ticketTime, ticketType, twoTickets);
    }
    // Only the first missing id is reported; views later in the order are never looked up once a
    // break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
