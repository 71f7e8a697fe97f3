/*
 * Gives typed access to the views of the content_event_match layout. The layout has a
 * RelativeLayout root holding a CardStackView, a LinearLayout container, two ImageView buttons and
 * a Toolbar. inflate creates the tree from the layout and passes its root to bind. bind looks up
 * the five children in a fixed order and stops at the first one missing with a
 * NullPointerException naming its id. Otherwise it passes all five to the private constructor.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Fields are final and filled once by bind; getRoot returns the RelativeLayout that everything
 * else was found under.
 */
public final class ContentEventMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView dislikeButton;

  @NonNull
  public final ImageView likeButton;

  /**
   * View from the cardstackview library, located by id like the plain widgets; its type is only
   * checked when the lookup result is assigned.
   */
  @NonNull
  public final CardStackView stackView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ContentEventMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView dislikeButton,
      @NonNull ImageView likeButton, @NonNull CardStackView stackView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.stackView = stackView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the returned root is always the layout's own
    // view; when attaching is requested, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_event_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order of lookups is button_container, dislike_button, like_button, stack_view, toolbar; if
    // like_button is absent, id holds R.id.like_button when the block is left and stack_view and
    // toolbar are never searched.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dislike_button;
      ImageView dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.stack_view;
      CardStackView stackView = ViewBindings.findChildViewById(rootView, id);
      if (stackView == null) {
        break missingId;
      }

      // Typed as the androidx appcompat Toolbar, so a view of another class under this id fails
      // with ClassCastException rather than returning null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last; any other root class fails here.
      return new ContentEventMatchBinding((RelativeLayout) rootView, buttonContainer, dislikeButton,
          likeButton, stackView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
