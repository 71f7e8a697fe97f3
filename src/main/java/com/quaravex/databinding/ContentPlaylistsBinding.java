/*
 * Gives typed access to the content_playlists layout, whose CoordinatorLayout root holds a
 * RecyclerView, a header TextView and a SwipeRefreshLayout. inflate builds the tree and passes its
 * root to bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first missing id. Otherwise it returns a binding holding them.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

/**
 * Root and children are final and set once, so later layout changes do not update these
 * references.
 */
public final class ContentPlaylistsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listViewPlaylist;

  @NonNull
  public final TextView listViewPlaylistHeader;

  /**
   * A SwipeRefreshLayout found as a child by id, unlike the layouts where the refresh layout is
   * the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout playlistsContainer;

  /**
   * Private; bind only calls it after all three children are found.
   */
  private ContentPlaylistsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listViewPlaylist, @NonNull TextView listViewPlaylistHeader,
      @NonNull SwipeRefreshLayout playlistsContainer) {
    this.rootView = rootView;
    this.listViewPlaylist = listViewPlaylist;
    this.listViewPlaylistHeader = listViewPlaylistHeader;
    this.playlistsContainer = playlistsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added only if asked; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlaylistsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Search order is listView_playlist, listView_playlist_header, playlists_container. For
    // example, if the header is missing, id is R.id.listView_playlist_header on leaving the block
    // and playlists_container is never searched.
    missingId: {
      id = R.id.listView_playlist;
      RecyclerView listViewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (listViewPlaylist == null) {
        break missingId;
      }

      id = R.id.listView_playlist_header;
      TextView listViewPlaylistHeader = ViewBindings.findChildViewById(rootView, id);
      if (listViewPlaylistHeader == null) {
        break missingId;
      }

      id = R.id.playlists_container;
      SwipeRefreshLayout playlistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistsContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at this point, so a root of another type fails
      // after the children have been found.
      return new ContentPlaylistsBinding((CoordinatorLayout) rootView, listViewPlaylist,
          listViewPlaylistHeader, playlistsContainer);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
