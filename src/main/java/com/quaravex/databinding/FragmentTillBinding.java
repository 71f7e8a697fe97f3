/*
 * Binds the fragment_till layout, with a RelativeLayout root, to typed final fields for two
 * buttons, two lists, two linear layouts, a nested RelativeLayout and a SwipeRefreshLayout.
 * inflate builds the tree and forwards its root to bind, which resolves eight required ids in a
 * fixed order and passes the results to the private constructor. Any absent id stops binding at
 * the first miss with a NullPointerException carrying its resource name; a root that is not a
 * RelativeLayout is only detected after all eight lookups.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FragmentTillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOrders;

  @NonNull
  public final Button buttonToRegister;

  /**
   * Looked up by id among the root's children rather than taken from the root, unlike rootView,
   * which bind casts directly even though both have the same type.
   */
  @NonNull
  public final RelativeLayout interceptLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView listTicketInBasket;

  @NonNull
  public final ListView listTicketTypes;

  @NonNull
  public final SwipeRefreshLayout tillTicketTypesSwiperefresh;

  /**
   * Private; reached only through bind after every view has been checked for null.
   */
  private FragmentTillBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOrders,
      @NonNull Button buttonToRegister, @NonNull RelativeLayout interceptLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ListView listTicketInBasket, @NonNull ListView listTicketTypes,
      @NonNull SwipeRefreshLayout tillTicketTypesSwiperefresh) {
    this.rootView = rootView;
    this.buttonOrders = buttonOrders;
    this.buttonToRegister = buttonToRegister;
    this.interceptLayout = interceptLayout;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.listTicketInBasket = listTicketInBasket;
    this.listTicketTypes = listTicketTypes;
    this.tillTicketTypesSwiperefresh = tillTicketTypesSwiperefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attachToParent true requires a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_till, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id a failure reports: with both buttons missing,
      // only button_orders is named.
      id = R.id.button_orders;
      Button buttonOrders = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrders == null) {
        break missingId;
      }

      id = R.id.buttonToRegister;
      Button buttonToRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonToRegister == null) {
        break missingId;
      }

      id = R.id.intercept_layout;
      RelativeLayout interceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (interceptLayout == null) {
        break missingId;
      }

      // linearLayout and linearLayout2 are bound from ids of exactly those names; a layout that
      // renames either fails here rather than later when the field is used.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.listTicketInBasket;
      ListView listTicketInBasket = ViewBindings.findChildViewById(rootView, id);
      if (listTicketInBasket == null) {
        break missingId;
      }

      id = R.id.listTicketTypes;
      ListView listTicketTypes = ViewBindings.findChildViewById(rootView, id);
      if (listTicketTypes == null) {
        break missingId;
      }

      id = R.id.till_ticket_types_swiperefresh;
      SwipeRefreshLayout tillTicketTypesSwiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (tillTicketTypesSwiperefresh == null) {
        break missingId;
      }

      // Cast last, so a wrong root type is only noticed once all eight views have been found.
      return new FragmentTillBinding((RelativeLayout) rootView, buttonOrders, buttonToRegister,
          interceptLayout, linearLayout, linearLayout2, listTicketInBasket, listTicketTypes,
          tillTicketTypesSwiperefresh);
    }
    // The exception is a NullPointerException with the resolved resource name, so a crash log
    // shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
