/*
 * Binds the six views SettingsActivity uses (the version label, the four settings buttons and the
 * toolbar title) to their layout views by id, on top of the base activity binder; unbind undoes
 * this by nulling the same six fields.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.custom.SettingsButton;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first, so the fields inherited from the base activity are set
    // before this class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.appVersion, "field 'appVersion'");
    // castView casts the found view to the field's declared type, TextView here and SettingsButton
    // for the next four.
    target.appVersion = finder.castView(view, R.id.appVersion, "field 'appVersion'");
    view = finder.findRequiredView(source, R.id.editProfileButton, "field 'editProfileButton'");
    target.editProfileButton = finder.castView(view, R.id.editProfileButton, "field 'editProfileButton'");
    view = finder.findRequiredView(source, R.id.selectCountryButton, "field 'selectCountryButton'");
    target.selectCountryButton = finder.castView(view, R.id.selectCountryButton, "field 'selectCountryButton'");
    view = finder.findRequiredView(source, R.id.socialNotificationsButton, "field 'socialNotificationsButton'");
    target.socialNotificationsButton = finder.castView(view, R.id.socialNotificationsButton, "field 'socialNotificationsButton'");
    view = finder.findRequiredView(source, R.id.logoutButton, "field 'logoutButton'");
    target.logoutButton = finder.castView(view, R.id.logoutButton, "field 'logoutButton'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field after the base unbind leaves the activity holding no references to
    // its old views.
    super.unbind(target);

    target.appVersion = null;
    target.editProfileButton = null;
    target.selectCountryButton = null;
    target.socialNotificationsButton = null;
    target.logoutButton = null;
    target.toolbarTitle = null;
  }
}
