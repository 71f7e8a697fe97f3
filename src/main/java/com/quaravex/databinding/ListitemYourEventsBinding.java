/*
 * Binds a LinearLayout row holding four image views, four text views and one included sub-layout,
 * which is wrapped in its own ContentCalendarListDateBinding. All creation runs through bind:
 * inflate loads the layout without attaching it, optionally adds it to the parent, then binds the
 * root. bind fetches the nine children in a fixed order, sharing one id variable so that a failed
 * lookup leaves the offending id behind for the error message. Views inside the included layout
 * are reached through the include field rather than through fields of this class.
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

public final class ListitemYourEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventItemHeader;

  @NonNull
  public final ImageView imageViewCategory;

  @NonNull
  public final ImageView imageViewEventImage;

  @NonNull
  public final ImageView imageViewEventImage2;

  @NonNull
  public final ImageView imageViewVenue;

  /**
   * Holds the nested binding for the included layout, built from the view found under R.id.include
   * rather than a plain view reference.
   */
  @NonNull
  public final ContentCalendarListDateBinding include;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewVenue;

  private ListitemYourEventsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventItemHeader, @NonNull ImageView imageViewCategory,
      @NonNull ImageView imageViewEventImage, @NonNull ImageView imageViewEventImage2,
      @NonNull ImageView imageViewVenue, @NonNull ContentCalendarListDateBinding include,
      @NonNull TextView listName, @NonNull TextView textViewCategory,
      @NonNull TextView textViewVenue) {
    this.rootView = rootView;
    this.eventItemHeader = eventItemHeader;
    this.imageViewCategory = imageViewCategory;
    this.imageViewEventImage = imageViewEventImage;
    this.imageViewEventImage2 = imageViewEventImage2;
    this.imageViewVenue = imageViewVenue;
    this.include = include;
    this.listName = listName;
    this.textViewCategory = textViewCategory;
    this.textViewVenue = textViewVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemYourEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemYourEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the row root instead of the parent, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.listitem_your_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemYourEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error message.
    int id;
    missingId: {
      // Field names follow the ids in camel case, so the event_item_header id fills
      // eventItemHeader.
      id = R.id.event_item_header;
      TextView eventItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (eventItemHeader == null) {
        break missingId;
      }

      id = R.id.imageViewCategory;
      ImageView imageViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCategory == null) {
        break missingId;
      }

      id = R.id.imageViewEventImage;
      ImageView imageViewEventImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEventImage == null) {
        break missingId;
      }

      id = R.id.imageViewEventImage2;
      ImageView imageViewEventImage2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEventImage2 == null) {
        break missingId;
      }

      id = R.id.imageViewVenue;
      ImageView imageViewVenue = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVenue == null) {
        break missingId;
      }

      // A missing include breaks out like any other view; once found, the whole included view is
      // handed on to the nested bind.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown by the nested bind leaves this method
      // directly, skips the missingId message, and the three remaining lookups never run.
      ContentCalendarListDateBinding binding_include = ContentCalendarListDateBinding.bind(include);

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewVenue;
      TextView textViewVenue = ViewBindings.findChildViewById(rootView, id);
      if (textViewVenue == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout, or ClassCastException is thrown after
      // all nine lookups succeeded.
      return new ListitemYourEventsBinding((LinearLayout) rootView, eventItemHeader,
          imageViewCategory, imageViewEventImage, imageViewEventImage2, imageViewVenue,
          binding_include, listName, textViewCategory, textViewVenue);
    }
    // Only a break lands here; for example, if listName is absent, id still holds R.id.listName,
    // getResourceName turns it into its full name, and textViewCategory and textViewVenue are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
