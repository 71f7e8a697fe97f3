/*
 * Binds the four views of an attendee row into the matching AttendeeListAdapter.ViewHolder fields,
 * and clears them on unbind. Each lookup takes the view id and a field description, which names
 * the field in the error raised when the view is missing or of the wrong type.
 */
package com.quaravex.controllers.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.custom.UserImageView;

/**
 * *****************************
 * ViewHolder *
 * *****************************
 */
public class AttendeeListAdapter$ViewHolder$$ViewBinder<T extends AttendeeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listName, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.listName, "field 'name'");
    view = finder.findRequiredView(source, R.id.attendeeProfileImage, "field 'attendeeImg'");
    target.attendeeImg = (UserImageView) finder.castView(view, R.id.attendeeProfileImage, "field 'attendeeImg'");
    view = finder.findRequiredView(source, R.id.imageViewCoverImg, "field 'imageViewCoverImg'");
    target.imageViewCoverImg = (ImageView) finder.castView(view, R.id.imageViewCoverImg, "field 'imageViewCoverImg'");
    view = finder.findRequiredView(source, R.id.followButton, "field 'followButton'");
    target.followButton = (Button) finder.castView(view, R.id.followButton, "field 'followButton'");
  }

  /**
   * Nulling every field stops the holder from referencing views after unbinding.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.attendeeImg = null;
    target.imageViewCoverImg = null;
    target.followButton = null;
  }
}
