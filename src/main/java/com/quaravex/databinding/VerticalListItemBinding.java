/*
 * Wraps a vertical_list_item view tree whose LinearLayout root holds a RecyclerView and a
 * TextView. Both inflate overloads end in bind, which builds the binding only when both children
 * are found by id and otherwise throws naming the first missing one.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class VerticalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemHorizontalList;

  @NonNull
  public final TextView itemTitle;

  private VerticalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemHorizontalList, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemHorizontalList = itemHorizontalList;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is added by hand when attachToParent
    // is true, so that case needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.vertical_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed: with
    // item_horizontal_list present but item_title absent, the message names item_title.
    missingId: {
      id = R.id.item_horizontal_list;
      RecyclerView itemHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (itemHorizontalList == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new VerticalListItemBinding((LinearLayout) rootView, itemHorizontalList, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
