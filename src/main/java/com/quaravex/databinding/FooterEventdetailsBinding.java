/*
 * Gives typed access to a footer layout with a LinearLayout root, holding a HorizontalScrollView,
 * an inner LinearLayout and a TextView. Inflating always goes through bind. bind checks the three
 * IDs in order and throws on the first absent one, so a returned binding has all three views.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FooterEventdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizView;

  @NonNull
  public final LinearLayout linearBookedList;

  @NonNull
  public final TextView textPeopleBooked;

  private FooterEventdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizView, @NonNull LinearLayout linearBookedList,
      @NonNull TextView textPeopleBooked) {
    this.rootView = rootView;
    this.horizView = horizView;
    this.linearBookedList = linearBookedList;
    this.textPeopleBooked = textPeopleBooked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEventdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEventdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; the view is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_eventdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEventdetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      // If horizView and linearBookedList are both absent, only horizView is reported because its
      // check runs first.
      id = R.id.horizView;
      HorizontalScrollView horizView = ViewBindings.findChildViewById(rootView, id);
      if (horizView == null) {
        break missingId;
      }

      id = R.id.linearBookedList;
      LinearLayout linearBookedList = ViewBindings.findChildViewById(rootView, id);
      if (linearBookedList == null) {
        break missingId;
      }

      id = R.id.textPeopleBooked;
      TextView textPeopleBooked = ViewBindings.findChildViewById(rootView, id);
      if (textPeopleBooked == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FooterEventdetailsBinding((LinearLayout) rootView, horizView, linearBookedList,
          textPeopleBooked);
    }
    // id holds the ID of the failed lookup, for example R.id.textPeopleBooked when only that view
    // is absent, and it is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
