/*
 * Gives typed access to the views of the content_calendar_list_date layout, which has a
 * LinearLayout root holding six TextViews and one nested LinearLayout. inflate builds the tree and
 * passes its root to bind. bind looks up the seven children in a fixed order and stops at the
 * first one missing with a NullPointerException naming it. Otherwise it hands all seven to the
 * private constructor.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

/**
 * Root and children are final and set once by bind, so the binding keeps pointing at the views of
 * the tree it was built from.
 */
public final class ContentCalendarListDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id below the root, distinct from the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final TextView listDate;

  @NonNull
  public final TextView listEndDate;

  @NonNull
  public final TextView listEndMonth;

  @NonNull
  public final TextView listMonth;

  @NonNull
  public final TextView listTo;

  @NonNull
  public final TextView listWeekday;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private ContentCalendarListDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endDateLayout, @NonNull TextView listDate,
      @NonNull TextView listEndDate, @NonNull TextView listEndMonth, @NonNull TextView listMonth,
      @NonNull TextView listTo, @NonNull TextView listWeekday) {
    this.rootView = rootView;
    this.endDateLayout = endDateLayout;
    this.listDate = listDate;
    this.listEndDate = listEndDate;
    this.listEndMonth = listEndMonth;
    this.listMonth = listMonth;
    this.listTo = listTo;
    this.listWeekday = listWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCalendarListDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root stays detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCalendarListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root; attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_calendar_list_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCalendarListDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run from endDateLayout to listWeekday, and id is set before each one. For example,
    // if the first five are found and listTo is missing, the break leaves id at R.id.listTo and
    // that is the name reported.
    missingId: {
      id = R.id.endDateLayout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.listDate;
      TextView listDate = ViewBindings.findChildViewById(rootView, id);
      if (listDate == null) {
        break missingId;
      }

      id = R.id.listEndDate;
      TextView listEndDate = ViewBindings.findChildViewById(rootView, id);
      if (listEndDate == null) {
        break missingId;
      }

      id = R.id.listEndMonth;
      TextView listEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (listEndMonth == null) {
        break missingId;
      }

      id = R.id.listMonth;
      TextView listMonth = ViewBindings.findChildViewById(rootView, id);
      if (listMonth == null) {
        break missingId;
      }

      id = R.id.listTo;
      TextView listTo = ViewBindings.findChildViewById(rootView, id);
      if (listTo == null) {
        break missingId;
      }

      id = R.id.listWeekday;
      TextView listWeekday = ViewBindings.findChildViewById(rootView, id);
      if (listWeekday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found; a different root type
      // fails here with ClassCastException.
      return new ContentCalendarListDateBinding((LinearLayout) rootView, endDateLayout, listDate,
          listEndDate, listEndMonth, listMonth, listTo, listWeekday);
    }
    // getResourceName resolves the failing int id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
