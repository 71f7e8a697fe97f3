/*
 * Binds the employee event row, a LinearLayout root with a date TextView, an event ImageView and
 * an event name TextView. The inflate overloads build the views, and bind resolves the three
 * children by id, failing on the first one that is absent.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListitemEmployeeEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateString;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventName;

  private ListitemEmployeeEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateString,
      @NonNull ImageView eventImage, @NonNull TextView eventName) {
    this.rootView = rootView;
    this.dateString = dateString;
    this.eventImage = eventImage;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEmployeeEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view inflated without a parent, so the root's layout_ attributes yield no
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemEmployeeEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, which always gets false here;
    // addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_employee_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEmployeeEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The search order dateString, eventImage, eventName decides which id appears in the
      // exception when more than one is absent.
      id = R.id.dateString;
      TextView dateString = ViewBindings.findChildViewById(rootView, id);
      if (dateString == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ListitemEmployeeEventsBinding((LinearLayout) rootView, dateString, eventImage,
          eventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
