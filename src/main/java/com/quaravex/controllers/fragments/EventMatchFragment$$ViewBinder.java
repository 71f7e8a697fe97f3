/*
 * Binds EventMatchFragment's card stack and its dislike and like buttons to the views with the
 * matching ids, after the superclass has bound its own fields. unbind clears the same three fields
 * after the superclass unbinds. Each view is found by id in the source and cast to the field's
 * type; the quoted string names the field when a required view is missing.
 */
package com.quaravex.controllers.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class EventMatchFragment$$ViewBinder<T extends EventMatchFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.stack_view, "field 'cardStackView'");
    target.cardStackView = finder.castView(view, R.id.stack_view, "field 'cardStackView'");
    view = finder.findRequiredView(source, R.id.dislike_button, "field 'dislikeButton'");
    target.dislikeButton = finder.castView(view, R.id.dislike_button, "field 'dislikeButton'");
    view = finder.findRequiredView(source, R.id.like_button, "field 'likeButton'");
    target.likeButton = finder.castView(view, R.id.like_button, "field 'likeButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.cardStackView = null;
    target.dislikeButton = null;
    target.likeButton = null;
  }
}
