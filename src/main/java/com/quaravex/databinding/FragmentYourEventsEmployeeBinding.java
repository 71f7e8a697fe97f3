/*
 * Binds fragment_your_events_employee, whose root is a CoordinatorLayout, to a SwipeRefreshLayout,
 * a ListView and a Toolbar. inflate creates the tree and passes its root to bind. bind checks each
 * id in turn and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FragmentYourEventsEmployeeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout activeEventsContainer;

  @NonNull
  public final ListView listViewEmployeeEvents;

  @NonNull
  public final Toolbar toolbar;

  private FragmentYourEventsEmployeeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout activeEventsContainer,
      @NonNull ListView listViewEmployeeEvents, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activeEventsContainer = activeEventsContainer;
    this.listViewEmployeeEvents = listViewEmployeeEvents;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourEventsEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourEventsEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root and not parent. It is added to
    // parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_your_events_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourEventsEmployeeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Checks run in the order activeEventsContainer, listView_employee_events, toolbar. If only
    // toolbar is absent, both earlier lookups succeed and the message names toolbar.
    missingId: {
      id = R.id.activeEventsContainer;
      SwipeRefreshLayout activeEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeEventsContainer == null) {
        break missingId;
      }

      id = R.id.listView_employee_events;
      ListView listViewEmployeeEvents = ViewBindings.findChildViewById(rootView, id);
      if (listViewEmployeeEvents == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException if the view passed to bind has a
      // different root type.
      return new FragmentYourEventsEmployeeBinding((CoordinatorLayout) rootView,
          activeEventsContainer, listViewEmployeeEvents, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
