/*
 * Holds typed references to the views of the fragment_sign_in_revamped layout so callers need not
 * look each one up by id. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child in a fixed order, stops at the first one that is absent and
 * throws an exception naming it. Otherwise it hands every view to the private constructor. The
 * resulting object never changes afterwards, and getRoot returns the same CoordinatorLayout that
 * theFrame refers to.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so any instance that exists has already passed every null check in bind.
 */
public final class FragmentSignInRevampedBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnFragSigninAuthemail;

  @NonNull
  public final MaterialButton btnFragSigninAuthfb;

  @NonNull
  public final MaterialButton btnFragSigninAuthgoogle;

  @NonNull
  public final MaterialButton btnFragSigninForgotpassword;

  @NonNull
  public final MaterialButton btnFragSigninOrgkey;

  @NonNull
  public final MaterialButton btnFragSigninSignup;

  @NonNull
  public final FragmentContainerView contViewFragSignin;

  @NonNull
  public final TextView fragSignupTitle;

  @NonNull
  public final MaterialTextView textFragSigninTitleOrgkey;

  @NonNull
  public final TextView textSigninThirdpartyLoginTitles;

  @NonNull
  public final MaterialTextView textSigninTitleEmailcreds;

  @NonNull
  public final MaterialTextView textSigninTitleNoaccount;

  /**
   * Refers to the same object as rootView: the root cast to CoordinatorLayout rather than a view
   * found among its children.
   */
  @NonNull
  public final CoordinatorLayout theFrame;

  @NonNull
  public final TextView txtFragSigninInvalidlogin;

  @NonNull
  public final MaterialTextView txtSigninBodyAnonymouslogin;

  @NonNull
  public final TextInputEditText txteditFragSigninEmail;

  @NonNull
  public final TextInputEditText txteditFragSigninPassword;

  @NonNull
  public final TextInputLayout txtinputFragSigninEmail;

  @NonNull
  public final TextInputLayout txtinputFragSigninPassword;

  /**
   * Only stores its arguments and does no checks of its own, since bind has already rejected any
   * null view before calling it.
   */
  private FragmentSignInRevampedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnFragSigninAuthemail, @NonNull MaterialButton btnFragSigninAuthfb,
      @NonNull MaterialButton btnFragSigninAuthgoogle,
      @NonNull MaterialButton btnFragSigninForgotpassword,
      @NonNull MaterialButton btnFragSigninOrgkey, @NonNull MaterialButton btnFragSigninSignup,
      @NonNull FragmentContainerView contViewFragSignin, @NonNull TextView fragSignupTitle,
      @NonNull MaterialTextView textFragSigninTitleOrgkey,
      @NonNull TextView textSigninThirdpartyLoginTitles,
      @NonNull MaterialTextView textSigninTitleEmailcreds,
      @NonNull MaterialTextView textSigninTitleNoaccount, @NonNull CoordinatorLayout theFrame,
      @NonNull TextView txtFragSigninInvalidlogin,
      @NonNull MaterialTextView txtSigninBodyAnonymouslogin,
      @NonNull TextInputEditText txteditFragSigninEmail,
      @NonNull TextInputEditText txteditFragSigninPassword,
      @NonNull TextInputLayout txtinputFragSigninEmail,
      @NonNull TextInputLayout txtinputFragSigninPassword) {
    this.rootView = rootView;
    this.btnFragSigninAuthemail = btnFragSigninAuthemail;
    this.btnFragSigninAuthfb = btnFragSigninAuthfb;
    this.btnFragSigninAuthgoogle = btnFragSigninAuthgoogle;
    this.btnFragSigninForgotpassword = btnFragSigninForgotpassword;
    this.btnFragSigninOrgkey = btnFragSigninOrgkey;
    this.btnFragSigninSignup = btnFragSigninSignup;
    this.contViewFragSignin = contViewFragSignin;
    this.fragSignupTitle = fragSignupTitle;
    this.textFragSigninTitleOrgkey = textFragSigninTitleOrgkey;
    this.textSigninThirdpartyLoginTitles = textSigninThirdpartyLoginTitles;
    this.textSigninTitleEmailcreds = textSigninTitleEmailcreds;
    this.textSigninTitleNoaccount = textSigninTitleNoaccount;
    this.theFrame = theFrame;
    this.txtFragSigninInvalidlogin = txtFragSigninInvalidlogin;
    this.txtSigninBodyAnonymouslogin = txtSigninBodyAnonymouslogin;
    this.txteditFragSigninEmail = txteditFragSigninEmail;
    this.txteditFragSigninPassword = txteditFragSigninPassword;
    this.txtinputFragSigninEmail = txtinputFragSigninEmail;
    this.txtinputFragSigninPassword = txtinputFragSigninPassword;
  }

  /**
   * The covariant return type lets callers use the root as a CoordinatorLayout without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout
   * parameters for; this suits a caller that attaches the view itself later.
   */
  @NonNull
  public static FragmentSignInRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater make layout parameters for the root that fit that container
   * even when the root is not attached. Attaching happens here through addView rather than inside
   * the inflater because an attaching inflate returns parent instead of the layout root, and bind
   * needs the root.
   */
  @NonNull
  public static FragmentSignInRevampedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_revamped, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided its root is a CoordinatorLayout and it
   * contains every id looked up below.
   */
  @NonNull
  public static FragmentSignInRevampedBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // Each step assigns id before searching, and a null result breaks out of the block, skipping
    // the constructor and falling through to the throw. For example, if btn_frag_signin_authfb is
    // absent, the first lookup succeeds, the second returns null, and id still holds
    // R.id.btn_frag_signin_authfb when control reaches the throw.
    missingId: {
      id = R.id.btn_frag_signin_authemail;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when none has the id.
      MaterialButton btnFragSigninAuthemail = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSigninAuthemail == null) {
        break missingId;
      }

      id = R.id.btn_frag_signin_authfb;
      MaterialButton btnFragSigninAuthfb = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSigninAuthfb == null) {
        break missingId;
      }

      id = R.id.btn_frag_signin_authgoogle;
      MaterialButton btnFragSigninAuthgoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSigninAuthgoogle == null) {
        break missingId;
      }

      id = R.id.btn_frag_signin_forgotpassword;
      MaterialButton btnFragSigninForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSigninForgotpassword == null) {
        break missingId;
      }

      id = R.id.btn_frag_signin_orgkey;
      MaterialButton btnFragSigninOrgkey = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSigninOrgkey == null) {
        break missingId;
      }

      id = R.id.btn_frag_signin_signup;
      MaterialButton btnFragSigninSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSigninSignup == null) {
        break missingId;
      }

      id = R.id.contView_frag_signin;
      FragmentContainerView contViewFragSignin = ViewBindings.findChildViewById(rootView, id);
      if (contViewFragSignin == null) {
        break missingId;
      }

      id = R.id.frag_signup_title;
      TextView fragSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragSignupTitle == null) {
        break missingId;
      }

      id = R.id.text_frag_signin_title_orgkey;
      MaterialTextView textFragSigninTitleOrgkey = ViewBindings.findChildViewById(rootView, id);
      if (textFragSigninTitleOrgkey == null) {
        break missingId;
      }

      id = R.id.text_signin_thirdparty_login_titles;
      TextView textSigninThirdpartyLoginTitles = ViewBindings.findChildViewById(rootView, id);
      if (textSigninThirdpartyLoginTitles == null) {
        break missingId;
      }

      id = R.id.text_signin_title_emailcreds;
      MaterialTextView textSigninTitleEmailcreds = ViewBindings.findChildViewById(rootView, id);
      if (textSigninTitleEmailcreds == null) {
        break missingId;
      }

      id = R.id.text_signin_title_noaccount;
      MaterialTextView textSigninTitleNoaccount = ViewBindings.findChildViewById(rootView, id);
      if (textSigninTitleNoaccount == null) {
        break missingId;
      }

      // The root is taken by casting because a child search skips the root itself; a root of any
      // other type throws ClassCastException here. That can only happen once every earlier lookup
      // has succeeded.
      CoordinatorLayout theFrame = (CoordinatorLayout) rootView;

      id = R.id.txt_frag_signin_invalidlogin;
      TextView txtFragSigninInvalidlogin = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSigninInvalidlogin == null) {
        break missingId;
      }

      id = R.id.txt_signin_body_anonymouslogin;
      MaterialTextView txtSigninBodyAnonymouslogin = ViewBindings.findChildViewById(rootView, id);
      if (txtSigninBodyAnonymouslogin == null) {
        break missingId;
      }

      id = R.id.txtedit_frag_signin_email;
      TextInputEditText txteditFragSigninEmail = ViewBindings.findChildViewById(rootView, id);
      if (txteditFragSigninEmail == null) {
        break missingId;
      }

      id = R.id.txtedit_frag_signin_password;
      TextInputEditText txteditFragSigninPassword = ViewBindings.findChildViewById(rootView, id);
      if (txteditFragSigninPassword == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_signin_email;
      TextInputLayout txtinputFragSigninEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragSigninEmail == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_signin_password;
      TextInputLayout txtinputFragSigninPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragSigninPassword == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so the @NonNull promises on the
      // fields hold.
      return new FragmentSignInRevampedBinding((CoordinatorLayout) rootView,
          btnFragSigninAuthemail, btnFragSigninAuthfb, btnFragSigninAuthgoogle,
          btnFragSigninForgotpassword, btnFragSigninOrgkey, btnFragSigninSignup, contViewFragSignin,
          fragSignupTitle, textFragSigninTitleOrgkey, textSigninThirdpartyLoginTitles,
          textSigninTitleEmailcreds, textSigninTitleNoaccount, theFrame, txtFragSigninInvalidlogin,
          txtSigninBodyAnonymouslogin, txteditFragSigninEmail, txteditFragSigninPassword,
          txtinputFragSigninEmail, txtinputFragSigninPassword);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type covers every missing view, and it propagates out of both inflate
    // overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
