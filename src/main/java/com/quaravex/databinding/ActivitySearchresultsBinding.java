/*
 * Binds the search results screen's layout to typed references: inflate builds the
 * activity_searchresults views, and bind finds seven child views by id under the root and passes
 * them to the private constructor, with the root cast to CoordinatorLayout. The binding holds only
 * final view references, so it does no lookups after construction. Any absent id stops bind with a
 * NullPointerException naming that id's resource, so callers get either a complete binding or an
 * exception.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ActivitySearchresultsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView listViewCalendarHeader;

  @NonNull
  public final RecyclerView listviewBrowse;

  @NonNull
  public final LinearLayout nothingFoundMessageContainer;

  @NonNull
  public final TextView nothingFoundMessageTextView;

  @NonNull
  public final TextView nothingFoundSmiley;

  @NonNull
  public final SwipeRefreshLayout searchcontainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every view has been found, so each field is non-null as
   * its annotation states.
   */
  private ActivitySearchresultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView listViewCalendarHeader, @NonNull RecyclerView listviewBrowse,
      @NonNull LinearLayout nothingFoundMessageContainer,
      @NonNull TextView nothingFoundMessageTextView, @NonNull TextView nothingFoundSmiley,
      @NonNull SwipeRefreshLayout searchcontainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listViewCalendarHeader = listViewCalendarHeader;
    this.listviewBrowse = listviewBrowse;
    this.nothingFoundMessageContainer = nothingFoundMessageContainer;
    this.nothingFoundMessageTextView = nothingFoundMessageTextView;
    this.nothingFoundSmiley = nothingFoundSmiley;
    this.searchcontainer = searchcontainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchresultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchresultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which bind needs; the parent still supplies layout params. Attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_searchresults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchresultsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each lookup writes id before searching, so after a break id holds the first view that was
    // not found and later ids go unchecked; if listview_browse is absent, id is
    // R.id.listview_browse and nothingFoundMessageContainer is never searched.
    missingId: {
      id = R.id.listView_calendar_header;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      TextView listViewCalendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (listViewCalendarHeader == null) {
        break missingId;
      }

      id = R.id.listview_browse;
      RecyclerView listviewBrowse = ViewBindings.findChildViewById(rootView, id);
      if (listviewBrowse == null) {
        break missingId;
      }

      id = R.id.nothingFoundMessageContainer;
      LinearLayout nothingFoundMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundMessageContainer == null) {
        break missingId;
      }

      id = R.id.nothingFoundMessageTextView;
      TextView nothingFoundMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundMessageTextView == null) {
        break missingId;
      }

      id = R.id.nothingFoundSmiley;
      TextView nothingFoundSmiley = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundSmiley == null) {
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

      // The root is cast only after all lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here, not the missing-view error.
      return new ActivitySearchresultsBinding((CoordinatorLayout) rootView, listViewCalendarHeader,
          listviewBrowse, nothingFoundMessageContainer, nothingFoundMessageTextView,
          nothingFoundSmiley, searchcontainer, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
