/*
 * Binds the connection-lost layout: a linear root holding a text view and an animation view, both
 * required. bind finds the text view first, takes the root as the offline view, then finds the
 * animation. It builds the binding only when both lookups succeed.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaravex.R;
import com.google.android.material.textview.MaterialTextView;

public final class ConnectionLostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView fragContentEventMatchOfflinetext;

  /**
   * Same object as rootView, since bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayoutCompat fragContentEventMatchOfflineview;

  /**
   * An animation view from the Lottie library; bind only checks that a view with this id exists.
   */
  @NonNull
  public final LottieAnimationView lotanimConnectionLostMissingNetwork;

  private ConnectionLostBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView fragContentEventMatchOfflinetext,
      @NonNull LinearLayoutCompat fragContentEventMatchOfflineview,
      @NonNull LottieAnimationView lotanimConnectionLostMissingNetwork) {
    this.rootView = rootView;
    this.fragContentEventMatchOfflinetext = fragContentEventMatchOfflinetext;
    this.fragContentEventMatchOfflineview = fragContentEventMatchOfflineview;
    this.lotanimConnectionLostMissingNetwork = lotanimConnectionLostMissingNetwork;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root, which bind then checks. With attachToParent
    // true, the root is added to parent before binding.
    View root = inflater.inflate(R.layout.connection_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionLostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frag_content_event_match_offlinetext;
      MaterialTextView fragContentEventMatchOfflinetext = ViewBindings.findChildViewById(rootView, id);
      if (fragContentEventMatchOfflinetext == null) {
        break missingId;
      }

      // Assigned between the two lookups but cannot fail, so a failure names either the text view
      // or, if that was found, the animation view.
      LinearLayoutCompat fragContentEventMatchOfflineview = (LinearLayoutCompat) rootView;

      id = R.id.lotanim_connection_lost_missing_network;
      LottieAnimationView lotanimConnectionLostMissingNetwork = ViewBindings.findChildViewById(rootView, id);
      if (lotanimConnectionLostMissingNetwork == null) {
        break missingId;
      }

      // The root appears twice: once as the private root returned by getRoot, once as the public
      // offline view.
      return new ConnectionLostBinding((LinearLayoutCompat) rootView, fragContentEventMatchOfflinetext,
          fragContentEventMatchOfflineview, lotanimConnectionLostMissingNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
