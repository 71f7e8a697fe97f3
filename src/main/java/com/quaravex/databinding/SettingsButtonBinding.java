/*
 * Wraps an inflated settings_button layout in an object that exposes its RelativeLayout root and
 * five required children (a CheckBox, two ImageViews and two TextViews) as typed final fields.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * view tree to bind, and both routes end in bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find. The constructor is private and only
 * bind calls it, after every lookup has succeeded, so each field of a returned binding is
 * non-null.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class SettingsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox customCheckbox;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsSubtitle;

  @NonNull
  public final TextView settingsTitle;

  private SettingsButtonBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox customCheckbox,
      @NonNull ImageView rightIcon, @NonNull ImageView settingsIcon,
      @NonNull TextView settingsSubtitle, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.customCheckbox = customCheckbox;
    this.rightIcon = rightIcon;
    this.settingsIcon = settingsIcon;
    this.settingsSubtitle = settingsSubtitle;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build layout params for the root;
   * attaching is always deferred to addView below, so both cases go through the same bind call.
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id it searched
    // for, which skips the return and falls through to the throw. Lookups run in the order
    // written, so if both rightIcon and settingsTitle were absent, the message would name
    // rightIcon.
    missingId: {
      id = R.id.customCheckbox;
      CheckBox customCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (customCheckbox == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsSubtitle;
      TextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitle == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The layout's top-level view must be a RelativeLayout; any other type fails here with a
      // ClassCastException, after all five children were already found.
      return new SettingsButtonBinding((RelativeLayout) rootView, customCheckbox, rightIcon,
          settingsIcon, settingsSubtitle, settingsTitle);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
