/*
 * Wraps one playlist event row and exposes its name text, picture and a second text view. The
 * inflate overloads create the row unattached, optionally add it to parent, and pass it to bind.
 * bind resolves the three views by id in turn, throwing on the first missing one, and otherwise
 * builds the binding around the row.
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

public final class ListitemPlaylistEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playlistEventName;

  @NonNull
  public final ImageView playlistEventPicture;

  @NonNull
  public final TextView playlistEventTextview2;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ListitemPlaylistEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playlistEventName, @NonNull ImageView playlistEventPicture,
      @NonNull TextView playlistEventTextview2) {
    this.rootView = rootView;
    this.playlistEventName = playlistEventName;
    this.playlistEventPicture = playlistEventPicture;
    this.playlistEventTextview2 = playlistEventTextview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPlaylistEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPlaylistEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row itself, so bind searches and casts the row rather than
    // parent.
    View root = inflater.inflate(R.layout.listitem_playlist_event, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPlaylistEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.playlist_event_name;
      TextView playlistEventName = ViewBindings.findChildViewById(rootView, id);
      if (playlistEventName == null) {
        break missingId;
      }

      id = R.id.playlist_event_picture;
      ImageView playlistEventPicture = ViewBindings.findChildViewById(rootView, id);
      if (playlistEventPicture == null) {
        break missingId;
      }

      id = R.id.playlist_event_textview2;
      TextView playlistEventTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (playlistEventTextview2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ListitemPlaylistEventBinding((LinearLayout) rootView, playlistEventName,
          playlistEventPicture, playlistEventTextview2);
    }
    // For example, if playlist_event_picture is missing, the name lookup succeeded and id was then
    // set to the picture id, so the message names the picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
