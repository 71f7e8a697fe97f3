/*
 * Binds the views of the orgeventdetails_group_totaldata layout into one object with typed fields.
 * Either inflate overload calls bind, and bind searches the root for each required ID. Seven of
 * those views are themselves bound by the nested running-average and total-data bindings, so each
 * nested object owns its own child views. The first missing view, at either level, ends binding
 * with a NullPointerException naming that view's resource ID. Every instance therefore holds
 * non-null references for all eleven fields.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.textview.MaterialTextView;

public final class OrgeventdetailsGroupTotaldataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three running-average fields wraps its own subtree. Their title and value views
   * stay separate even though the nested layout reuses the same child IDs, because each nested
   * lookup searches only under its own root.
   */
  @NonNull
  public final OrgeventdetailsSingleRunningavgBinding avgSevenday;

  @NonNull
  public final OrgeventdetailsSingleRunningavgBinding avgThirtyday;

  @NonNull
  public final OrgeventdetailsSingleRunningavgBinding avgToday;

  /**
   * cell1 to cell4 are four independent total-data bindings, each holding its own description,
   * percentage, title and value views.
   */
  @NonNull
  public final OrgeventdetailsSingleTotaldataBinding cell1;

  @NonNull
  public final OrgeventdetailsSingleTotaldataBinding cell2;

  @NonNull
  public final OrgeventdetailsSingleTotaldataBinding cell3;

  @NonNull
  public final OrgeventdetailsSingleTotaldataBinding cell4;

  @NonNull
  public final LinearLayoutCompat llcOrgeventdetailsGrouptotaldataRunningavg;

  @NonNull
  public final MaterialTextView mtvOrgeventdetailsRunningavgTitle;

  @NonNull
  public final View spacer;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * view before calling it.
   */
  private OrgeventdetailsGroupTotaldataBinding(@NonNull LinearLayout rootView,
      @NonNull OrgeventdetailsSingleRunningavgBinding avgSevenday,
      @NonNull OrgeventdetailsSingleRunningavgBinding avgThirtyday,
      @NonNull OrgeventdetailsSingleRunningavgBinding avgToday,
      @NonNull OrgeventdetailsSingleTotaldataBinding cell1,
      @NonNull OrgeventdetailsSingleTotaldataBinding cell2,
      @NonNull OrgeventdetailsSingleTotaldataBinding cell3,
      @NonNull OrgeventdetailsSingleTotaldataBinding cell4,
      @NonNull LinearLayoutCompat llcOrgeventdetailsGrouptotaldataRunningavg,
      @NonNull MaterialTextView mtvOrgeventdetailsRunningavgTitle, @NonNull View spacer) {
    this.rootView = rootView;
    this.avgSevenday = avgSevenday;
    this.avgThirtyday = avgThirtyday;
    this.avgToday = avgToday;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.llcOrgeventdetailsGrouptotaldataRunningavg = llcOrgeventdetailsGrouptotaldataRunningavg;
    this.mtvOrgeventdetailsRunningavgTitle = mtvOrgeventdetailsRunningavgTitle;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgeventdetailsGroupTotaldataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means nothing is attached and the inflater has no parent from which
    // to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgeventdetailsGroupTotaldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that attaching happens in one place below. When
    // a parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.orgeventdetails_group_totaldata, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgeventdetailsGroupTotaldataBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first view that was not found.
    missingId: {
      id = R.id.avg_sevenday;
      View avgSevenday = ViewBindings.findChildViewById(rootView, id);
      if (avgSevenday == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. A view missing inside avg_sevenday
      // throws from that call, with its own ID, before any later outer ID is checked.
      OrgeventdetailsSingleRunningavgBinding binding_avgSevenday = OrgeventdetailsSingleRunningavgBinding.bind(avgSevenday);

      id = R.id.avg_thirtyday;
      View avgThirtyday = ViewBindings.findChildViewById(rootView, id);
      if (avgThirtyday == null) {
        break missingId;
      }
      OrgeventdetailsSingleRunningavgBinding binding_avgThirtyday = OrgeventdetailsSingleRunningavgBinding.bind(avgThirtyday);

      id = R.id.avg_today;
      View avgToday = ViewBindings.findChildViewById(rootView, id);
      if (avgToday == null) {
        break missingId;
      }
      OrgeventdetailsSingleRunningavgBinding binding_avgToday = OrgeventdetailsSingleRunningavgBinding.bind(avgToday);

      id = R.id.cell1;
      View cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }
      OrgeventdetailsSingleTotaldataBinding binding_cell1 = OrgeventdetailsSingleTotaldataBinding.bind(cell1);

      id = R.id.cell2;
      View cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }
      OrgeventdetailsSingleTotaldataBinding binding_cell2 = OrgeventdetailsSingleTotaldataBinding.bind(cell2);

      id = R.id.cell3;
      View cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }
      OrgeventdetailsSingleTotaldataBinding binding_cell3 = OrgeventdetailsSingleTotaldataBinding.bind(cell3);

      id = R.id.cell4;
      View cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }
      OrgeventdetailsSingleTotaldataBinding binding_cell4 = OrgeventdetailsSingleTotaldataBinding.bind(cell4);

      // The plain views from here on get no nested bind; only a null lookup result stops binding.
      id = R.id.llc_orgeventdetails_grouptotaldata_runningavg;
      LinearLayoutCompat llcOrgeventdetailsGrouptotaldataRunningavg = ViewBindings.findChildViewById(rootView, id);
      if (llcOrgeventdetailsGrouptotaldataRunningavg == null) {
        break missingId;
      }

      id = R.id.mtv_orgeventdetails_runningavg_title;
      MaterialTextView mtvOrgeventdetailsRunningavgTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvOrgeventdetailsRunningavgTitle == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new OrgeventdetailsGroupTotaldataBinding((LinearLayout) rootView, binding_avgSevenday,
          binding_avgThirtyday, binding_avgToday, binding_cell1, binding_cell2, binding_cell3,
          binding_cell4, llcOrgeventdetailsGrouptotaldataRunningavg,
          mtvOrgeventdetailsRunningavgTitle, spacer);
    }
    // This line is reached only through a break. For example, if cell3 is absent, id still holds
    // R.id.cell3, and getResourceName turns it into that ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
