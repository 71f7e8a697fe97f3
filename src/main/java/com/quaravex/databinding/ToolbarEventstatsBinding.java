/*
 * Binds the toolbar_eventstats layout: a RelativeLayout root holding an AppBarLayout, a Toolbar,
 * an ImageButton and a Button, all required. Both inflate overloads produce the view tree and hand
 * it to bind. bind resolves the four children by id in the order statBack, textScanTickets,
 * toolbar, view, and throws a NullPointerException naming the first id it cannot find.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarEventstatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton statBack;

  @NonNull
  public final Button textScanTickets;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under the id view as a child of the RelativeLayout root; in ToolbarScanBinding the same
   * field name refers to the root itself instead.
   */
  @NonNull
  public final AppBarLayout view;

  private ToolbarEventstatsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton statBack,
      @NonNull Button textScanTickets, @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.statBack = statBack;
    this.textScanTickets = textScanTickets;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEventstatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params without attaching; addView then attaches when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static ToolbarEventstatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_eventstats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEventstatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A null lookup breaks out with id left at the child being searched, skipping the return. If
    // statBack is found but textScanTickets is not, the message names textScanTickets and toolbar
    // and view are never searched.
    missingId: {
      id = R.id.statBack;
      ImageButton statBack = ViewBindings.findChildViewById(rootView, id);
      if (statBack == null) {
        break missingId;
      }

      id = R.id.textScanTickets;
      Button textScanTickets = ViewBindings.findChildViewById(rootView, id);
      if (textScanTickets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only once all four children were found; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ToolbarEventstatsBinding((RelativeLayout) rootView, statBack, textScanTickets,
          toolbar, view);
    }
    // The failed lookup's id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
