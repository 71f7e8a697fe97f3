/*
 * Binds the listheader_your_events layout: a LinearLayout root holding one required TextView,
 * textSeparator. inflate builds the tree, and bind confirms that TextView exists before creating
 * the instance.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListheaderYourEventsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView textSeparator;

   private ListheaderYourEventsBinding(@NonNull LinearLayout rootView,
       @NonNull TextView textSeparator) {
      this.rootView = rootView;
      this.textSeparator = textSeparator;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListheaderYourEventsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListheaderYourEventsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout parameters here. Attaching happens through addView, which
      // requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.listheader_your_events, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListheaderYourEventsBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so a missing view can be reported by name.
      int id;
      // With a single lookup, the labelled block has one exit: a null textSeparator skips
      // construction and its ID goes to the error message.
      missingId: {
        id = R.id.textSeparator;
        TextView textSeparator = ViewBindings.findChildViewById(rootView, id);
        if (textSeparator == null) {
          break missingId;
        }

        // rootView must be a LinearLayout for this cast to succeed.
        return new ListheaderYourEventsBinding((LinearLayout) rootView, textSeparator);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
