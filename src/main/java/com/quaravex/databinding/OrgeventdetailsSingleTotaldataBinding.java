/*
 * Binds the orgeventdetails_single_totaldata layout, a LinearLayout holding four TextViews, into
 * final fields. The group binding calls bind once for each of its four cells, so each cell's views
 * are found under that cell's own root. A missing view stops binding with a NullPointerException
 * naming its resource ID.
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

public final class OrgeventdetailsSingleTotaldataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * description, percentage, title and value are all required; an instance never exists with any
   * of them absent.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private OrgeventdetailsSingleTotaldataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView percentage, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.description = description;
    this.percentage = percentage;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgeventdetailsSingleTotaldataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgeventdetailsSingleTotaldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it. If attachToParent is true, the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.orgeventdetails_single_totaldata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgeventdetailsSingleTotaldataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, percentage, title, value, and the first one that
    // returns null decides the ID in the error.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so the layout and each cell that uses it must keep
      // that root type.
      return new OrgeventdetailsSingleTotaldataBinding((LinearLayout) rootView, description,
          percentage, title, value);
    }
    // id holds the failed lookup's ID here, and getResourceName resolves it to a name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
