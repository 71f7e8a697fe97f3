/*
 * Binds the user details layout: bind finds the loaderLayout and scrollContent views and wraps
 * each in its own nested binding, LoadingLayoutBinding and ContentUserdetailsBinding, then finds
 * the toolbar. Callers reach the loader and content children through those nested bindings. The
 * first outer id not found ends bind with a NullPointerException naming it.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ActivityUserdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingLayoutBinding loaderLayout;

  @NonNull
  public final ContentUserdetailsBinding scrollContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingLayoutBinding loaderLayout,
      @NonNull ContentUserdetailsBinding scrollContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind casts; the parent only
    // supplies layout params, and the addView below requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_userdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserdetailsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found view before scrollContent is looked up, so both
      // nested bindings are created in this one pass.
      LoadingLayoutBinding binding_loaderLayout = LoadingLayoutBinding.bind(loaderLayout);

      id = R.id.scrollContent;
      View scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }
      ContentUserdetailsBinding binding_scrollContent = ContentUserdetailsBinding.bind(scrollContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three parts exist.
      return new ActivityUserdetailsBinding((RelativeLayout) rootView, binding_loaderLayout,
          binding_scrollContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
