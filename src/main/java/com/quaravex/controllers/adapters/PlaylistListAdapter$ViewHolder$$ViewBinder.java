/*
 * Binds the eight views of a PlaylistListAdapter.ViewHolder from its row view. bind looks up each
 * id through the ButterKnife finder and casts it into the matching field. Because findRequiredView
 * is used, a missing id throws, and the quoted field name appears in the error. unbind sets all
 * eight fields back to null.
 */
package com.quaravex.controllers.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.quaravex.R;

public class PlaylistListAdapter$ViewHolder$$ViewBinder<T extends PlaylistListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view given to ButterKnife.bind. Each view is fetched and then cast into its
   * field in turn, and the holder reads the five picture fields only after this method returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playlist_item_header, "field 'header'");
    target.header = finder.castView(view, R.id.playlist_item_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.playlist_picture_one, "field 'playlistPictureOne'");
    target.playlistPictureOne = finder.castView(view, R.id.playlist_picture_one, "field 'playlistPictureOne'");
    view = finder.findRequiredView(source, R.id.playlist_picture_two, "field 'playlistPictureTwo'");
    target.playlistPictureTwo = finder.castView(view, R.id.playlist_picture_two, "field 'playlistPictureTwo'");
    view = finder.findRequiredView(source, R.id.playlist_picture_three, "field 'playlistPictureThree'");
    target.playlistPictureThree = finder.castView(view, R.id.playlist_picture_three, "field 'playlistPictureThree'");
    view = finder.findRequiredView(source, R.id.playlist_picture_four, "field 'playlistPictureFour'");
    target.playlistPictureFour = finder.castView(view, R.id.playlist_picture_four, "field 'playlistPictureFour'");
    view = finder.findRequiredView(source, R.id.playlist_picture_five, "field 'playlistPictureFive'");
    target.playlistPictureFive = finder.castView(view, R.id.playlist_picture_five, "field 'playlistPictureFive'");
    view = finder.findRequiredView(source, R.id.playlist_name, "field 'name'");
    target.name = finder.castView(view, R.id.playlist_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.playlist_followers_and_owner, "field 'followersAndOwner'");
    target.followersAndOwner = finder.castView(view, R.id.playlist_followers_and_owner, "field 'followersAndOwner'");
  }

  /**
   * Clears every bound field so the holder no longer holds references to the row's views.
   */
  @Override public void unbind(T target) {
    target.header = null;
    target.playlistPictureOne = null;
    target.playlistPictureTwo = null;
    target.playlistPictureThree = null;
    target.playlistPictureFour = null;
    target.playlistPictureFive = null;
    target.name = null;
    target.followersAndOwner = null;
  }
}
