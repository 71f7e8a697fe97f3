/*
 * Wraps one playlist row and exposes its header, name, followers-and-owner text, a LinearLayout of
 * pictures and five picture image views. Both inflate overloads inflate the row without attaching
 * it, optionally add it to parent, and pass it to bind. bind resolves every view by id in a fixed
 * order, breaking out at the first one that is missing and naming it in a NullPointerException.
 * Only when all nine lookups succeed is an instance built through the private constructor, so
 * every field is non-null.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListitemPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playlistFollowersAndOwner;

  @NonNull
  public final TextView playlistItemHeader;

  @NonNull
  public final TextView playlistName;

  @NonNull
  public final ImageView playlistPictureFive;

  @NonNull
  public final ImageView playlistPictureFour;

  @NonNull
  public final ImageView playlistPictureOne;

  @NonNull
  public final ImageView playlistPictureThree;

  @NonNull
  public final ImageView playlistPictureTwo;

  /**
   * Looked up by id like the picture views; bind does not check whether the five pictures sit
   * inside this layout.
   */
  @NonNull
  public final LinearLayout playlistsPictures;

  /**
   * Private, so bind is the sole source of instances and no field can be null.
   */
  private ListitemPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playlistFollowersAndOwner, @NonNull TextView playlistItemHeader,
      @NonNull TextView playlistName, @NonNull ImageView playlistPictureFive,
      @NonNull ImageView playlistPictureFour, @NonNull ImageView playlistPictureOne,
      @NonNull ImageView playlistPictureThree, @NonNull ImageView playlistPictureTwo,
      @NonNull LinearLayout playlistsPictures) {
    this.rootView = rootView;
    this.playlistFollowersAndOwner = playlistFollowersAndOwner;
    this.playlistItemHeader = playlistItemHeader;
    this.playlistName = playlistName;
    this.playlistPictureFive = playlistPictureFive;
    this.playlistPictureFour = playlistPictureFour;
    this.playlistPictureOne = playlistPictureOne;
    this.playlistPictureThree = playlistPictureThree;
    this.playlistPictureTwo = playlistPictureTwo;
    this.playlistsPictures = playlistsPictures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself, not parent, for bind to
    // search.
    View root = inflater.inflate(R.layout.listitem_playlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field-name order, not picture order: five, four, one, three, two. If both
    // playlist_picture_four and playlist_picture_one are absent, the break happens at four, so
    // four is the id reported.
    missingId: {
      // id is overwritten before each lookup so that after a break it still holds the id that
      // failed.
      id = R.id.playlist_followers_and_owner;
      TextView playlistFollowersAndOwner = ViewBindings.findChildViewById(rootView, id);
      if (playlistFollowersAndOwner == null) {
        break missingId;
      }

      id = R.id.playlist_item_header;
      TextView playlistItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (playlistItemHeader == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      TextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.playlist_picture_five;
      ImageView playlistPictureFive = ViewBindings.findChildViewById(rootView, id);
      if (playlistPictureFive == null) {
        break missingId;
      }

      id = R.id.playlist_picture_four;
      ImageView playlistPictureFour = ViewBindings.findChildViewById(rootView, id);
      if (playlistPictureFour == null) {
        break missingId;
      }

      id = R.id.playlist_picture_one;
      ImageView playlistPictureOne = ViewBindings.findChildViewById(rootView, id);
      if (playlistPictureOne == null) {
        break missingId;
      }

      id = R.id.playlist_picture_three;
      ImageView playlistPictureThree = ViewBindings.findChildViewById(rootView, id);
      if (playlistPictureThree == null) {
        break missingId;
      }

      id = R.id.playlist_picture_two;
      ImageView playlistPictureTwo = ViewBindings.findChildViewById(rootView, id);
      if (playlistPictureTwo == null) {
        break missingId;
      }

      id = R.id.playlists_pictures;
      LinearLayout playlistsPictures = ViewBindings.findChildViewById(rootView, id);
      if (playlistsPictures == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ListitemPlaylistBinding((LinearLayout) rootView, playlistFollowersAndOwner,
          playlistItemHeader, playlistName, playlistPictureFive, playlistPictureFour,
          playlistPictureOne, playlistPictureThree, playlistPictureTwo, playlistsPictures);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
