/*
 * Binds the listgroupitem_search_customer layout, rooted at a RelativeLayout, and exposes
 * checkImage, groupCustmer and tickercounter as typed fields. inflate produces the tree and bind
 * checks it. bind looks up the three IDs in that order and builds the instance only when all three
 * are found; otherwise a NullPointerException names the first one missing.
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

public final class ListgroupitemSearchCustomerBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView checkImage;

   @NonNull
   public final TextView groupCustmer;

   @NonNull
   public final TextView tickercounter;

   private ListgroupitemSearchCustomerBinding(@NonNull RelativeLayout rootView,
       @NonNull ImageView checkImage, @NonNull TextView groupCustmer,
       @NonNull TextView tickercounter) {
      this.rootView = rootView;
      this.checkImage = checkImage;
      this.groupCustmer = groupCustmer;
      this.tickercounter = tickercounter;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListgroupitemSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListgroupitemSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the layout's own root as the result. When
      // attachToParent is true, the root is added to parent here, and parent must be non-null.
      View root = inflater.inflate(R.layout.listgroupitem_search_customer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListgroupitemSearchCustomerBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so a missing view can be reported by name.
      int id;
      // id is reassigned before each lookup so that, on a break, it identifies the view that was
      // not found. For instance, a missing tickercounter leaves id at R.id.tickercounter after the
      // two earlier lookups have passed.
      missingId: {
        id = R.id.checkImage;
        ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
        if (checkImage == null) {
          break missingId;
        }

        id = R.id.groupCustmer;
        TextView groupCustmer = ViewBindings.findChildViewById(rootView, id);
        if (groupCustmer == null) {
          break missingId;
        }

        id = R.id.tickercounter;
        TextView tickercounter = ViewBindings.findChildViewById(rootView, id);
        if (tickercounter == null) {
          break missingId;
        }

        // The cast requires the root to be a RelativeLayout.
        return new ListgroupitemSearchCustomerBinding((RelativeLayout) rootView, checkImage,
            groupCustmer, tickercounter);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
