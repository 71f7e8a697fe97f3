/*
 * Binds an event card's views into its view holder by resource ID, and releases them again. bind
 * finds each of the seven views in the source view, casts it to the field's declared type and
 * stores it on the target. unbind sets the same seven fields back to null.
 */
package com.quaravex.controllers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class EventMatchCardViewAdapter$EventMatchCardViewHolder$$ViewBinder<T extends EventMatchCardViewAdapter.EventMatchCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this field description when the ID is absent,
    // so every listed view must exist in the inflated card layout.
    view = finder.findRequiredView(source, R.id.event_match_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.event_match_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.event_match_where, "field 'whereTextView'");
    target.whereTextView = finder.castView(view, R.id.event_match_where, "field 'whereTextView'");
    view = finder.findRequiredView(source, R.id.event_match_when, "field 'whenTextView'");
    target.whenTextView = finder.castView(view, R.id.event_match_when, "field 'whenTextView'");
    view = finder.findRequiredView(source, R.id.event_match_who, "field 'whoTextView'");
    target.whoTextView = finder.castView(view, R.id.event_match_who, "field 'whoTextView'");
    view = finder.findRequiredView(source, R.id.event_match_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.event_match_description, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.event_match_tags, "field 'tagsLinearLayout'");
    target.tagsLinearLayout = finder.castView(view, R.id.event_match_tags, "field 'tagsLinearLayout'");
    view = finder.findRequiredView(source, R.id.event_match_imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.event_match_imageview, "field 'imageView'");
  }

  /**
   * After this the holder no longer references the card's views, so it must be bound again before
   * use.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.whereTextView = null;
    target.whenTextView = null;
    target.whoTextView = null;
    target.descriptionTextView = null;
    target.tagsLinearLayout = null;
    target.imageView = null;
  }
}
