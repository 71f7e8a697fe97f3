/*
 * Binds the orgeventdetails_single_advertising layout, a ConstraintLayout root with five required
 * TextViews, into final fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass it to bind. bind looks up the views one by one and either builds the binding or
 * throws a NullPointerException naming the first missing ID.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class OrgeventdetailsSingleAdvertisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView secondaryAmount;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView upliftLabel;

  @NonNull
  public final TextView upliftTitle;

  @NonNull
  public final TextView upliftValue;

  /**
   * The constructor is private, so every instance comes from bind with all five TextViews already
   * found.
   */
  private OrgeventdetailsSingleAdvertisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView secondaryAmount, @NonNull TextView secondaryLabel,
      @NonNull TextView upliftLabel, @NonNull TextView upliftTitle, @NonNull TextView upliftValue) {
    this.rootView = rootView;
    this.secondaryAmount = secondaryAmount;
    this.secondaryLabel = secondaryLabel;
    this.upliftLabel = upliftLabel;
    this.upliftTitle = upliftTitle;
    this.upliftValue = upliftValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgeventdetailsSingleAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgeventdetailsSingleAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it. Attaching, if asked, is done by addView just
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.orgeventdetails_single_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgeventdetailsSingleAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which ID is reported: if both upliftLabel and upliftValue are
    // missing, only upliftLabel is named, because the first break ends the block.
    missingId: {
      id = R.id.secondaryAmount;
      TextView secondaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAmount == null) {
        break missingId;
      }

      id = R.id.secondaryLabel;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.upliftLabel;
      TextView upliftLabel = ViewBindings.findChildViewById(rootView, id);
      if (upliftLabel == null) {
        break missingId;
      }

      id = R.id.upliftTitle;
      TextView upliftTitle = ViewBindings.findChildViewById(rootView, id);
      if (upliftTitle == null) {
        break missingId;
      }

      id = R.id.upliftValue;
      TextView upliftValue = ViewBindings.findChildViewById(rootView, id);
      if (upliftValue == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's root has that type; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new OrgeventdetailsSingleAdvertisingBinding((ConstraintLayout) rootView,
          secondaryAmount, secondaryLabel, upliftLabel, upliftTitle, upliftValue);
    }
    // Only a break reaches here, with id still holding the ID that failed, and getResourceName
    // turns it into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
