/*
 * Binds the fragment_tickets layout, a FrameLayout root containing a ListView, a
 * SwipeRefreshLayout and a Toolbar, to three final fields. inflate produces the tree and passes
 * its root to bind, which looks up the three ids in order and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listViewTickets;

  @NonNull
  public final SwipeRefreshLayout ticketsContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTicketsBinding(@NonNull FrameLayout rootView, @NonNull ListView listViewTickets,
      @NonNull SwipeRefreshLayout ticketsContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listViewTickets = listViewTickets;
    this.ticketsContainer = ticketsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind, while the parent, when given,
    // still shapes its layout parameters; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here to the error path with id set to the failing lookup's id,
    // e.g. the toolbar id if only the toolbar is missing.
    missingId: {
      id = R.id.listView_tickets;
      ListView listViewTickets = ViewBindings.findChildViewById(rootView, id);
      if (listViewTickets == null) {
        break missingId;
      }

      id = R.id.tickets_container;
      SwipeRefreshLayout ticketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three views are found.
      return new FragmentTicketsBinding((FrameLayout) rootView, listViewTickets, ticketsContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
