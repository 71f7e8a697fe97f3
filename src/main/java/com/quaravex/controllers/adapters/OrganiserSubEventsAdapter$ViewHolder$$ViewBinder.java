/*
 * Wires the ten TextView fields of OrganiserSubEventsAdapter.ViewHolder to views in a row. bind
 * looks up each id in source through the Finder and casts the view into the matching field, and
 * unbind sets the same ten fields back to null. ButterKnife.bind in the holder's constructor is
 * what calls bind, so the fields are set before the adapter's onBindViewHolder runs. Because each
 * lookup uses findRequiredView, a row layout without one of these ids fails at bind time, and the
 * error names the quoted field.
 */
package com.quaravex.controllers.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class OrganiserSubEventsAdapter$ViewHolder$$ViewBinder<T extends OrganiserSubEventsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the target field in the error raised when the id is missing or
    // the view has a different type.
    view = finder.findRequiredView(source, R.id.textViewCategory, "field 'category'");
    target.category = finder.castView(view, R.id.textViewCategory, "field 'category'");
    view = finder.findRequiredView(source, R.id.textViewVenue, "field 'venue'");
    target.venue = finder.castView(view, R.id.textViewVenue, "field 'venue'");
    view = finder.findRequiredView(source, R.id.listWeekday, "field 'weekday'");
    target.weekday = finder.castView(view, R.id.listWeekday, "field 'weekday'");
    view = finder.findRequiredView(source, R.id.listMonth, "field 'month'");
    target.month = finder.castView(view, R.id.listMonth, "field 'month'");
    view = finder.findRequiredView(source, R.id.listName, "field 'name'");
    target.name = finder.castView(view, R.id.listName, "field 'name'");
    view = finder.findRequiredView(source, R.id.listDate, "field 'date'");
    target.date = finder.castView(view, R.id.listDate, "field 'date'");
    // Here the field names do not follow the ids: progressBarText backs percentageText and
    // progressBarTextBt backs percentageTextDetail, so renaming either side means editing this
    // mapping.
    view = finder.findRequiredView(source, R.id.progressBarText, "field 'percentageText'");
    target.percentageText = finder.castView(view, R.id.progressBarText, "field 'percentageText'");
    view = finder.findRequiredView(source, R.id.progressBarTextBt, "field 'percentageTextDetail'");
    target.percentageTextDetail = finder.castView(view, R.id.progressBarTextBt, "field 'percentageTextDetail'");
    // headerBig fills headerMonth and headerSmall fills headerDay.
    view = finder.findRequiredView(source, R.id.headerBig, "field 'headerMonth'");
    target.headerMonth = finder.castView(view, R.id.headerBig, "field 'headerMonth'");
    view = finder.findRequiredView(source, R.id.headerSmall, "field 'headerDay'");
    target.headerDay = finder.castView(view, R.id.headerSmall, "field 'headerDay'");
  }

  /**
   * Only the view fields are released here; after this, the holder's fields read as null.
   */
  @Override public void unbind(T target) {
    target.category = null;
    target.venue = null;
    target.weekday = null;
    target.month = null;
    target.name = null;
    target.date = null;
    target.percentageText = null;
    target.percentageTextDetail = null;
    target.headerMonth = null;
    target.headerDay = null;
  }
}
