/*
 * Binds the name text and the icon of a PlaylistPopUpAdapter.ViewHolder from the row view through
 * the ButterKnife finder. A missing id throws, and the quoted field name appears in the error
 * message.
 */
package com.quaravex.controllers.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.quaravex.R;

public class PlaylistPopUpAdapter$ViewHolder$$ViewBinder<T extends PlaylistPopUpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playlist_menu_name, "field 'playListName'");
    target.playListName = finder.castView(view, R.id.playlist_menu_name, "field 'playListName'");
    view = finder.findRequiredView(source, R.id.playlist_plus_icon, "field 'playListIcon'");
    target.playListIcon = finder.castView(view, R.id.playlist_plus_icon, "field 'playListIcon'");
  }

  /**
   * Clears both fields so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.playListName = null;
    target.playListIcon = null;
  }
}
