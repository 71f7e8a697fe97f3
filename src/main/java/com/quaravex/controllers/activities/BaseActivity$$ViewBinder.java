/*
 * Fills the activity's toolbar and appBar fields from views looked up by ID in the source. Both
 * lookups are optional, so a layout without either ID leaves that field null, and unbind clears
 * both.
 */
package com.quaravex.controllers.activities;

import butterknife.ButterKnife;

import com.quaravex.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {

	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.toolbar = finder.castView(finder.findOptionalView(source, R.id.toolbar, null), R.id.toolbar, "field 'toolbar'");
		target.appBar = finder.castView(finder.findOptionalView(source, R.id.appBarLayout, null), R.id.appBarLayout, "field 'appBar'");

	}

	@Override
  public void unbind(T target) {
    target.toolbar = null;
    target.appBar = null;

	}

}
