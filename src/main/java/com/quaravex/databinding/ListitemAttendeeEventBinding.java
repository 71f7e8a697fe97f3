/*
 * Binds the listitem_attendee_event layout, rooted at a LinearLayout, to twelve typed child views:
 * six TextViews, four ImageViews, one LinearLayout and one RelativeLayout. The inflate overloads
 * build the tree and pass it to bind. bind finds all twelve IDs in a fixed order before calling
 * the private constructor. If any is missing it throws NullPointerException naming that ID, so
 * every field of a returned instance is non-null.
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

public final class ListitemAttendeeEventBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView calendarItemHeader;

   @NonNull
   public final TextView dateLabel;

   @NonNull
   public final ImageView imageViewEventImage;

   @NonNull
   public final ImageView imageViewEventImage2;

   @NonNull
   public final LinearLayout likeLayout;

   @NonNull
   public final RelativeLayout linearBackground;

   @NonNull
   public final TextView listName;

   @NonNull
   public final ImageView planIcon;

   @NonNull
   public final ImageView plusIcon;

   @NonNull
   public final TextView textViewCategory;

   @NonNull
   public final TextView textViewLike;

   @NonNull
   public final TextView textViewPrice;

   /**
    * Parameters follow the same order as the lookups in bind. Only bind calls this, after all
    * twelve views are found.
    */
   private ListitemAttendeeEventBinding(@NonNull LinearLayout rootView,
       @NonNull TextView calendarItemHeader, @NonNull TextView dateLabel,
       @NonNull ImageView imageViewEventImage, @NonNull ImageView imageViewEventImage2,
       @NonNull LinearLayout likeLayout, @NonNull RelativeLayout linearBackground,
       @NonNull TextView listName, @NonNull ImageView planIcon, @NonNull ImageView plusIcon,
       @NonNull TextView textViewCategory, @NonNull TextView textViewLike,
       @NonNull TextView textViewPrice) {
      this.rootView = rootView;
      this.calendarItemHeader = calendarItemHeader;
      this.dateLabel = dateLabel;
      this.imageViewEventImage = imageViewEventImage;
      this.imageViewEventImage2 = imageViewEventImage2;
      this.likeLayout = likeLayout;
      this.linearBackground = linearBackground;
      this.listName = listName;
      this.planIcon = planIcon;
      this.plusIcon = plusIcon;
      this.textViewCategory = textViewCategory;
      this.textViewLike = textViewLike;
      this.textViewPrice = textViewPrice;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListitemAttendeeEventBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, layout parameters declared on the root are not applied until the caller
      // adds the view to a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListitemAttendeeEventBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the result is this layout's root rather than parent. When
      // attachToParent is true, parent must be non-null for addView.
      View root = inflater.inflate(R.layout.listitem_attendee_event, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListitemAttendeeEventBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so a missing view can be reported by name.
      int id;
      // Twelve lookups each pass the same null check. The first failure stops the search, so views
      // listed after it are never looked up.
      missingId: {
        // The resource name calendar_item_header maps to the field calendarItemHeader; the error
        // message shows the resource name.
        id = R.id.calendar_item_header;
        TextView calendarItemHeader = ViewBindings.findChildViewById(rootView, id);
        if (calendarItemHeader == null) {
          break missingId;
        }

        id = R.id.dateLabel;
        TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
        if (dateLabel == null) {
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

        id = R.id.likeLayout;
        LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
        if (likeLayout == null) {
          break missingId;
        }

        // linearBackground is typed RelativeLayout. If the view under this ID has another class,
        // the assignment throws ClassCastException instead of taking the missing-view path.
        id = R.id.linearBackground;
        RelativeLayout linearBackground = ViewBindings.findChildViewById(rootView, id);
        if (linearBackground == null) {
          break missingId;
        }

        id = R.id.listName;
        TextView listName = ViewBindings.findChildViewById(rootView, id);
        if (listName == null) {
          break missingId;
        }

        id = R.id.planIcon;
        ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
        if (planIcon == null) {
          break missingId;
        }

        id = R.id.plusIcon;
        ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
        if (plusIcon == null) {
          break missingId;
        }

        id = R.id.textViewCategory;
        TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
        if (textViewCategory == null) {
          break missingId;
        }

        id = R.id.textViewLike;
        TextView textViewLike = ViewBindings.findChildViewById(rootView, id);
        if (textViewLike == null) {
          break missingId;
        }

        id = R.id.textViewPrice;
        TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
        if (textViewPrice == null) {
          break missingId;
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ListitemAttendeeEventBinding((LinearLayout) rootView, calendarItemHeader,
            dateLabel, imageViewEventImage, imageViewEventImage2, likeLayout, linearBackground,
            listName, planIcon, plusIcon, textViewCategory, textViewLike, textViewPrice);
      }
      // Example: if plusIcon is absent, the eight lookups before it succeed and id holds
      // R.id.plusIcon, so the message names that entry. textViewCategory, textViewLike and
      // textViewPrice are never checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
