/*
 * Gives typed access to a ticket_layout tree whose root is a LinearLayout and which holds fifteen
 * required children: a TableRow, a RelativeLayout, a LinearLayout, two ImageViews and ten
 * TextViews. The inflate overloads create the tree, optionally attach it to a parent, and then
 * call bind. bind looks up all fifteen by id in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id. Because the constructor is
 * private and only reached from bind, every public field of a returned instance refers to a view
 * that was found.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class TicketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the snake_case id barcode_qr_layout; field names here are camel-cased forms of the
   * ids, while bind refers to the ids exactly as they appear in R.id.
   */
  @NonNull
  public final TableRow barcodeQrLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout seatingArea;

  /**
   * Unlike most ids in this layout, seatingLabels and seatingTexts are camel-case in R.id, so the
   * lookup in bind uses those spellings rather than snake_case ones.
   */
  @NonNull
  public final TextView seatingLabels;

  @NonNull
  public final TextView seatingTexts;

  @NonNull
  public final ImageView ticketBarcode;

  @NonNull
  public final TextView ticketEventEnd;

  @NonNull
  public final TextView ticketEventName;

  @NonNull
  public final TextView ticketEventStart;

  @NonNull
  public final TextView ticketLocation;

  @NonNull
  public final TextView ticketOrderid;

  @NonNull
  public final TextView ticketOrderidText;

  @NonNull
  public final ImageView ticketQr;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView ticketVenue;

  /**
   * Stores the views as given without checking them; bind is the only caller and passes only views
   * it has already tested for null.
   */
  private TicketLayoutBinding(@NonNull LinearLayout rootView, @NonNull TableRow barcodeQrLayout,
      @NonNull RelativeLayout container, @NonNull LinearLayout seatingArea,
      @NonNull TextView seatingLabels, @NonNull TextView seatingTexts,
      @NonNull ImageView ticketBarcode, @NonNull TextView ticketEventEnd,
      @NonNull TextView ticketEventName, @NonNull TextView ticketEventStart,
      @NonNull TextView ticketLocation, @NonNull TextView ticketOrderid,
      @NonNull TextView ticketOrderidText, @NonNull ImageView ticketQr,
      @NonNull TextView ticketType, @NonNull TextView ticketVenue) {
    this.rootView = rootView;
    this.barcodeQrLayout = barcodeQrLayout;
    this.container = container;
    this.seatingArea = seatingArea;
    this.seatingLabels = seatingLabels;
    this.seatingTexts = seatingTexts;
    this.ticketBarcode = ticketBarcode;
    this.ticketEventEnd = ticketEventEnd;
    this.ticketEventName = ticketEventName;
    this.ticketEventStart = ticketEventStart;
    this.ticketLocation = ticketLocation;
    this.ticketOrderid = ticketOrderid;
    this.ticketOrderidText = ticketOrderidText;
    this.ticketQr = ticketQr;
    this.ticketType = ticketType;
    this.ticketVenue = ticketVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater for layout params only; the view is attached afterwards
   * via addView when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static TicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Each of the fifteen lookups either succeeds or breaks out of this labelled block with id set
    // to the child just searched for; later children are not searched. For example, if
    // ticket_event_end is missing, the six lookups before it succeed, id becomes
    // R.id.ticket_event_end, and the remaining eight are skipped.
    missingId: {
      id = R.id.barcode_qr_layout;
      TableRow barcodeQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeQrLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.seating_area;
      LinearLayout seatingArea = ViewBindings.findChildViewById(rootView, id);
      if (seatingArea == null) {
        break missingId;
      }

      // The id spelling here must match the layout's id exactly, since a renamed id would not
      // resolve in R.id.
      id = R.id.seatingLabels;
      TextView seatingLabels = ViewBindings.findChildViewById(rootView, id);
      if (seatingLabels == null) {
        break missingId;
      }

      id = R.id.seatingTexts;
      TextView seatingTexts = ViewBindings.findChildViewById(rootView, id);
      if (seatingTexts == null) {
        break missingId;
      }

      id = R.id.ticket_barcode;
      ImageView ticketBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketBarcode == null) {
        break missingId;
      }

      id = R.id.ticket_event_end;
      TextView ticketEventEnd = ViewBindings.findChildViewById(rootView, id);
      if (ticketEventEnd == null) {
        break missingId;
      }

      id = R.id.ticket_event_name;
      TextView ticketEventName = ViewBindings.findChildViewById(rootView, id);
      if (ticketEventName == null) {
        break missingId;
      }

      id = R.id.ticket_event_start;
      TextView ticketEventStart = ViewBindings.findChildViewById(rootView, id);
      if (ticketEventStart == null) {
        break missingId;
      }

      id = R.id.ticket_location;
      TextView ticketLocation = ViewBindings.findChildViewById(rootView, id);
      if (ticketLocation == null) {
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

      id = R.id.ticket_qr;
      ImageView ticketQr = ViewBindings.findChildViewById(rootView, id);
      if (ticketQr == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticket_venue;
      TextView ticketVenue = ViewBindings.findChildViewById(rootView, id);
      if (ticketVenue == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the cast requires the layout's
      // top-level view to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new TicketLayoutBinding((LinearLayout) rootView, barcodeQrLayout, container,
          seatingArea, seatingLabels, seatingTexts, ticketBarcode, ticketEventEnd, ticketEventName,
          ticketEventStart, ticketLocation, ticketOrderid, ticketOrderidText, ticketQr, ticketType,
          ticketVenue);
    }
    // id still holds the value from the failed lookup, so the message names the first missing
    // child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
