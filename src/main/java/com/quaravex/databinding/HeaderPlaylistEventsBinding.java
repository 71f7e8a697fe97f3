/*
 * Binds header_playlist_events, rooted at a LinearLayout, to a Button, three TextViews and that
 * root layout itself. inflate builds the tree and passes its root to bind. bind looks up each
 * child id in order, throws a NullPointerException naming the first missing one, and otherwise
 * builds the binding. playlistInformationLayout is not looked up: bind takes it from the root, so
 * it is always the same object getRoot returns.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class HeaderPlaylistEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView playlistDetailsFollowersOwner;

  @NonNull
  public final TextView playlistDetailsName;

  @NonNull
  public final TextView playlistDetailsOwnerInfo;

  /**
   * Same object as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final LinearLayout playlistInformationLayout;

  private HeaderPlaylistEventsBinding(@NonNull LinearLayout rootView,
      @NonNull Button followButton, @NonNull TextView playlistDetailsFollowersOwner,
      @NonNull TextView playlistDetailsName, @NonNull TextView playlistDetailsOwnerInfo,
      @NonNull LinearLayout playlistInformationLayout) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.playlistDetailsFollowersOwner = playlistDetailsFollowersOwner;
    this.playlistDetailsName = playlistDetailsName;
    this.playlistDetailsOwnerInfo = playlistDetailsOwnerInfo;
    this.playlistInformationLayout = playlistInformationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlaylistEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlaylistEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.header_playlist_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlaylistEventsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // followButton is checked first. If it and playlist_details_name are both absent, the message
    // names followButton.
    missingId: {
      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.playlist_details_followers_owner;
      TextView playlistDetailsFollowersOwner = ViewBindings.findChildViewById(rootView, id);
      if (playlistDetailsFollowersOwner == null) {
        break missingId;
      }

      id = R.id.playlist_details_name;
      TextView playlistDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (playlistDetailsName == null) {
        break missingId;
      }

      id = R.id.playlist_details_owner_info;
      TextView playlistDetailsOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playlistDetailsOwnerInfo == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup and no missing-id check; this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout playlistInformationLayout = (LinearLayout) rootView;

      return new HeaderPlaylistEventsBinding((LinearLayout) rootView, followButton,
          playlistDetailsFollowersOwner, playlistDetailsName, playlistDetailsOwnerInfo,
          playlistInformationLayout);
    }
    // id names the step that failed; getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
