/*
 * Binds the till orders layout's views to typed fields so callers can use them without repeated
 * lookups. The inflate overloads create the layout and pass its root to bind, and bind can also
 * wrap a tree that already exists. bind throws a NullPointerException naming the first required id
 * it cannot find, so a returned binding has every field set. tillOrdersContainer is the root
 * LinearLayout itself.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FragmentTillOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout orderSwiperefresh;

  @NonNull
  public final LinearLayout tillOrdersContainer;

  @NonNull
  public final ListView tillOrdersListview;

  private FragmentTillOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout orderSwiperefresh, @NonNull LinearLayout tillOrdersContainer,
      @NonNull ListView tillOrdersListview) {
    this.rootView = rootView;
    this.orderSwiperefresh = orderSwiperefresh;
    this.tillOrdersContainer = tillOrdersContainer;
    this.tillOrdersListview = tillOrdersListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTillOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTillOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return parent instead of the new root,
    // and bind needs the new root. parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_till_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTillOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.order_swiperefresh;
      SwipeRefreshLayout orderSwiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderSwiperefresh == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, but only after the refresh layout lookup has passed.
      LinearLayout tillOrdersContainer = (LinearLayout) rootView;

      id = R.id.till_orders_listview;
      ListView tillOrdersListview = ViewBindings.findChildViewById(rootView, id);
      if (tillOrdersListview == null) {
        break missingId;
      }

      return new FragmentTillOrdersBinding((LinearLayout) rootView, orderSwiperefresh,
          tillOrdersContainer, tillOrdersListview);
    }
    // A missing till_orders_listview, for example, leaves id at R.id.till_orders_listview, so the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
