/*
 * Binds the message row: a LinearLayout root holding a WebView for the message text and two
 * TextViews for sender name and time. The inflate overloads build the tree, and bind resolves all
 * three by id, throwing on the first one that is absent.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListitemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed WebView, so callers set its content through WebView loading methods rather than setText.
   */
  @NonNull
  public final WebView messageText;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView senderTime;

  private ListitemMessageBinding(@NonNull LinearLayout rootView, @NonNull WebView messageText,
      @NonNull TextView senderName, @NonNull TextView senderTime) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.senderName = senderName;
    this.senderTime = senderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only provides layout params, and addView below needs
    // it to be non-null.
    View root = inflater.inflate(R.layout.listitem_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_text;
      WebView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The lookup runs under this rootView only, so sharing R.id.sender_name with
      // ListitemInboxBinding causes no clash between the two layouts.
      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_time;
      TextView senderTime = ViewBindings.findChildViewById(rootView, id);
      if (senderTime == null) {
        break missingId;
      }

      return new ListitemMessageBinding((LinearLayout) rootView, messageText, senderName,
          senderTime);
    }
    // id names the failed lookup; message_text is reported first if several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
