/*
 * Binds a RelativeLayout row and exposes its two text views as final fields. Inflating goes
 * through bind, which looks up each child id in order, builds the binding only once both are
 * found, and otherwise throws a NullPointerException naming the first missing id.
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

public final class ListitemTillbasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textBasketCount;

  @NonNull
  public final TextView textBasketName;

  private ListitemTillbasketBinding(@NonNull RelativeLayout rootView,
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
  public static ListitemTillbasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTillbasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is not attached here, so the returned view is the row root; attaching, when asked,
    // is done afterwards by addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.listitem_tillbasket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTillbasketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error message.
    int id;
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

      // The root is cast, not searched for, so a layout whose root is not a RelativeLayout fails
      // with ClassCastException.
      return new ListitemTillbasketBinding((RelativeLayout) rootView, textBasketCount,
          textBasketName);
    }
    // With textBasketCount present but textBasketName absent, id still holds R.id.textBasketName
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
