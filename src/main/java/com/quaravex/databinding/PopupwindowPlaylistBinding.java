/*
 * Binds the popupwindow_playlist layout, a CoordinatorLayout root, into six required fields: an
 * app bar, a RecyclerView, an EditText and others. inflate creates the view tree, adds it to the
 * parent only when asked, then calls bind. bind looks up each ID under the root in a fixed order.
 * It returns a binding only when every view is found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PopupwindowPlaylistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * addNewPlayListLayout is a RelativeLayout found by ID, not the root; the root is held
   * separately as a CoordinatorLayout.
   */
  @NonNull
  public final RelativeLayout addNewPlayListLayout;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * myPlaylists is the RecyclerView from the layout. Its adapter and layout manager are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView myPlaylists;

  @NonNull
  public final EditText newPlayListName;

  @NonNull
  public final TextView playlistMenuName;

  @NonNull
  public final ImageView playlistPlusIcon;

  private PopupwindowPlaylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addNewPlayListLayout, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView myPlaylists, @NonNull EditText newPlayListName,
      @NonNull TextView playlistMenuName, @NonNull ImageView playlistPlusIcon) {
    this.rootView = rootView;
    this.addNewPlayListLayout = addNewPlayListLayout;
    this.appbar = appbar;
    this.myPlaylists = myPlaylists;
    this.newPlayListName = newPlayListName;
    this.playlistMenuName = playlistMenuName;
    this.playlistPlusIcon = playlistPlusIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.popupwindow_playlist, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass false when they
    // have no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it names the first missing view.
    // For example, a missing appbar reports appbar even if later views are missing too.
    missingId: {
      id = R.id.addNewPlayListLayout;
      RelativeLayout addNewPlayListLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewPlayListLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.my_playlists;
      RecyclerView myPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (myPlaylists == null) {
        break missingId;
      }

      id = R.id.newPlayListName;
      EditText newPlayListName = ViewBindings.findChildViewById(rootView, id);
      if (newPlayListName == null) {
        break missingId;
      }

      // playlist_menu_name and playlist_plus_icon are also used by PopupwindowNewItemBinding. The
      // lookup here is limited to this root, so the two bindings do not share views.
      id = R.id.playlist_menu_name;
      TextView playlistMenuName = ViewBindings.findChildViewById(rootView, id);
      if (playlistMenuName == null) {
        break missingId;
      }

      id = R.id.playlist_plus_icon;
      ImageView playlistPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (playlistPlusIcon == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws a
      // ClassCastException here.
      return new PopupwindowPlaylistBinding((CoordinatorLayout) rootView, addNewPlayListLayout,
          appbar, myPlaylists, newPlayListName, playlistMenuName, playlistPlusIcon);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
