/*
 * Binds the scanner_button layout, a RelativeLayout root holding an icon and a label, into final
 * fields. inflate builds the view and passes it to bind. bind finds the two child views, takes the
 * root itself as buttonRelativelayout, and throws a NullPointerException naming the first missing
 * child ID.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ScannerButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  /**
   * buttonRelativelayout refers to the same object as the one getRoot() returns.
   */
  @NonNull
  public final RelativeLayout buttonRelativelayout;

  @NonNull
  public final TextView buttonText;

  private ScannerButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonIcon,
      @NonNull RelativeLayout buttonRelativelayout, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonRelativelayout = buttonRelativelayout;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. It is added to the parent below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.scanner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast directly, so this step cannot
      // break out. A root that is not a RelativeLayout throws a ClassCastException instead.
      RelativeLayout buttonRelativelayout = (RelativeLayout) rootView;

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as buttonRelativelayout.
      return new ScannerButtonBinding((RelativeLayout) rootView, buttonIcon, buttonRelativelayout,
          buttonText);
    }
    // id can only be button_icon or button_text here, since those are the only lookups that can
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
