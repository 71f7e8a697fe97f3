/*
 * Wraps the listchilditem_eventstats layout: a LinearLayout root with six RelativeLayout rows, a
 * Space and a TextView, each exposed as a final field. Either inflate overload builds the tree and
 * passes it to bind. bind looks up all eight children by id and only then calls the private
 * constructor, so every field of a returned binding is non-null.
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

public final class ListchilditemEventstatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line1 through line6 are bound to ids line1 to line6 in that order. Only the RelativeLayouts
   * themselves are exposed, so callers must find any views inside a row on their own.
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

  private ListchilditemEventstatsBinding(@NonNull LinearLayout rootView,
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
  public static ListchilditemEventstatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListchilditemEventstatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's own LinearLayout. parent only
    // supplies layout params, and attachToParent set to true needs a non-null parent for addView
    // below.
    View root = inflater.inflate(R.layout.listchilditem_eventstats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListchilditemEventstatsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so this sequence decides which id the
    // error reports.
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

      id = R.id.textTotalNumbersText;
      TextView textTotalNumbersText = ViewBindings.findChildViewById(rootView, id);
      if (textTotalNumbersText == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ListchilditemEventstatsBinding((LinearLayout) rootView, line1, line2, line3, line4,
          line5, line6, space, textTotalNumbersText);
    }
    // For example, if line1 to line3 exist but line4 does not, the break at the fourth check
    // leaves id equal to R.id.line4. The message therefore names line4, and space and
    // textTotalNumbersText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
