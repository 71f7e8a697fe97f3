/*
 * Binds a slide_down_box layout to an object holding its RelativeLayout root, an ImageView and two
 * TextViews. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * defer to bind. bind resolves the three children by id in order and throws a NullPointerException
 * naming the first one it cannot find. slideDownBoxRoot is not looked up: it is the root itself,
 * so that field and getRoot return the same object.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class SlideDownBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeMessageIcon;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final TextView messageTitle;

  /**
   * Same object as rootView, published under the root's own id name; bind sets it from the root
   * rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout slideDownBoxRoot;

  private SlideDownBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeMessageIcon, @NonNull TextView messageSubtitle,
      @NonNull TextView messageTitle, @NonNull RelativeLayout slideDownBoxRoot) {
    this.rootView = rootView;
    this.closeMessageIcon = closeMessageIcon;
    this.messageSubtitle = messageSubtitle;
    this.messageTitle = messageTitle;
    this.slideDownBoxRoot = slideDownBoxRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideDownBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params; adding to the parent happens afterwards via
   * addView when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static SlideDownBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_down_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideDownBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Any null lookup breaks out with id left at the missing child's id, skipping the return. With
    // closeMessageIcon present but messageSubtitle absent, id is R.id.messageSubtitle when the
    // block is left, and messageTitle is never searched.
    missingId: {
      id = R.id.closeMessageIcon;
      ImageView closeMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeMessageIcon == null) {
        break missingId;
      }

      id = R.id.messageSubtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root's own id would not be found that
      // way; the root is cast directly instead, which requires it to be a RelativeLayout.
      RelativeLayout slideDownBoxRoot = (RelativeLayout) rootView;

      return new SlideDownBoxBinding((RelativeLayout) rootView, closeMessageIcon, messageSubtitle,
          messageTitle, slideDownBoxRoot);
    }
    // The loop-free fall-through means reaching this line always implies a missing child; the id
    // is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
