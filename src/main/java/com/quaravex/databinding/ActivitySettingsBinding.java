/*
 * Binds the settings screen layout: inflate builds activity_settings, and bind finds the version
 * text, four SettingsButton views, the logo image, the toolbar and its title under the root, then
 * stores them with the root cast to LinearLayout. The eight lookups run in a fixed order, and the
 * first one that returns null ends the search; its id is turned into a resource name for the
 * NullPointerException. The binding only keeps references and does no lookups after construction.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.quaravex.controllers.custom.SettingsButton;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final SettingsButton editProfileButton;

  @NonNull
  public final SettingsButton logoutButton;

  @NonNull
  public final SettingsButton selectCountryButton;

  @NonNull
  public final ImageView settingsLogo;

  @NonNull
  public final SettingsButton socialNotificationsButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull SettingsButton editProfileButton, @NonNull SettingsButton logoutButton,
      @NonNull SettingsButton selectCountryButton, @NonNull ImageView settingsLogo,
      @NonNull SettingsButton socialNotificationsButton, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.editProfileButton = editProfileButton;
    this.logoutButton = logoutButton;
    this.selectCountryButton = selectCountryButton;
    this.settingsLogo = settingsLogo;
    this.socialNotificationsButton = socialNotificationsButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which bind
    // requires; the parent still supplies layout params, and the manual addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step records its id before searching, so after a break id names the first absent view
    // in this order; with no logoutButton, for instance, the message names logoutButton even if
    // settingsLogo is absent too.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      // The found view is cast to SettingsButton on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      SettingsButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      SettingsButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.selectCountryButton;
      SettingsButton selectCountryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryButton == null) {
        break missingId;
      }

      id = R.id.settingsLogo;
      ImageView settingsLogo = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogo == null) {
        break missingId;
      }

      id = R.id.socialNotificationsButton;
      SettingsButton socialNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (socialNotificationsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found.
      return new ActivitySettingsBinding((LinearLayout) rootView, appVersion, editProfileButton,
          logoutButton, selectCountryButton, settingsLogo, socialNotificationsButton, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
