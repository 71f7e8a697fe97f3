/*
 * Binds the popupwindow_new_item layout, a LinearLayout with a progress bar, a text view and an
 * image view, into final fields. Callers either inflate through this class or pass an already
 * inflated root to bind. bind searches the root for the three views and throws a
 * NullPointerException naming the first missing one.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class PopupwindowNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * loaderSpinner is a required ProgressBar; bind fails if the layout has no view with its ID.
   */
  @NonNull
  public final ProgressBar loaderSpinner;

  @NonNull
  public final TextView playlistMenuName;

  @NonNull
  public final ImageView playlistPlusIcon;

  private PopupwindowNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loaderSpinner, @NonNull TextView playlistMenuName,
      @NonNull ImageView playlistPlusIcon) {
    this.rootView = rootView;
    this.loaderSpinner = loaderSpinner;
    this.playlistMenuName = playlistMenuName;
    this.playlistPlusIcon = playlistPlusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. Attaching is done below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.popupwindow_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowNewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderSpinner;
      ProgressBar loaderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loaderSpinner == null) {
        break missingId;
      }

      // The same playlist_menu_name and playlist_plus_icon IDs are also bound by
      // PopupwindowPlaylistBinding. Each binding finds only the views under the root it is given.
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

      // The cast requires the layout root to be a LinearLayout.
      return new PopupwindowNewItemBinding((LinearLayout) rootView, loaderSpinner,
          playlistMenuName, playlistPlusIcon);
    }
    // This line is reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
