/*
 * Holds typed references to the views of the fragment_signin_forgotpw layout, rooted in a
 * ConstraintLayout. Both inflate overloads create the tree and delegate to bind. bind checks the
 * seven required child ids in order and throws on the first one missing; otherwise it builds the
 * immutable object through the private constructor.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind can create an instance, so every field of an existing instance is non-null.
 */
public final class FragmentSigninForgotpwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final MaterialButton btnFragForgotpwSendemail;

  @NonNull
  public final MaterialTextView txtFragForgotpwDesc;

  @NonNull
  public final MaterialTextView txtFragForgotpwLayouttitle;

  @NonNull
  public final MaterialTextView txtFragForgotpwTitleemail;

  @NonNull
  public final TextInputEditText txteditFragForgotpwEmail;

  @NonNull
  public final TextInputLayout txtinputFragForgotpwEmail;

  private FragmentSigninForgotpwBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull MaterialButton btnFragForgotpwSendemail,
      @NonNull MaterialTextView txtFragForgotpwDesc,
      @NonNull MaterialTextView txtFragForgotpwLayouttitle,
      @NonNull MaterialTextView txtFragForgotpwTitleemail,
      @NonNull TextInputEditText txteditFragForgotpwEmail,
      @NonNull TextInputLayout txtinputFragForgotpwEmail) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.btnFragForgotpwSendemail = btnFragForgotpwSendemail;
    this.txtFragForgotpwDesc = txtFragForgotpwDesc;
    this.txtFragForgotpwLayouttitle = txtFragForgotpwLayouttitle;
    this.txtFragForgotpwTitleemail = txtFragForgotpwTitleemail;
    this.txteditFragForgotpwEmail = txteditFragForgotpwEmail;
    this.txtinputFragForgotpwEmail = txtinputFragForgotpwEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninForgotpwBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are left unresolved until the caller places the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninForgotpwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs.
    // Attaching, when requested, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signin_forgotpw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninForgotpwBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that a break leaves it holding the id of the view that
    // was not found.
    int id;
    // For example, if txt_frag_forgotpw_desc is missing, the first two lookups succeed, the third
    // breaks, and the message names R.id.txt_frag_forgotpw_desc.
    missingId: {
      id = R.id.bottomSheetGrapple;
      // Searches only the descendants of rootView and returns null when none has the id.
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.btn_frag_forgotpw_sendemail;
      MaterialButton btnFragForgotpwSendemail = ViewBindings.findChildViewById(rootView, id);
      if (btnFragForgotpwSendemail == null) {
        break missingId;
      }

      id = R.id.txt_frag_forgotpw_desc;
      MaterialTextView txtFragForgotpwDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFragForgotpwDesc == null) {
        break missingId;
      }

      id = R.id.txt_frag_forgotpw_layouttitle;
      MaterialTextView txtFragForgotpwLayouttitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragForgotpwLayouttitle == null) {
        break missingId;
      }

      id = R.id.txt_frag_forgotpw_titleemail;
      MaterialTextView txtFragForgotpwTitleemail = ViewBindings.findChildViewById(rootView, id);
      if (txtFragForgotpwTitleemail == null) {
        break missingId;
      }

      id = R.id.txtedit_frag_forgotpw_email;
      TextInputEditText txteditFragForgotpwEmail = ViewBindings.findChildViewById(rootView, id);
      if (txteditFragForgotpwEmail == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_forgotpw_email;
      TextInputLayout txtinputFragForgotpwEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragForgotpwEmail == null) {
        break missingId;
      }

      // The root is used directly through a cast rather than looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSigninForgotpwBinding((ConstraintLayout) rootView, bottomSheetGrapple,
          btnFragForgotpwSendemail, txtFragForgotpwDesc, txtFragForgotpwLayouttitle,
          txtFragForgotpwTitleemail, txteditFragForgotpwEmail, txtinputFragForgotpwEmail);
    }
    // getResourceName renders the failing id as package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
