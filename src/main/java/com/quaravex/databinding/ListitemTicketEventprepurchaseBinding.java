/*
 * Wraps a ticket pre-purchase row and exposes its header layout, header picture, and ticket name,
 * price and type texts. Both inflate overloads end in bind, which resolves the five views by id in
 * order and throws NullPointerException naming the first that is absent. Only when all are present
 * does the private constructor run, so every field is non-null. bind is also the entry point for
 * rows that were inflated elsewhere.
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

public final class ListitemTicketEventprepurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ticketItemHeaderpic;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketType;

  /**
   * Private, so bind is the only source of instances.
   */
  private ListitemTicketEventprepurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerView, @NonNull ImageView ticketItemHeaderpic,
      @NonNull TextView ticketName, @NonNull TextView ticketPrice, @NonNull TextView ticketType) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ticketItemHeaderpic = ticketItemHeaderpic;
    this.ticketName = ticketName;
    this.ticketPrice = ticketPrice;
    this.ticketType = ticketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTicketEventprepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTicketEventprepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the inflater return the row itself; with true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.listitem_ticket_eventprepurchase, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTicketEventprepurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so on a break the message reports the view that failed rather
    // than one found earlier.
    missingId: {
      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ticket_item_headerpic;
      ImageView ticketItemHeaderpic = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemHeaderpic == null) {
        break missingId;
      }

      // A row containing only header_view, ticket_item_headerpic and ticketType stops here, and
      // the message names ticketName.
      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ListitemTicketEventprepurchaseBinding((LinearLayout) rootView, headerView,
          ticketItemHeaderpic, ticketName, ticketPrice, ticketType);
    }
    // Reached only through a break; getResourceName turns id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
