/*
 * Gives typed access to the dialog_scan layout: a RelativeLayout root holding two buttons, an
 * image button and a title text view. A caller gets an instance either from inflate, which builds
 * the view tree and then calls bind, or from bind on a view that is already inflated. bind checks
 * all four ids and throws NullPointerException rather than build a binding with any view absent.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class DialogScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonScanLater;

  @NonNull
  public final Button buttonScanNow;

  @NonNull
  public final ImageButton closeButtonDialog;

  @NonNull
  public final TextView textTitle;

  private DialogScanBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonScanLater,
      @NonNull Button buttonScanNow, @NonNull ImageButton closeButtonDialog,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonScanLater = buttonScanLater;
    this.buttonScanNow = buttonScanNow;
    this.closeButtonDialog = closeButtonDialog;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than parent. The
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonScanLater;
      Button buttonScanLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanLater == null) {
        break missingId;
      }

      id = R.id.buttonScanNow;
      Button buttonScanNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanNow == null) {
        break missingId;
      }

      // The ids are checked in field order, so the exception names the earliest absent one. For
      // example, if closeButtonDialog and textTitle are both absent, closeButtonDialog's id is
      // reported and textTitle is never looked up.
      id = R.id.closeButtonDialog;
      ImageButton closeButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonDialog == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogScanBinding((RelativeLayout) rootView, buttonScanLater, buttonScanNow,
          closeButtonDialog, textTitle);
    }
    // The id left in place by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
