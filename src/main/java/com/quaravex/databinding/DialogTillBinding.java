/*
 * Binds the dialog_till layout, under a RelativeLayout root, into five typed fields: two buttons,
 * an image button and two text views. The inflate overloads create the view tree from
 * R.layout.dialog_till and pass it to bind. bind resolves each id in a fixed order and either
 * returns a fully populated binding or throws NullPointerException naming the first id it could
 * not find.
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

public final class DialogTillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCard;

  @NonNull
  public final Button buttonCash;

  @NonNull
  public final ImageButton closeButtonDialog;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTotal;

  /**
   * Private, so instances come only from bind, where each argument has already been checked
   * against null.
   */
  private DialogTillBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCard,
      @NonNull Button buttonCash, @NonNull ImageButton closeButtonDialog,
      @NonNull TextView textPrice, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.buttonCard = buttonCard;
    this.buttonCash = buttonCash;
    this.closeButtonDialog = closeButtonDialog;
    this.textPrice = textPrice;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root. The optional addView
    // below attaches it, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_till, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTillBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonCard;
      Button buttonCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCard == null) {
        break missingId;
      }

      id = R.id.buttonCash;
      Button buttonCash = ViewBindings.findChildViewById(rootView, id);
      if (buttonCash == null) {
        break missingId;
      }

      id = R.id.closeButtonDialog;
      ImageButton closeButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonDialog == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all five ids resolved under
      // rootView.
      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      return new DialogTillBinding((RelativeLayout) rootView, buttonCard, buttonCash,
          closeButtonDialog, textPrice, textTotal);
    }
    // A failure at textPrice, for instance, leaves id equal to R.id.textPrice. The message then
    // becomes the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
