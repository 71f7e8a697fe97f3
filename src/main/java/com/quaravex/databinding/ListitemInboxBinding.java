/*
 * Binds the inbox conversation row, whose RelativeLayout root also serves as conversationListitem,
 * plus eight descendants found by id. These are four TextViews for time, opening message, sender
 * name and title, two CircleImageViews, a LinearLayout and an arrow ImageView. The inflate
 * overloads build the tree and call bind, which casts the root first and then checks each id in
 * turn. The first lookup that returns null stops construction with a NullPointerException naming
 * that id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListitemInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot(); it comes from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout conversationListitem;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final CircleImageView conversationUnreadIcon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView openingMessage;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final CircleImageView senderProfileImage;

  @NonNull
  public final TextView title;

  private ListitemInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout conversationListitem, @NonNull TextView conversationTime,
      @NonNull CircleImageView conversationUnreadIcon, @NonNull LinearLayout linearLayout4,
      @NonNull TextView openingMessage, @NonNull ImageView rightArrow,
      @NonNull TextView senderName, @NonNull CircleImageView senderProfileImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.conversationListitem = conversationListitem;
    this.conversationTime = conversationTime;
    this.conversationUnreadIcon = conversationUnreadIcon;
    this.linearLayout4 = linearLayout4;
    this.openingMessage = openingMessage;
    this.rightArrow = rightArrow;
    this.senderName = senderName;
    this.senderProfileImage = senderProfileImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with parent's layout params; attaching is the addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is set, so a root that is not a
      // RelativeLayout fails with ClassCastException and never reaches the missing-id message.
      RelativeLayout conversationListitem = (RelativeLayout) rootView;

      // From here ids are searched in order, so conversation_time is named first if several are
      // absent.
      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_unread_icon;
      CircleImageView conversationUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.opening_message;
      TextView openingMessage = ViewBindings.findChildViewById(rootView, id);
      if (openingMessage == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      // sender_profile_image is taken as a CircleImageView; a view with this id of another class
      // throws ClassCastException on assignment.
      id = R.id.sender_profile_image;
      CircleImageView senderProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (senderProfileImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it and conversationListitem refer to the same
      // view.
      return new ListitemInboxBinding((RelativeLayout) rootView, conversationListitem,
          conversationTime, conversationUnreadIcon, linearLayout4, openingMessage, rightArrow,
          senderName, senderProfileImage, title);
    }
    // Every break follows an assignment to id, so id here is always the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
