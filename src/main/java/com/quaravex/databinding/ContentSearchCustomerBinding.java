/*
 * Binds the content_search_customer layout, whose root is a SwipeRefreshLayout, to typed fields.
 * inflate builds the view tree and passes its root to bind, which finds the list, offline icon and
 * last-sync text by id and wraps them with the root in one holder. A missing child raises a
 * NullPointerException naming its id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ContentSearchCustomerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ExpandableListView expandableListTickets;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final TextView textLastSync;

  /**
   * Holds the root itself, so this field and getRoot return the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout ticketsContainer;

  private ContentSearchCustomerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ExpandableListView expandableListTickets, @NonNull ImageView offlineIcon,
      @NonNull TextView textLastSync, @NonNull SwipeRefreshLayout ticketsContainer) {
    this.rootView = rootView;
    this.expandableListTickets = expandableListTickets;
    this.offlineIcon = offlineIcon;
    this.textLastSync = textLastSync;
    this.ticketsContainer = ticketsContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false gives the inflated root layout params for parent, yet
   * returns the root rather than parent, which is what bind needs. The optional attach happens
   * afterwards with addView.
   */
  @NonNull
  public static ContentSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_search_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchCustomerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first absent view, so id at the throw is that
    // view's id.
    missingId: {
      id = R.id.expandable_list_tickets;
      ExpandableListView expandableListTickets = ViewBindings.findChildViewById(rootView, id);
      if (expandableListTickets == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.textLastSync;
      TextView textLastSync = ViewBindings.findChildViewById(rootView, id);
      if (textLastSync == null) {
        break missingId;
      }

      // There is no lookup for the container because it is the root. This cast fails with
      // ClassCastException if the layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout ticketsContainer = (SwipeRefreshLayout) rootView;

      return new ContentSearchCustomerBinding((SwipeRefreshLayout) rootView, expandableListTickets,
          offlineIcon, textLastSync, ticketsContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
