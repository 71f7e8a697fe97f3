/*
 * Binds the message row's WebView and two TextViews into MessageListAdapter's own fields, and
 * clears them in unbind. The fields live on the adapter rather than a per-row holder, so each bind
 * replaces the previous row's views.
 */
package com.quaravex.controllers.adapters;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class MessageListAdapter$$ViewBinder<T extends MessageListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID makes findRequiredView fail with this field's description.
    view = finder.findRequiredView(source, R.id.message_text, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.message_text, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.sender_name, "field 'sender_name'");
    target.sender_name = finder.castView(view, R.id.sender_name, "field 'sender_name'");
    view = finder.findRequiredView(source, R.id.sender_time, "field 'sender_time'");
    target.sender_time = finder.castView(view, R.id.sender_time, "field 'sender_time'");
  }

  @Override public void unbind(T target) {
    target.messageText = null;
    target.sender_name = null;
    target.sender_time = null;
  }
}
