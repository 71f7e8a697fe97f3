/*
 * Binds the listchilditem_search_customer layout, whose root is a RelativeLayout, to typed fields
 * for five required child views. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by ID and throws as soon as one is absent, so a returned instance has
 * every field set to a non-null view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListchilditemSearchCustomerBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView childCustomerOrderID;

   @NonNull
   public final SwitchCompat swtchTicketScan;

   @NonNull
   public final LinearLayout ticketTypesView;

   @NonNull
   public final TextView txtTicketId;

   @NonNull
   public final TextView txtTicketMode;

   /**
    * Private, so instances come only from bind, which runs only after every lookup has returned a
    * view.
    */
   private ListchilditemSearchCustomerBinding(@NonNull RelativeLayout rootView,
       @NonNull TextView childCustomerOrderID, @NonNull SwitchCompat swtchTicketScan,
       @NonNull LinearLayout ticketTypesView, @NonNull TextView txtTicketId,
       @NonNull TextView txtTicketMode) {
      this.rootView = rootView;
      this.childCustomerOrderID = childCustomerOrderID;
      this.swtchTicketScan = swtchTicketScan;
      this.ticketTypesView = ticketTypesView;
      this.txtTicketId = txtTicketId;
      this.txtTicketMode = txtTicketMode;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   /**
    * With a null parent, the inflater has no container to resolve the root's layout parameters
    * against, so the caller sets them when it adds the view.
    */
   @NonNull
   public static ListchilditemSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListchilditemSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when attachToParent is true. The parent only supplies layout
      // parameters, and addView below does the attaching, so bind gets the inflated root rather
      // than the parent. If attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.listchilditem_search_customer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListchilditemSearchCustomerBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so a missing view can be reported by name.
      int id;
      // When a lookup returns null, control breaks out of this block with id still holding that
      // view's ID. The return inside runs only when all five lookups succeed.
      missingId: {
        id = R.id.childCustomerOrderID;
        TextView childCustomerOrderID = ViewBindings.findChildViewById(rootView, id);
        if (childCustomerOrderID == null) {
          break missingId;
        }

        id = R.id.swtch_TicketScan;
        SwitchCompat swtchTicketScan = ViewBindings.findChildViewById(rootView, id);
        if (swtchTicketScan == null) {
          break missingId;
        }

        id = R.id.ticketTypesView;
        LinearLayout ticketTypesView = ViewBindings.findChildViewById(rootView, id);
        if (ticketTypesView == null) {
          break missingId;
        }

        id = R.id.txt_TicketId;
        TextView txtTicketId = ViewBindings.findChildViewById(rootView, id);
        if (txtTicketId == null) {
          break missingId;
        }

        id = R.id.txt_TicketMode;
        TextView txtTicketMode = ViewBindings.findChildViewById(rootView, id);
        if (txtTicketMode == null) {
          break missingId;
        }

        // rootView must be a RelativeLayout here, or the cast throws ClassCastException.
        return new ListchilditemSearchCustomerBinding((RelativeLayout) rootView, childCustomerOrderID,
            swtchTicketScan, ticketTypesView, txtTicketId, txtTicketMode);
      }
      // Example: if only txt_TicketId is absent, the first three lookups succeed and id stays
      // R.id.txt_TicketId. The message carries that ID's full resource name, and txt_TicketMode is
      // never checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
