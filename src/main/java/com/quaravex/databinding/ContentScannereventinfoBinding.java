/*
 * Binds the views of the content_scannereventinfo layout to typed fields. inflate creates the view
 * tree and hands its root to bind, which looks up each required child by id, casts the root to
 * LinearLayout and builds one immutable holder. Callers then read the public final fields or use
 * getRoot to place the tree on screen. A missing child ends binding with a NullPointerException
 * that names the first absent id.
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

public final class ContentScannereventinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emergencyModeText;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout scannerInfo;

  @NonNull
  public final ImageView scannerOfflineIcon;

  @NonNull
  public final TextView textLastSync;

  @NonNull
  public final TextView textScannedTickets;

  private ContentScannereventinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emergencyModeText, @NonNull LinearLayout scannerInfo,
      @NonNull ImageView scannerOfflineIcon, @NonNull TextView textLastSync,
      @NonNull TextView textScannedTickets) {
    this.rootView = rootView;
    this.emergencyModeText = emergencyModeText;
    this.scannerInfo = scannerInfo;
    this.scannerOfflineIcon = scannerOfflineIcon;
    this.textLastSync = textLastSync;
    this.textScannedTickets = textScannedTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScannereventinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, so the returned view is the layout root and not
   * the parent. The parent is still passed so the root gets layout params suited to it, and
   * attachToParent then adds the root by hand.
   */
  @NonNull
  public static ContentScannereventinfoBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_scannereventinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScannereventinfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the failed
    // view. For example, with both textLastSync and textScannedTickets absent, the message names
    // textLastSync because it is checked first.
    missingId: {
      id = R.id.emergency_mode_text;
      TextView emergencyModeText = ViewBindings.findChildViewById(rootView, id);
      if (emergencyModeText == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, since the child search covers only the root's
      // descendants. A root of another type throws ClassCastException.
      LinearLayout scannerInfo = (LinearLayout) rootView;

      id = R.id.scanner_offline_icon;
      ImageView scannerOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (scannerOfflineIcon == null) {
        break missingId;
      }

      id = R.id.textLastSync;
      TextView textLastSync = ViewBindings.findChildViewById(rootView, id);
      if (textLastSync == null) {
        break missingId;
      }

      id = R.id.textScannedTickets;
      TextView textScannedTickets = ViewBindings.findChildViewById(rootView, id);
      if (textScannedTickets == null) {
        break missingId;
      }

      return new ContentScannereventinfoBinding((LinearLayout) rootView, emergencyModeText,
          scannerInfo, scannerOfflineIcon, textLastSync, textScannedTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
