/*
 * Binds the dialog_event layout, whose root must be a RelativeLayout, to four typed fields: two
 * buttons, an image button and a text view. Both inflate overloads lead into bind, which looks up
 * each view by id and passes the found views to the private constructor. A missing id ends in
 * NullPointerException.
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

public final class DialogEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final Button buttonSell;

  @NonNull
  public final ImageButton closeButtonDialog;

  @NonNull
  public final TextView textEventName;

  /**
   * Called only from bind after all four lookups have succeeded, so no field is ever null.
   */
  private DialogEventBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonScan,
      @NonNull Button buttonSell, @NonNull ImageButton closeButtonDialog,
      @NonNull TextView textEventName) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
    this.buttonSell = buttonSell;
    this.closeButtonDialog = closeButtonDialog;
    this.textEventName = textEventName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root, which bind needs. Attaching
    // afterwards with addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonScan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      // If buttonScan was found but buttonSell was not, the break fires with id set to
      // buttonSell's id, and the exception then names that id.
      id = R.id.buttonSell;
      Button buttonSell = ViewBindings.findChildViewById(rootView, id);
      if (buttonSell == null) {
        break missingId;
      }

      id = R.id.closeButtonDialog;
      ImageButton closeButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonDialog == null) {
        break missingId;
      }

      id = R.id.textEventName;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new DialogEventBinding((RelativeLayout) rootView, buttonScan, buttonSell,
          closeButtonDialog, textEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
