/*
 * Copies the web screen's four views into WebViewActivity's fields after the base binder has
 * filled its own, and nulls them again on unbind. A required id missing from the layout, or a view
 * of the wrong type, makes bind fail instead of leaving a field null.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.google.android.material.appbar.MaterialToolbar;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bookingWebView, "field 'webView'");
    target.webView = finder.castView(view, R.id.bookingWebView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.topAppBar, "field 'topNavBar'");
    target.topNavBar = finder.castView(view, R.id.topAppBar, "field 'topNavBar'");
    // The overflow menu item's view is bound like any other view, so it must already be present in
    // the inflated layout when bind runs.
    view = finder.findRequiredView(source, R.id.item_topappbar_more, "field 'topNavBarHamMenu'");
    target.topNavBarHamMenu = finder.castView(view, R.id.item_topappbar_more, "field 'topNavBarHamMenu'");
    view = finder.findRequiredView(source, R.id.loaderLayout, "field 'loadingSpinner'");
    target.loadingSpinner = finder.castView(view, R.id.loaderLayout, "field 'loadingSpinner'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.topNavBar = null;
    target.topNavBarHamMenu = null;
    target.loadingSpinner = null;
  }
}
