/*
 * Wraps one inflated LinearLayout row and hands out typed references to its two image buttons and
 * three text views, so callers need not look them up again. Both inflate overloads end in bind,
 * which is also the way in for a row inflated elsewhere. bind searches the root's children for
 * each required id in turn and calls the private constructor only when all five are found.
 * Otherwise the first missing id is reported by name in a NullPointerException, so a returned
 * binding never holds an absent view.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListitemTillTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonAdd;

  @NonNull
  public final ImageButton buttonRemoveAccept;

  @NonNull
  public final TextView noneAvailable;

  @NonNull
  public final TextView registerPrice;

  @NonNull
  public final TextView registerType;

  private ListitemTillTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonAdd, @NonNull ImageButton buttonRemoveAccept,
      @NonNull TextView noneAvailable, @NonNull TextView registerPrice,
      @NonNull TextView registerType) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonRemoveAccept = buttonRemoveAccept;
    this.noneAvailable = noneAvailable;
    this.registerPrice = registerPrice;
    this.registerType = registerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTillTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTillTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself rather than the parent, which bind
    // needs; the parent, when given, still supplies the root's layout params, and attachToParent
    // true needs it to be non-null.
    View root = inflater.inflate(R.layout.listitem_till_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTillTicketsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error message.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonRemoveAccept;
      ImageButton buttonRemoveAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveAccept == null) {
        break missingId;
      }

      id = R.id.noneAvailable;
      TextView noneAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noneAvailable == null) {
        break missingId;
      }

      id = R.id.registerPrice;
      TextView registerPrice = ViewBindings.findChildViewById(rootView, id);
      if (registerPrice == null) {
        break missingId;
      }

      id = R.id.registerType;
      TextView registerType = ViewBindings.findChildViewById(rootView, id);
      if (registerType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ListitemTillTicketsBinding((LinearLayout) rootView, buttonAdd, buttonRemoveAccept,
          noneAvailable, registerPrice, registerType);
    }
    // Reached only through a break, so id holds the first absent view in search order: if
    // buttonAdd and buttonRemoveAccept exist but noneAvailable does not, the message names
    // noneAvailable and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
