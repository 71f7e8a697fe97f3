/*
 * Binds the listitem_attendee layout: a LinearLayout root with one required ImageView,
 * imgAttendee. Instances are built only through bind, so one exists only if that ImageView was
 * found.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListitemAttendeeBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView imgAttendee;

   private ListitemAttendeeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAttendee) {
      this.rootView = rootView;
      this.imgAttendee = imgAttendee;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListitemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
      // Equivalent to inflating with no parent and without attaching, so the caller must add the
      // root to a container itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListitemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false returns the inflated root instead of parent. If attachToParent is true,
      // parent must not be null for addView.
      View root = inflater.inflate(R.layout.listitem_attendee, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListitemAttendeeBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so a missing view can be reported by name.
      int id;
      missingId: {
        id = R.id.imgAttendee;
        ImageView imgAttendee = ViewBindings.findChildViewById(rootView, id);
        if (imgAttendee == null) {
          break missingId;
        }

        return new ListitemAttendeeBinding((LinearLayout) rootView, imgAttendee);
      }
      // Reached only when imgAttendee was not found. getResourceName turns the integer ID into a
      // readable name for the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
