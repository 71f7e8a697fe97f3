/*
 * Binds the content_userdetails layout: a RelativeLayout root with a feed ListView and an included
 * loading layout. bind finds both children by id, then wraps the included layout's root view in
 * its own LoadingLayoutBinding, so callers reach its views through loaderLayoutFeed. Any missing
 * child stops binding with a NullPointerException that names the id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ContentUserdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listViewFeedlist;

  /**
   * A nested binding for the included layout rather than a plain view. Its root is the view found
   * under loaderLayoutFeed.
   */
  @NonNull
  public final LoadingLayoutBinding loaderLayoutFeed;

  private ContentUserdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listViewFeedlist, @NonNull LoadingLayoutBinding loaderLayoutFeed) {
    this.rootView = rootView;
    this.listViewFeedlist = listViewFeedlist;
    this.loaderLayoutFeed = loaderLayoutFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserdetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The inflater returns the layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.content_userdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserdetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.listView_feedlist;
      ListView listViewFeedlist = ViewBindings.findChildViewById(rootView, id);
      if (listViewFeedlist == null) {
        break missingId;
      }

      id = R.id.loaderLayoutFeed;
      // Looked up as a plain View, and the nested binding below takes it as its root.
      View loaderLayoutFeed = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayoutFeed == null) {
        break missingId;
      }
      // Built only after the null check, so LoadingLayoutBinding.bind never receives null from
      // this method.
      LoadingLayoutBinding binding_loaderLayoutFeed = LoadingLayoutBinding.bind(loaderLayoutFeed);

      return new ContentUserdetailsBinding((RelativeLayout) rootView, listViewFeedlist,
          binding_loaderLayoutFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
