/*
 * Gives typed access to a footer with a LinearLayout root, holding a ticket ImageView and one
 * TextView. inflate builds the view and passes it to bind. bind requires both children and throws
 * naming the first that is not found.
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

public final class FooterNextTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final TextView yourNextTicketText;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private FooterNextTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ticketIcon,
      @NonNull TextView yourNextTicketText) {
    this.rootView = rootView;
    this.ticketIcon = ticketIcon;
    this.yourNextTicketText = yourNextTicketText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNextTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNextTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always gets the footer's own root even when
    // a parent is given.
    View root = inflater.inflate(R.layout.footer_next_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNextTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      // Checked before the text view, so a layout missing both reports ticketIcon.
      id = R.id.ticketIcon;
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.your_next_ticket_text;
      TextView yourNextTicketText = ViewBindings.findChildViewById(rootView, id);
      if (yourNextTicketText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FooterNextTicketBinding((LinearLayout) rootView, ticketIcon, yourNextTicketText);
    }
    // For example, when only your_next_ticket_text is absent, id still holds that ID, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
