/*
 * Binds the dialog_till_succes layout, a RelativeLayout root with one button, a close image button
 * and a text view, to typed fields. The inflate overloads build the view tree and call bind. bind
 * finds the three views by id and either constructs the binding or throws NullPointerException
 * naming the first missing id.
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

public final class DialogTillSuccesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageButton closeButtonDialog;

  @NonNull
  public final TextView textSuccess;

  /**
   * Each argument arrives non-null from bind, the only caller.
   */
  private DialogTillSuccesBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOk,
      @NonNull ImageButton closeButtonDialog, @NonNull TextView textSuccess) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.closeButtonDialog = closeButtonDialog;
    this.textSuccess = textSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTillSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTillSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives its own root. When attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_till_succes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTillSuccesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // If buttonOk resolved but closeButtonDialog did not, id holds closeButtonDialog's id when
      // control leaves the block, and textSuccess is never looked up.
      id = R.id.closeButtonDialog;
      ImageButton closeButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonDialog == null) {
        break missingId;
      }

      id = R.id.textSuccess;
      TextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      return new DialogTillSuccesBinding((RelativeLayout) rootView, buttonOk, closeButtonDialog,
          textSuccess);
    }
    // Converts the id that failed into its resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
