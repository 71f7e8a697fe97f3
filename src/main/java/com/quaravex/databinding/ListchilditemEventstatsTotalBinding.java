/*
 * Wraps the listchilditem_eventstats_total layout with the same eight child ids and types as the
 * event-stats row binding: six RelativeLayout rows, a Space and a TextView under a LinearLayout
 * root. Either inflate overload builds the tree and passes it to bind. bind checks every id before
 * constructing, so a returned binding never holds a null field, and a missing view raises an
 * exception naming it.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListchilditemEventstatsTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six row fields share their ids with the other stats binding, so this layout must define
   * each of line1 to line6 for bind to succeed here.
   */
  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final RelativeLayout line2;

  @NonNull
  public final RelativeLayout line3;

  @NonNull
  public final RelativeLayout line4;

  @NonNull
  public final RelativeLayout line5;

  @NonNull
  public final RelativeLayout line6;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textTotalNumbersText;

  private ListchilditemEventstatsTotalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout line1, @NonNull RelativeLayout line2, @NonNull RelativeLayout line3,
      @NonNull RelativeLayout line4, @NonNull RelativeLayout line5, @NonNull RelativeLayout line6,
      @NonNull Space space, @NonNull TextView textTotalNumbersText) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.space = space;
    this.textTotalNumbersText = textTotalNumbersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListchilditemEventstatsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListchilditemEventstatsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates listchilditem_eventstats_total rather than the plain stats layout. Attaching is
    // done separately, so bind receives this root and never the parent.
    View root = inflater.inflate(R.layout.listchilditem_eventstats_total, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListchilditemEventstatsTotalBinding bind(@NonNull View rootView) {
    int id;
    // The break below leaves the block with id still set to the failed lookup, so the id is
    // assigned before each search.
    missingId: {
      id = R.id.line1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      RelativeLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      RelativeLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      RelativeLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      RelativeLayout line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      RelativeLayout line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Last check in the sequence. If only this view is missing, all seven earlier lookups
      // succeed and the error names textTotalNumbersText.
      id = R.id.textTotalNumbersText;
      TextView textTotalNumbersText = ViewBindings.findChildViewById(rootView, id);
      if (textTotalNumbersText == null) {
        break missingId;
      }

      // Reached only after all eight non-null checks. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ListchilditemEventstatsTotalBinding((LinearLayout) rootView, line1, line2, line3,
          line4, line5, line6, space, textTotalNumbersText);
    }
    // For example, if space is absent, id equals R.id.space when control arrives here, and
    // getResourceName gives the full name shown in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
