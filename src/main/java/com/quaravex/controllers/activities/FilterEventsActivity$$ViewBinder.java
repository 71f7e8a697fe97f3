/*
 * Copies the filter screen's views into the activity's annotated fields, and clears them again on
 * unbind. bind looks up each view by its resource id in source through the ButterKnife finder, and
 * castView converts it to the field's declared type. The quoted field names only label the error
 * raised when a required view is missing from the layout. unbind nulls the same thirteen fields,
 * so the activity keeps no reference to the views.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class FilterEventsActivity$$ViewBinder<T extends FilterEventsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The base class binds its own fields first, so everything it sets up is in place before the
   * filter views are assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Resource ids and field names differ in places: locationEditText goes into placeEditText,
    // locationHeader into placeHeader, and priceButtonsContainer into priceButtonContainer.
    view = finder.findRequiredView(source, R.id.locationEditText, "field 'placeEditText'");
    target.placeEditText = finder.castView(view, R.id.locationEditText, "field 'placeEditText'");
    view = finder.findRequiredView(source, R.id.startMinEditText, "field 'startMinEditText'");
    target.startMinEditText = finder.castView(view, R.id.startMinEditText, "field 'startMinEditText'");
    view = finder.findRequiredView(source, R.id.categoryEditText, "field 'categoryEditText'");
    target.categoryEditText = finder.castView(view, R.id.categoryEditText, "field 'categoryEditText'");
    view = finder.findRequiredView(source, R.id.locationHeader, "field 'placeHeader'");
    target.placeHeader = finder.castView(view, R.id.locationHeader, "field 'placeHeader'");
    view = finder.findRequiredView(source, R.id.dateHeader, "field 'dateHeader'");
    target.dateHeader = finder.castView(view, R.id.dateHeader, "field 'dateHeader'");
    view = finder.findRequiredView(source, R.id.priceHeader, "field 'priceHeader'");
    target.priceHeader = finder.castView(view, R.id.priceHeader, "field 'priceHeader'");
    view = finder.findRequiredView(source, R.id.categoryHeader, "field 'categoryHeader'");
    target.categoryHeader = finder.castView(view, R.id.categoryHeader, "field 'categoryHeader'");
    view = finder.findRequiredView(source, R.id.typeHeader, "field 'typeHeader'");
    target.typeHeader = finder.castView(view, R.id.typeHeader, "field 'typeHeader'");
    view = finder.findRequiredView(source, R.id.typeButtonPhysical, "field 'typeButtonPhysical'");
    target.typeButtonPhysical = finder.castView(view, R.id.typeButtonPhysical, "field 'typeButtonPhysical'");
    view = finder.findRequiredView(source, R.id.typeButtonBoth, "field 'typeButtonBoth'");
    target.typeButtonBoth = finder.castView(view, R.id.typeButtonBoth, "field 'typeButtonBoth'");
    view = finder.findRequiredView(source, R.id.typeButtonOnline, "field 'typeButtonOnline'");
    target.typeButtonOnline = finder.castView(view, R.id.typeButtonOnline, "field 'typeButtonOnline'");
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.priceButtonsContainer, "field 'priceButtonContainer'");
    target.priceButtonContainer = finder.castView(view, R.id.priceButtonsContainer, "field 'priceButtonContainer'");
  }

  /**
   * The base class is unbound first, then each field bound above is set to null. Any field added
   * to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.placeEditText = null;
    target.startMinEditText = null;
    target.categoryEditText = null;
    target.placeHeader = null;
    target.dateHeader = null;
    target.priceHeader = null;
    target.categoryHeader = null;
    target.typeHeader = null;
    target.typeButtonPhysical = null;
    target.typeButtonBoth = null;
    target.typeButtonOnline = null;
    target.searchButton = null;
    target.priceButtonContainer = null;
  }
}
