/*
 * Binds the listgroupitem_eventstats_total layout to the same seven child IDs and view types that
 * ListgroupitemEventstatsBinding uses, but loads its own layout resource. The inflate overloads
 * produce the tree, and bind verifies every child before building an instance. A missing child
 * ends binding with a NullPointerException that names the resource ID of the first view not found.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ListgroupitemEventstatsTotalBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RelativeLayout groupItemStats;

   @NonNull
   public final ImageView imageButtonExpandType;

   @NonNull
   public final ProgressBar progressBarGroup;

   @NonNull
   public final TextView textEventNameStat;

   @NonNull
   public final LinearLayout textLinearLayout;

   @NonNull
   public final TextView textReveneu;

   @NonNull
   public final LinearLayout titleLayout;

   /**
    * Reached only from bind, once every child view has been located.
    */
   private ListgroupitemEventstatsTotalBinding(@NonNull LinearLayout rootView,
       @NonNull RelativeLayout groupItemStats, @NonNull ImageView imageButtonExpandType,
       @NonNull ProgressBar progressBarGroup, @NonNull TextView textEventNameStat,
       @NonNull LinearLayout textLinearLayout, @NonNull TextView textReveneu,
       @NonNull LinearLayout titleLayout) {
      this.rootView = rootView;
      this.groupItemStats = groupItemStats;
      this.imageButtonExpandType = imageButtonExpandType;
      this.progressBarGroup = progressBarGroup;
      this.textEventNameStat = textEventNameStat;
      this.textLinearLayout = textLinearLayout;
      this.textReveneu = textReveneu;
      this.titleLayout = titleLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListgroupitemEventstatsTotalBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with a null parent and no attaching, so the root keeps no
      // parent-derived layout parameters.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListgroupitemEventstatsTotalBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // false is passed so the returned view is this layout's root, and attaching happens
      // separately through addView. Callers that pass true must also pass a non-null parent.
      View root = inflater.inflate(R.layout.listgroupitem_eventstats_total, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListgroupitemEventstatsTotalBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so a missing view can be reported by name.
      int id;
      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found. Views after that one are never looked up.
      missingId: {
        id = R.id.groupItemStats;
        RelativeLayout groupItemStats = ViewBindings.findChildViewById(rootView, id);
        if (groupItemStats == null) {
          break missingId;
        }

        id = R.id.imageButtonExpandType;
        ImageView imageButtonExpandType = ViewBindings.findChildViewById(rootView, id);
        if (imageButtonExpandType == null) {
          break missingId;
        }

        id = R.id.progressBarGroup;
        ProgressBar progressBarGroup = ViewBindings.findChildViewById(rootView, id);
        if (progressBarGroup == null) {
          break missingId;
        }

        id = R.id.textEventNameStat;
        TextView textEventNameStat = ViewBindings.findChildViewById(rootView, id);
        if (textEventNameStat == null) {
          break missingId;
        }

        // The resource name text_linear_layout differs from the field name textLinearLayout; the
        // error path reports the resource name.
        id = R.id.text_linear_layout;
        LinearLayout textLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (textLinearLayout == null) {
          break missingId;
        }

        id = R.id.textReveneu;
        TextView textReveneu = ViewBindings.findChildViewById(rootView, id);
        if (textReveneu == null) {
          break missingId;
        }

        id = R.id.titleLayout;
        LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
          break missingId;
        }

        // rootView has to be a LinearLayout, or this cast throws ClassCastException.
        return new ListgroupitemEventstatsTotalBinding((LinearLayout) rootView, groupItemStats,
            imageButtonExpandType, progressBarGroup, textEventNameStat, textLinearLayout,
            textReveneu, titleLayout);
      }
      // Example: if all views up to textEventNameStat exist but text_linear_layout does not, id is
      // R.id.text_linear_layout and the exception names that entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
