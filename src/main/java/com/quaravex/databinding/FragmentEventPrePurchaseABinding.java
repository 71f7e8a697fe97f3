/*
 * Gives typed access to a screen with a RelativeLayout root, holding a MaterialButton, a
 * LinearLayout and an included layout wrapped in its own ConnectionLostBinding. bind resolves the
 * button, then the included root view, which it passes to ConnectionLostBinding.bind, and then the
 * LinearLayout. The binding is built only after all three succeed. A missing ID at this level
 * throws naming that ID.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEventPrePurchaseABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton findticketsButton;

  /**
   * Holds a nested binding for the included layout rather than the included View itself.
   */
  @NonNull
  public final ConnectionLostBinding fragEventPrepurchaseConenctionlostLayout;

  @NonNull
  public final LinearLayout tintLayout;

  private FragmentEventPrePurchaseABinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton findticketsButton,
      @NonNull ConnectionLostBinding fragEventPrepurchaseConenctionlostLayout,
      @NonNull LinearLayout tintLayout) {
    this.rootView = rootView;
    this.findticketsButton = findticketsButton;
    this.fragEventPrepurchaseConenctionlostLayout = fragEventPrepurchaseConenctionlostLayout;
    this.tintLayout = tintLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventPrePurchaseABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventPrePurchaseABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params while still returning
    // this layout's own root.
    View root = inflater.inflate(R.layout.fragment_event_pre_purchase_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventPrePurchaseABinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.findtickets_button;
      MaterialButton findticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (findticketsButton == null) {
        break missingId;
      }

      id = R.id.frag_event_prepurchase_conenctionlost_layout;
      // Fetched as a plain View because it is the root of the included layout; its concrete type
      // is left to ConnectionLostBinding.bind.
      View fragEventPrepurchaseConenctionlostLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragEventPrepurchaseConenctionlostLayout == null) {
        break missingId;
      }
      // Runs before tintLayout is looked up, so any exception from this nested bind propagates
      // first and skips the missing-ID report below.
      ConnectionLostBinding fragEventPrepurchaseConenctionlostLayoutBinding = ConnectionLostBinding.bind(fragEventPrepurchaseConenctionlostLayout);

      id = R.id.tintLayout;
      LinearLayout tintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tintLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentEventPrePurchaseABinding((RelativeLayout) rootView, findticketsButton,
          fragEventPrepurchaseConenctionlostLayoutBinding, tintLayout);
    }
    // Example: if the button and the included layout are found but tintLayout is not, id holds
    // R.id.tintLayout and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
