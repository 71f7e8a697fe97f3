/*
 * Binds the web-view screen's layout. bind finds the app bar, the web view and the top toolbar by
 * id, wraps the included loader section in its own binding, and uses the coordinator root for two
 * fields. inflate only produces the root and then calls bind.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout aplWebview;

  @NonNull
  public final WebView bookingWebView;

  /**
   * A nested binding rather than a plain view, so the loader's own children are reached through
   * it; its root is the view found under the loaderLayout id.
   */
  @NonNull
  public final LoadingLayoutBillettoanimBinding loaderLayout;

  /**
   * Same object as rootView; bind assigns it from the root with no lookup.
   */
  @NonNull
  public final CoordinatorLayout parentLayoutEventPrePurchase;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout aplWebview, @NonNull WebView bookingWebView,
      @NonNull LoadingLayoutBillettoanimBinding loaderLayout,
      @NonNull CoordinatorLayout parentLayoutEventPrePurchase,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.aplWebview = aplWebview;
    this.bookingWebView = bookingWebView;
    this.loaderLayout = loaderLayout;
    this.parentLayoutEventPrePurchase = parentLayoutEventPrePurchase;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root rather than the parent, then adds it
   * to parent only when asked. A null parent together with attachToParent true is not allowed.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apl_webview;
      AppBarLayout aplWebview = ViewBindings.findChildViewById(rootView, id);
      if (aplWebview == null) {
        break missingId;
      }

      id = R.id.bookingWebView;
      WebView bookingWebView = ViewBindings.findChildViewById(rootView, id);
      if (bookingWebView == null) {
        break missingId;
      }

      // Found as a plain View because it is an included layout. The nested binding's bind below
      // checks its children and throws its own exception if any of them is missing.
      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoadingLayoutBillettoanimBinding binding_loaderLayout = LoadingLayoutBillettoanimBinding.bind(loaderLayout);

      CoordinatorLayout parentLayoutEventPrePurchase = (CoordinatorLayout) rootView;

      // Looked up after the loader has been bound, so a missing loader child is reported before a
      // missing top app bar.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((CoordinatorLayout) rootView, aplWebview, bookingWebView,
          binding_loaderLayout, parentLayoutEventPrePurchase, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
