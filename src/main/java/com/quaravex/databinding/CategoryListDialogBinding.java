/*
 * Binds a dialog layout with an apply button, a recycler list and a title. bind looks them up in
 * that order and stops at the first one absent, reporting its resource name.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class CategoryListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives the three children already found by bind; the root is passed separately so that
   * getRoot can return it.
   */
  private CategoryListDialogBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull RecyclerView list, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.list = list;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes this call return the dialog's root, not the parent; attaching, when
    // asked for, happens by hand right after.
    View root = inflater.inflate(R.layout.category_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListDialogBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the break runs it still names the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Reached only if applyButton was found. A layout missing both list and textTitle, for
      // example, fails here and reports list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException at this cast, after all three
      // lookups have succeeded.
      return new CategoryListDialogBinding((LinearLayout) rootView, applyButton, list, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
