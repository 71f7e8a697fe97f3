/*
 * Wraps one till basket row, a RelativeLayout holding a basket name and a basket count text. The
 * inflate overloads create the row unattached, optionally add it to parent, and hand it to bind.
 * bind looks up both views by id, throwing NullPointerException naming the first one missing, and
 * otherwise builds the binding.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListitemTillConfirmbasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textBasketCount;

  @NonNull
  public final TextView textBasketName;

  /**
   * Private, so an instance exists only after bind has found both text views.
   */
  private ListitemTillConfirmbasketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textBasketCount, @NonNull TextView textBasketName) {
    this.rootView = rootView;
    this.textBasketCount = textBasketCount;
    this.textBasketName = textBasketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTillConfirmbasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTillConfirmbasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row itself rather than parent, which is what bind searches
    // and casts.
    View root = inflater.inflate(R.layout.listitem_till_confirmbasket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTillConfirmbasketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If textBasketCount is missing, the break happens before id is set to textBasketName, so the
    // count's id is reported.
    missingId: {
      id = R.id.textBasketCount;
      TextView textBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (textBasketCount == null) {
        break missingId;
      }

      id = R.id.textBasketName;
      TextView textBasketName = ViewBindings.findChildViewById(rootView, id);
      if (textBasketName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a RelativeLayout.
      return new ListitemTillConfirmbasketBinding((RelativeLayout) rootView, textBasketCount,
          textBasketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
