/*
 * Gives typed access to the content_playlist_events layout, a LinearLayout root holding one
 * ListView. inflate creates the tree and calls bind. bind finds the list by id and either returns
 * the binding or throws a NullPointerException naming the id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

/**
 * Holds only the root and its single ListView, both fixed at construction.
 */
public final class ContentPlaylistEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewPlaylistEvents;

  /**
   * Reached only from bind after the ListView lookup has succeeded.
   */
  private ContentPlaylistEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewPlaylistEvents) {
    this.rootView = rootView;
    this.listviewPlaylistEvents = listviewPlaylistEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlaylistEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlaylistEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.content_playlist_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlaylistEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single lookup the block can only be left with id equal to
    // R.id.listview_playlist_events, so any failure names that id.
    missingId: {
      id = R.id.listview_playlist_events;
      ListView listviewPlaylistEvents = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlaylistEvents == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type raises ClassCastException.
      return new ContentPlaylistEventsBinding((LinearLayout) rootView, listviewPlaylistEvents);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
