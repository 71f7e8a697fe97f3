/*
 * Wraps the inflated event pre-purchase layout so callers get typed references to its ticket
 * button, its tint container and the nested connection-lost layout. Both inflate overloads end in
 * bind. bind looks up each required child by id, checks that it exists, and builds the binding
 * through the private constructor. If a child is absent, bind throws a NullPointerException that
 * names that child's id.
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

/**
 * Instances come only from bind, because the constructor is private, so every returned binding has
 * passed the null checks for all three children.
 */
public final class FragmentEventPrePurchaseBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton findticketsButton;

  /**
   * Held as a nested binding rather than a raw View, so the connection-lost layout's own children
   * are reachable through this field.
   */
  @NonNull
  public final ConnectionLostBinding fragEventPrepurchaseConenctionlostLayout;

  @NonNull
  public final LinearLayout tintLayout;

  private FragmentEventPrePurchaseBBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentEventPrePurchaseBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so the parent can still supply layout params
   * for the root. The root is then added by hand only when attachToParent is true, and bound
   * afterwards.
   */
  @NonNull
  public static FragmentEventPrePurchaseBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_pre_purchase_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, so only the first missing id is reported. For example, if the
   * button exists but tintLayout does not, the message ends with the tintLayout resource name.
   */
  @NonNull
  public static FragmentEventPrePurchaseBBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.findtickets_button;
      MaterialButton findticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (findticketsButton == null) {
        break missingId;
      }

      id = R.id.frag_event_prepurchase_conenctionlost_layout;
      View fragEventPrepurchaseConenctionlostLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragEventPrepurchaseConenctionlostLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      ConnectionLostBinding binding_fragEventPrepurchaseConenctionlostLayout = ConnectionLostBinding.bind(fragEventPrepurchaseConenctionlostLayout);

      id = R.id.tintLayout;
      LinearLayout tintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tintLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEventPrePurchaseBBinding((RelativeLayout) rootView, findticketsButton,
          binding_fragEventPrepurchaseConenctionlostLayout, tintLayout);
    }
    // getResourceName turns the int id into its "package:id/name" form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
