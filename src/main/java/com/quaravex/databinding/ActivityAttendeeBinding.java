/*
 * Gives typed access to the attendee layout's RecyclerView, SwipeRefreshLayout and Toolbar. The
 * inflate overloads build the tree from R.layout.activity_attendee and hand its root to bind. bind
 * looks the three children up by id and either returns a complete binding or throws naming the
 * first missing id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ActivityAttendeeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listviewAttendeeFull;

  @NonNull
  public final SwipeRefreshLayout searchcontainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAttendeeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listviewAttendeeFull,
      @NonNull SwipeRefreshLayout searchcontainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listviewAttendeeFull = listviewAttendeeFull;
    this.searchcontainer = searchcontainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached and its root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and bound; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_attendee, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run list, refresh container, toolbar; with the list and toolbar both absent, only
      // R.id.listview_attendee_full is named.
      id = R.id.listview_attendee_full;
      RecyclerView listviewAttendeeFull = ViewBindings.findChildViewById(rootView, id);
      if (listviewAttendeeFull == null) {
        break missingId;
      }

      id = R.id.searchcontainer;
      SwipeRefreshLayout searchcontainer = ViewBindings.findChildViewById(rootView, id);
      if (searchcontainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another type throws ClassCastException, but only
      // once all three children were found.
      return new ActivityAttendeeBinding((CoordinatorLayout) rootView, listviewAttendeeFull,
          searchcontainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
