/*
 * Gives typed access to a drawer row layout whose root is a LinearLayout and whose four required
 * children are a RelativeLayout, two TextViews and an ImageView. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and either returns a fully filled instance
 * or throws naming the first absent ID. The constructor is private, so every public field is
 * non-null once a caller holds a binding.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class DrawerButtonslayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final TextView hintEmployed;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textEnterKey;

  private DrawerButtonslayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout button, @NonNull TextView hintEmployed, @NonNull ImageView image,
      @NonNull TextView textEnterKey) {
    this.rootView = rootView;
    this.button = button;
    this.hintEmployed = hintEmployed;
    this.image = image;
    this.textEnterKey = textEnterKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerButtonslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerButtonslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's own top view
    // rather than parent; a non-null parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.drawer_buttonslayout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerButtonslayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button;
      RelativeLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hintEmployed;
      TextView hintEmployed = ViewBindings.findChildViewById(rootView, id);
      if (hintEmployed == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textEnterKey;
      TextView textEnterKey = ViewBindings.findChildViewById(rootView, id);
      if (textEnterKey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a view
      // inflated from a different layout.
      return new DrawerButtonslayoutBinding((LinearLayout) rootView, button, hintEmployed, image,
          textEnterKey);
    }
    // Example: if button is found but hintEmployed is not, id still holds R.id.hintEmployed here,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
