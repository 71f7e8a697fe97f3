/*
 * Binds the listgroupitem_eventstats layout, rooted at a LinearLayout, to seven typed child views.
 * inflate builds the tree from the layout resource and passes it to bind. bind resolves each ID in
 * declaration order. It either returns an instance with all seven fields set or throws
 * NullPointerException naming the first ID it could not find.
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

public final class ListgroupitemEventstatsBinding implements ViewBinding {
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
    * Only bind calls this, and only after all seven lookups have returned views.
    */
   private ListgroupitemEventstatsBinding(@NonNull LinearLayout rootView,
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
   public static ListgroupitemEventstatsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so layout parameters declared on the root are not applied until
      // the caller adds the view to a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListgroupitemEventstatsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is passed only so the root's layout attributes resolve against it. Passing false
      // makes the call return the inflated root rather than parent. A true attachToParent with a
      // null parent fails at addView.
      View root = inflater.inflate(R.layout.listgroupitem_eventstats, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListgroupitemEventstatsBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so a missing view can be reported by name.
      int id;
      // The seven lookups run in order, and any null result jumps past the constructor call to the
      // error path. So only one missing ID is reported, even when several are absent.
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

        // The field is named textLinearLayout but the resource is text_linear_layout; an error
        // message would show the resource name.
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

        // The cast requires the inflated root to be a LinearLayout.
        return new ListgroupitemEventstatsBinding((LinearLayout) rootView, groupItemStats,
            imageButtonExpandType, progressBarGroup, textEventNameStat, textLinearLayout,
            textReveneu, titleLayout);
      }
      // Example: if groupItemStats and imageButtonExpandType are found but progressBarGroup is
      // missing, id is R.id.progressBarGroup. getResourceName then gives its full
      // package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
