/*
 * View binding for a layout whose root is a LinearLayout holding a spinner and a list. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id in turn and
 * returns the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

/**
 * Holds the sub-event list of the activity_organizer_sub_events layout and its loading spinner.
 */
public final class ActivityOrganizerSubEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar customLoaderSpinner;

  @NonNull
  public final RecyclerView eventsListView;

  private ActivityOrganizerSubEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar customLoaderSpinner, @NonNull RecyclerView eventsListView) {
    this.rootView = rootView;
    this.customLoaderSpinner = customLoaderSpinner;
    this.eventsListView = eventsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizerSubEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizerSubEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so layout params come from the parent without adding
    // the view. The view is added by hand only when asked. A null parent with attachToParent true
    // would fail at addView.
    View root = inflater.inflate(R.layout.activity_organizer_sub_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizerSubEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block can name it.
    missingId: {
      id = R.id.customLoaderSpinner;
      ProgressBar customLoaderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customLoaderSpinner == null) {
        break missingId;
      }

      id = R.id.eventsListView;
      RecyclerView eventsListView = ViewBindings.findChildViewById(rootView, id);
      if (eventsListView == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout, and it throws ClassCastException
      // otherwise.
      return new ActivityOrganizerSubEventsBinding((LinearLayout) rootView, customLoaderSpinner,
          eventsListView);
    }
    // getResourceName gives the full package:id/name form, which the exception message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
