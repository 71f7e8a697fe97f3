/*
 * Gives typed access to the content_eventdetails layout, whose root is itself a SwipeRefreshLayout
 * holding an ExpandableListView. inflate builds the tree and calls bind. bind takes the refresh
 * layout straight from the root and looks up only the list by id, so it has one point of failure.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ContentEventdetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one root view, so refresh calls on either
   * act on the same widget.
   */
  @NonNull
  public final SwipeRefreshLayout eventDetailsSwiperefresh;

  @NonNull
  public final ExpandableListView expandableListEventstats;

  /**
   * Takes the root twice, once as the private root and once as the public refresh layout.
   */
  private ContentEventdetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout eventDetailsSwiperefresh,
      @NonNull ExpandableListView expandableListEventstats) {
    this.rootView = rootView;
    this.eventDetailsSwiperefresh = eventDetailsSwiperefresh;
    this.expandableListEventstats = expandableListEventstats;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView afterwards requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_eventdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventdetailsBinding bind(@NonNull View rootView) {
    // The root carries this view's id itself, so it is cast rather than searched for; a root that
    // is not a SwipeRefreshLayout raises ClassCastException here.
    SwipeRefreshLayout eventDetailsSwiperefresh = (SwipeRefreshLayout) rootView;

    // With only one child to find there is no labelled block; a miss throws on the spot with the
    // resource name of this id.
    int id = R.id.expandable_list_eventstats;
    ExpandableListView expandableListEventstats = ViewBindings.findChildViewById(rootView, id);
    if (expandableListEventstats == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both root arguments are the same view, cast once more to match the private field's type.
    return new ContentEventdetailsBinding((SwipeRefreshLayout) rootView, eventDetailsSwiperefresh,
        expandableListEventstats);
  }
}
