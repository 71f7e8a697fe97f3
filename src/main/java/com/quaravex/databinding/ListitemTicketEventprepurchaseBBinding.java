/*
 * Wraps a ticket pre-purchase row that has a header layout, a header picture and a ticket type
 * text. The inflate overloads create the row unattached, optionally add it to parent, and pass it
 * to bind, which resolves the three views by id and throws at the first missing one. The ids match
 * the first, second and last lookups of ListitemTicketEventprepurchaseBinding, which also requires
 * ticketName and ticketPrice. So a row of this layout cannot be bound by that class, but that
 * class's row can be bound here.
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

public final class ListitemTicketEventprepurchaseBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ticketItemHeaderpic;

  @NonNull
  public final TextView ticketType;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ListitemTicketEventprepurchaseBBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerView, @NonNull ImageView ticketItemHeaderpic,
      @NonNull TextView ticketType) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ticketItemHeaderpic = ticketItemHeaderpic;
    this.ticketType = ticketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTicketEventprepurchaseBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTicketEventprepurchaseBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself and bind searches the row, not
    // parent.
    View root = inflater.inflate(R.layout.listitem_ticket_eventprepurchase_b, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTicketEventprepurchaseBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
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

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ListitemTicketEventprepurchaseBBinding((LinearLayout) rootView, headerView,
          ticketItemHeaderpic, ticketType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
