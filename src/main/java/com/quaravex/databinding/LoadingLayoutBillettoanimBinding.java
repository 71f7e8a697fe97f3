/*
 * Binds a loading layout whose ConstraintLayout root carries a text label and a Lottie animation
 * view. bind treats the root itself as one of the exposed views, so the same object backs both
 * getRoot and clLoadinglayBillettoanim, and only the two children are searched for. A missing
 * child stops binding with a NullPointerException naming its id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaravex.R;

public final class LoadingLayoutBillettoanimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through this field also change the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clLoadinglayBillettoanim;

  @NonNull
  public final TextView loaderText;

  @NonNull
  public final LottieAnimationView lotanimWebviewLoading;

  private LoadingLayoutBillettoanimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadinglayBillettoanim, @NonNull TextView loaderText,
      @NonNull LottieAnimationView lotanimWebviewLoading) {
    this.rootView = rootView;
    this.clLoadinglayBillettoanim = clLoadinglayBillettoanim;
    this.loaderText = loaderText;
    this.lotanimWebviewLoading = lotanimWebviewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBillettoanimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBillettoanimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView attaches it afterwards
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_layout_billettoanim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBillettoanimBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error message.
    int id;
    missingId: {
      // The root is taken as this view directly rather than searched for among its children; a
      // root that is not a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout clLoadinglayBillettoanim = (ConstraintLayout) rootView;

      id = R.id.loaderText;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      id = R.id.lotanim_webview_loading;
      // The generic lookup casts to the declared type, so the layout must use a
      // LottieAnimationView for this id or the assignment throws ClassCastException.
      LottieAnimationView lotanimWebviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (lotanimWebviewLoading == null) {
        break missingId;
      }

      return new LoadingLayoutBillettoanimBinding((ConstraintLayout) rootView,
          clLoadinglayBillettoanim, loaderText, lotanimWebviewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
