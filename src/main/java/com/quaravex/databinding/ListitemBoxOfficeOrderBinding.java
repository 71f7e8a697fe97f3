/*
 * Binds the box office order row: a LinearLayout root holding seven TextViews for amount, date,
 * email, order id, payment, refundable and terminal name. The inflate overloads produce the view
 * and bind fills the fields. bind can also take a view inflated elsewhere, as long as its root is
 * a LinearLayout and it has every id below. Construction is all-or-nothing: one absent child
 * aborts with an exception and leaves no partial binding.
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

public final class ListitemBoxOfficeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView refundable;

  @NonNull
  public final TextView terminalName;

  private ListitemBoxOfficeOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView email, @NonNull TextView orderId,
      @NonNull TextView payment, @NonNull TextView refundable, @NonNull TextView terminalName) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.email = email;
    this.orderId = orderId;
    this.payment = payment;
    this.refundable = refundable;
    this.terminalName = terminalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBoxOfficeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBoxOfficeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent's layout params; the manual addView afterwards does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_box_office_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBoxOfficeOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: if both amount and date are absent, only
      // amount is named.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Resource ids use snake_case here while fields use camelCase, so the field name alone does
      // not give the id to search for.
      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.refundable;
      TextView refundable = ViewBindings.findChildViewById(rootView, id);
      if (refundable == null) {
        break missingId;
      }

      id = R.id.terminal_name;
      TextView terminalName = ViewBindings.findChildViewById(rootView, id);
      if (terminalName == null) {
        break missingId;
      }

      return new ListitemBoxOfficeOrderBinding((LinearLayout) rootView, amount, date, email, orderId,
          payment, refundable, terminalName);
    }
    // Each break leaves id set to the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
