/*
 * Wraps one timeline row laid out in a ConstraintLayout and exposes its headers, list name,
 * progress bar, progress texts, category and venue, plus a nested binding for an included date
 * block. Both inflate overloads funnel into bind, which resolves each view by id in a fixed order
 * and throws at the first missing one. The included block is found as a plain view and wrapped
 * through ContentCalendarListDateBinding.bind before the later lookups run. A successful bind
 * yields an object whose final fields reference views inside the given row.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListitemOrgtimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerBig;

  @NonNull
  public final TextView headerSmall;

  /**
   * Unlike the other fields this holds a binding object, not a view, so the included block's own
   * children are reached through it.
   */
  @NonNull
  public final ContentCalendarListDateBinding include;

  @NonNull
  public final TextView listName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final TextView progressBarTextBt;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewVenue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ListitemOrgtimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerBig, @NonNull TextView headerSmall,
      @NonNull ContentCalendarListDateBinding include, @NonNull TextView listName,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarText,
      @NonNull TextView progressBarTextBt, @NonNull TextView textViewCategory,
      @NonNull TextView textViewVenue) {
    this.rootView = rootView;
    this.headerBig = headerBig;
    this.headerSmall = headerSmall;
    this.include = include;
    this.listName = listName;
    this.progressBar = progressBar;
    this.progressBarText = progressBarText;
    this.progressBarTextBt = progressBarTextBt;
    this.textViewCategory = textViewCategory;
    this.textViewVenue = textViewVenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOrgtimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOrgtimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row rather than parent, which is what bind
    // needs to search and cast.
    View root = inflater.inflate(R.layout.listitem_orgtimeline, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOrgtimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the id it is about to look up, so a break leaves id pointing at the
    // missing view and the error message below names it.
    missingId: {
      id = R.id.headerBig;
      TextView headerBig = ViewBindings.findChildViewById(rootView, id);
      if (headerBig == null) {
        break missingId;
      }

      id = R.id.headerSmall;
      TextView headerSmall = ViewBindings.findChildViewById(rootView, id);
      if (headerSmall == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because it is handed on to the nested binding below instead of being
      // stored directly.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If the nested bind throws, the lookups for listName and the fields after it are never
      // reached.
      ContentCalendarListDateBinding binding_include = ContentCalendarListDateBinding.bind(include);

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarText;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.progressBarTextBt;
      TextView progressBarTextBt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTextBt == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewVenue;
      TextView textViewVenue = ViewBindings.findChildViewById(rootView, id);
      if (textViewVenue == null) {
        break missingId;
      }

      return new ListitemOrgtimelineBinding((ConstraintLayout) rootView, headerBig, headerSmall,
          binding_include, listName, progressBar, progressBarText, progressBarTextBt,
          textViewCategory, textViewVenue);
    }
    // Converts the numeric id into its resource name for the message; for example, a missing
    // listName gives a message ending in that id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
