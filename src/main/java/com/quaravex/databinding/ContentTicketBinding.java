/*
 * Binds the content_ticket layout, a LinearLayout root holding one ViewPager, to a typed holder.
 * inflate creates the tree and passes its root to bind, which finds the pager by id or throws a
 * NullPointerException naming the id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaravex.R;

public final class ContentTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager ticketViewpager;

  private ContentTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager ticketViewpager) {
    this.rootView = rootView;
    this.ticketViewpager = ticketViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here, so root is the layout root that bind expects. With
   * attachToParent set, the root is added to parent afterwards.
   */
  @NonNull
  public static ContentTicketBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTicketBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the throw
    // with id still set.
    missingId: {
      id = R.id.ticket_viewpager;
      ViewPager ticketViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ticketViewpager == null) {
        break missingId;
      }

      return new ContentTicketBinding((LinearLayout) rootView, ticketViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
