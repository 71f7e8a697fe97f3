/*
 * Gives typed access to a card layout with a FrameLayout root and thirteen required children:
 * eight TextViews, an ImageView, a LinearLayout and three RelativeLayouts. The inflate overloads
 * inflate the card and pass its root to bind. bind resolves the children in field order, from
 * description to top overlay, and builds the object only once all thirteen are found. A failed
 * lookup stops the sequence and throws, so no partly bound instance exists. All fields are final
 * and set once, so a binding always refers to the same view objects it was built with.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class EventMatchCardViewBinding implements ViewBinding {
  /**
   * Holds the exact view bind received; getRoot hands it back typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eventMatchDescription;

  @NonNull
  public final ImageView eventMatchImageview;

  @NonNull
  public final TextView eventMatchTag1;

  @NonNull
  public final TextView eventMatchTag2;

  @NonNull
  public final TextView eventMatchTag3;

  /**
   * Found by its own ID; the three tag TextViews are looked up separately under the root, so
   * holding this container does not by itself locate them.
   */
  @NonNull
  public final LinearLayout eventMatchTags;

  @NonNull
  public final TextView eventMatchTitle;

  @NonNull
  public final TextView eventMatchWhen;

  @NonNull
  public final TextView eventMatchWhere;

  @NonNull
  public final TextView eventMatchWho;

  @NonNull
  public final RelativeLayout leftOverlay;

  @NonNull
  public final RelativeLayout rightOverlay;

  @NonNull
  public final RelativeLayout topOverlay;

  /**
   * Private and given every view already resolved; bind is its only caller here and passes the
   * views in field order.
   */
  private EventMatchCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eventMatchDescription, @NonNull ImageView eventMatchImageview,
      @NonNull TextView eventMatchTag1, @NonNull TextView eventMatchTag2,
      @NonNull TextView eventMatchTag3, @NonNull LinearLayout eventMatchTags,
      @NonNull TextView eventMatchTitle, @NonNull TextView eventMatchWhen,
      @NonNull TextView eventMatchWhere, @NonNull TextView eventMatchWho,
      @NonNull RelativeLayout leftOverlay, @NonNull RelativeLayout rightOverlay,
      @NonNull RelativeLayout topOverlay) {
    this.rootView = rootView;
    this.eventMatchDescription = eventMatchDescription;
    this.eventMatchImageview = eventMatchImageview;
    this.eventMatchTag1 = eventMatchTag1;
    this.eventMatchTag2 = eventMatchTag2;
    this.eventMatchTag3 = eventMatchTag3;
    this.eventMatchTags = eventMatchTags;
    this.eventMatchTitle = eventMatchTitle;
    this.eventMatchWhen = eventMatchWhen;
    this.eventMatchWhere = eventMatchWhere;
    this.eventMatchWho = eventMatchWho;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventMatchCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the card comes back detached and callers must
    // add getRoot to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventMatchCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets the inflater attach, so the returned root is always the card
    // itself; attaching is done below only on request.
    View root = inflater.inflate(R.layout.event_match_card_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventMatchCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      // Order matters only for the error: when several IDs are absent, the exception names the one
      // checked earliest, so a card lacking both description and title reports description.
      id = R.id.event_match_description;
      TextView eventMatchDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchDescription == null) {
        break missingId;
      }

      id = R.id.event_match_imageview;
      ImageView eventMatchImageview = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchImageview == null) {
        break missingId;
      }

      id = R.id.event_match_tag1;
      TextView eventMatchTag1 = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchTag1 == null) {
        break missingId;
      }

      id = R.id.event_match_tag2;
      TextView eventMatchTag2 = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchTag2 == null) {
        break missingId;
      }

      id = R.id.event_match_tag3;
      TextView eventMatchTag3 = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchTag3 == null) {
        break missingId;
      }

      // Checked after all three tags, so a layout missing both a tag and this container reports
      // the tag.
      id = R.id.event_match_tags;
      LinearLayout eventMatchTags = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchTags == null) {
        break missingId;
      }

      id = R.id.event_match_title;
      TextView eventMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchTitle == null) {
        break missingId;
      }

      id = R.id.event_match_when;
      TextView eventMatchWhen = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchWhen == null) {
        break missingId;
      }

      id = R.id.event_match_where;
      TextView eventMatchWhere = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchWhere == null) {
        break missingId;
      }

      id = R.id.event_match_who;
      TextView eventMatchWho = ViewBindings.findChildViewById(rootView, id);
      if (eventMatchWho == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      RelativeLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      RelativeLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      RelativeLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new EventMatchCardViewBinding((FrameLayout) rootView, eventMatchDescription,
          eventMatchImageview, eventMatchTag1, eventMatchTag2, eventMatchTag3, eventMatchTags,
          eventMatchTitle, eventMatchWhen, eventMatchWhere, eventMatchWho, leftOverlay,
          rightOverlay, topOverlay);
    }
    // Example: if only right_overlay is missing, id holds R.id.right_overlay, and getResourceName
    // turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
