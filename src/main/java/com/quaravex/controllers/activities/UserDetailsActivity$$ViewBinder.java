/*
 * Wires the views of a UserDetailsActivity layout into the activity's package-visible fields and
 * clears them again. bind first lets the superclass binder fill the inherited fields, then finds
 * each required id in source, casts it to the field's widget type and assigns it; unbind reverses
 * this after the superclass unbinds. The text passed with each lookup names the field in the error
 * raised when a view is missing or has the wrong type.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class UserDetailsActivity$$ViewBinder<T extends com.quaravex.controllers.activities.UserDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listView_feedlist, "field 'feedList'");
    target.feedList = (ListView) finder.castView(view, R.id.listView_feedlist, "field 'feedList'");
    view = finder.findRequiredView(source, R.id.loaderLayout, "field 'loaderLayout'");
    target.loaderLayout = (RelativeLayout) finder.castView(view, R.id.loaderLayout, "field 'loaderLayout'");
    view = finder.findRequiredView(source, R.id.loaderText, "field 'loaderText'");
    target.loaderText = (TextView) finder.castView(view, R.id.loaderText, "field 'loaderText'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar1, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loaderLayoutFeed, "field 'loaderLayoutFeed'");
    target.loaderLayoutFeed = (RelativeLayout) finder.castView(view, R.id.loaderLayoutFeed, "field 'loaderLayoutFeed'");
  }

  /**
   * Nulling the fields drops this binder's references to the view tree once the target is done
   * with it.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.feedList = null;
    target.loaderLayout = null;
    target.loaderText = null;
    target.progressBar = null;
    target.loaderLayoutFeed = null;
  }
}
