/*
 * View binding for a layout whose root is a LinearLayout holding a toolbar and an included layout.
 * inflate creates the views and passes the root to bind. bind finds the include's root by the id
 * content and wraps it in that layout's own binding, then finds the toolbar. A missing view ends
 * in a NullPointerException that names its id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

/**
 * Holds the views of the activity_search_customer layout: the toolbar and the included
 * content_search_customer layout as its own binding.
 */
public final class ActivitySearchCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentSearchCustomerBinding content;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ContentSearchCustomerBinding content, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the method below with no parent, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below attaches only on request, and it needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.activity_search_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The include tag's id becomes the id of the included layout's root, so this plain View is
      // what the nested binding is built from.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is built as soon as content is found, before the toolbar is looked up.
      ContentSearchCustomerBinding binding_content = ContentSearchCustomerBinding.bind(content);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySearchCustomerBinding((LinearLayout) rootView, binding_content, toolbar);
    }
    // id still holds the id that failed, so the message names that view as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
