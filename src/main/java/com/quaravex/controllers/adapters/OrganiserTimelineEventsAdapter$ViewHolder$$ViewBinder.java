/*
 * Binds the eight TextView fields and the ProgressBar of OrganiserTimelineEventsAdapter.ViewHolder
 * to views in a row. The text fields use the same ids as the sub-events binder, and the bar uses
 * progressBar. bind fetches each required view from source through the Finder and casts it into
 * its field, and unbind sets the same nine fields back to null. ButterKnife.bind runs this from
 * the holder's constructor, so fillProgressBar and dateViewTextColor can rely on the fields being
 * set.
 */
package com.quaravex.controllers.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class OrganiserTimelineEventsAdapter$ViewHolder$$ViewBinder<T extends OrganiserTimelineEventsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.progressBarText, "field 'percentageText'");
    target.percentageText = finder.castView(view, R.id.progressBarText, "field 'percentageText'");
    view = finder.findRequiredView(source, R.id.progressBarTextBt, "field 'percentageTextDetail'");
    target.percentageTextDetail = finder.castView(view, R.id.progressBarTextBt, "field 'percentageTextDetail'");
    // The ProgressBar goes through castView like the text fields; if a view of another type sits
    // under this id, the bind fails and the error names 'percentageProgress'.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'percentageProgress'");
    target.percentageProgress = finder.castView(view, R.id.progressBar, "field 'percentageProgress'");
  }

  /**
   * boundEvent is not touched; only the view fields are released.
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
    target.percentageProgress = null;
  }
}
