/*
 * Binds the till screen layout: inflate builds activity_till and bind finds two FrameLayout
 * containers, the toolbar and the toolbar_totalprice text, then wraps them with the root cast to
 * RelativeLayout. The lookups run in that order, and the first one that fails is reported by
 * resource name in a NullPointerException, so a binding exists only with all four views.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ActivityTillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentcontent;

  @NonNull
  public final FrameLayout ordersFragmentContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTotalprice;

  private ActivityTillBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentcontent, @NonNull FrameLayout ordersFragmentContent,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTotalprice) {
    this.rootView = rootView;
    this.fragmentcontent = fragmentcontent;
    this.ordersFragmentContent = ordersFragmentContent;
    this.toolbar = toolbar;
    this.toolbarTotalprice = toolbarTotalprice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; the parent only
    // supplies layout params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_till, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTillBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Setting id before each search lets the code after the block report which view was absent;
    // with orders_fragment_content missing, id is R.id.orders_fragment_content and toolbar is
    // never searched.
    missingId: {
      id = R.id.fragmentcontent;
      FrameLayout fragmentcontent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentcontent == null) {
        break missingId;
      }

      id = R.id.orders_fragment_content;
      FrameLayout ordersFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (ordersFragmentContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_totalprice;
      TextView toolbarTotalprice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTotalprice == null) {
        break missingId;
      }

      return new ActivityTillBinding((RelativeLayout) rootView, fragmentcontent,
          ordersFragmentContent, toolbar, toolbarTotalprice);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
