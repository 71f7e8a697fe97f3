/*
 * Binds the dialog_appupdate layout, a ConstraintLayout root, to typed fields: three buttons,
 * title and body text, an icon, a guideline and a plain separator view. inflate creates the tree
 * and passes its root to bind, which finds the eight children by id in a fixed order. Only then
 * does it build the holder, so every field of a returned binding is non-null. A missing child ends
 * binding with a NullPointerException whose message carries that child's resource name.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAppupdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDialogupdSkip;

  @NonNull
  public final MaterialButton btnDialogupdUpdate;

  @NonNull
  public final MaterialButton btnDialogupdUpdateforce;

  /**
   * A Guideline is a View, so it is found and checked like the other children even though it draws
   * no content.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ShapeableImageView ivDialogupdIcon;

  /**
   * Typed as plain View, so bind accepts any view class under the seperator id.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final MaterialTextView tvDialogupdBody;

  @NonNull
  public final MaterialTextView tvDialogupdTitle;

  private DialogAppupdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDialogupdSkip, @NonNull MaterialButton btnDialogupdUpdate,
      @NonNull MaterialButton btnDialogupdUpdateforce, @NonNull Guideline guideline8,
      @NonNull ShapeableImageView ivDialogupdIcon, @NonNull View seperator,
      @NonNull MaterialTextView tvDialogupdBody, @NonNull MaterialTextView tvDialogupdTitle) {
    this.rootView = rootView;
    this.btnDialogupdSkip = btnDialogupdSkip;
    this.btnDialogupdUpdate = btnDialogupdUpdate;
    this.btnDialogupdUpdateforce = btnDialogupdUpdateforce;
    this.guideline8 = guideline8;
    this.ivDialogupdIcon = ivDialogupdIcon;
    this.seperator = seperator;
    this.tvDialogupdBody = tvDialogupdBody;
    this.tvDialogupdTitle = tvDialogupdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it from the root's attributes. Since
   * the inflater itself never attaches, root is always the layout root that bind expects.
   */
  @NonNull
  public static DialogAppupdateBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_appupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppupdateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step writes id before searching, so a break leaves id at the first absent child. For
    // example, with btn_dialogupd_updateforce and tv_dialogupd_title both missing, only
    // btn_dialogupd_updateforce is reported because it is checked third.
    missingId: {
      id = R.id.btn_dialogupd_skip;
      // The lookup's generic return adapts to the declared type. A view of the wrong class under
      // an id therefore surfaces as a ClassCastException at the assignment, not as the
      // missing-view error.
      MaterialButton btnDialogupdSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogupdSkip == null) {
        break missingId;
      }

      id = R.id.btn_dialogupd_update;
      MaterialButton btnDialogupdUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogupdUpdate == null) {
        break missingId;
      }

      id = R.id.btn_dialogupd_updateforce;
      MaterialButton btnDialogupdUpdateforce = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogupdUpdateforce == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.iv_dialogupd_icon;
      ShapeableImageView ivDialogupdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogupdIcon == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tv_dialogupd_body;
      MaterialTextView tvDialogupdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogupdBody == null) {
        break missingId;
      }

      id = R.id.tv_dialogupd_title;
      MaterialTextView tvDialogupdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogupdTitle == null) {
        break missingId;
      }

      return new DialogAppupdateBinding((ConstraintLayout) rootView, btnDialogupdSkip,
          btnDialogupdUpdate, btnDialogupdUpdateforce, guideline8, ivDialogupdIcon, seperator,
          tvDialogupdBody, tvDialogupdTitle);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
