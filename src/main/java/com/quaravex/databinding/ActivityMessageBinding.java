/*
 * Binds the conversation screen's layout, rooted at a CoordinatorLayout, to final fields for its
 * message list, message container, toolbar and toolbar title. Both inflate overloads end in bind,
 * which checks the four views in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Not looked up; bind casts the view it was given, so the root must be a CoordinatorLayout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView listViewMessage;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarConversationTitle;

  private ActivityMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView listViewMessage, @NonNull LinearLayout messageContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarConversationTitle) {
    this.rootView = rootView;
    this.listViewMessage = listViewMessage;
    this.messageContainer = messageContainer;
    this.toolbar = toolbar;
    this.toolbarConversationTitle = toolbarConversationTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added to it with addView after
   * inflation.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Each missing view leaves the block with id still holding that view's id, so only the first
    // absent view in this order is reported.
    missingId: {
      id = R.id.listView_message;
      ListView listViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (listViewMessage == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_conversation_title;
      TextView toolbarConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConversationTitle == null) {
        break missingId;
      }

      return new ActivityMessageBinding((CoordinatorLayout) rootView, listViewMessage,
          messageContainer, toolbar, toolbarConversationTitle);
    }
    // getResourceName turns the numeric id into a readable name such as com.quaravex:id/toolbar
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
