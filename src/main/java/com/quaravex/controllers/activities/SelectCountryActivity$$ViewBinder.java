/*
 * Connects SelectCountryActivity's two view fields to the views in its layout: bind resolves each
 * one by resource id after the base binder runs, and unbind clears them again, so the fields are
 * only usable between the two calls.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class SelectCountryActivity$$ViewBinder<T extends SelectCountryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, using the quoted field name in its message, when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.listViewCountries, "field 'listViewCountries'");
    target.listViewCountries = finder.castView(view, R.id.listViewCountries, "field 'listViewCountries'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listViewCountries = null;
    target.toolbarTitle = null;
  }
}
