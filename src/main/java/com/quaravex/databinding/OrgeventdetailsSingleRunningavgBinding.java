/*
 * Binds the orgeventdetails_single_runningavg layout, a LinearLayout with a title and a value
 * TextView. It is used both on its own and as the nested binding for each running-average slot of
 * the group binding. bind finds both views under the given root or throws a NullPointerException
 * naming the missing ID.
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

public final class OrgeventdetailsSingleRunningavgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * title and value are found only beneath this binding's root, so several instances inside one
   * screen each get their own pair.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private OrgeventdetailsSingleRunningavgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgeventdetailsSingleRunningavgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgeventdetailsSingleRunningavgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. A true attachToParent then adds it through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.orgeventdetails_single_runningavg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgeventdetailsSingleRunningavgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast requires a LinearLayout root. When called from the group binding, rootView is the
      // included running-average view itself.
      return new OrgeventdetailsSingleRunningavgBinding((LinearLayout) rootView, title, value);
    }
    // id still holds whichever of title or value was not found, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
