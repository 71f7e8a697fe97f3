/*
 * Holds typed references to the views of the fragment_sign_up_revamped layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and delegate to bind. bind looks up
 * each required view by id in a fixed sequence, aborts with an exception naming the first missing
 * one, and otherwise builds the object through the private constructor. All fields are final and
 * assigned once. theFrame and the private rootView name the same root object.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
 * There is no public constructor, so an instance exists only after bind has found every view;
 * callers may therefore use any field without null checks.
 */
public final class FragmentSignUpRevampedBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageButton;

  @NonNull
  public final MaterialButton btnFragSignupAuthfb;

  @NonNull
  public final MaterialButton btnFragSignupAuthgoogle;

  @NonNull
  public final MaterialButton btnFragSignupMovetosignin;

  @NonNull
  public final MaterialButton btnFragSignupSignup;

  @NonNull
  public final ImageView fragSignupProfileimg;

  /**
   * The root itself, cast to ConstraintLayout, kept as a public field alongside the private
   * rootView.
   */
  @NonNull
  public final ConstraintLayout theFrame;

  @NonNull
  public final MaterialTextView txtFragSignupCredentialtitle;

  @NonNull
  public final MaterialTextView txtFragSignupSuggestSignIn;

  @NonNull
  public final MaterialTextView txtFragSignupTermsconditions;

  @NonNull
  public final TextView txtFragSignupThirdpartysignup;

  @NonNull
  public final TextView txtFragSignupTitle;

  @NonNull
  public final TextInputEditText txteditFragSignupEmail;

  @NonNull
  public final TextInputEditText txteditFragSignupName;

  @NonNull
  public final TextInputEditText txteditFragSignupPassword;

  @NonNull
  public final TextInputLayout txtinputFragSignupEmail;

  @NonNull
  public final TextInputLayout txtinputFragSignupName;

  @NonNull
  public final TextInputLayout txtinputFragSignupPassword;

  /**
   * Assigns fields in the same order as its parameters. It validates nothing, relying on bind to
   * pass only non-null views.
   */
  private FragmentSignUpRevampedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImageButton, @NonNull MaterialButton btnFragSignupAuthfb,
      @NonNull MaterialButton btnFragSignupAuthgoogle,
      @NonNull MaterialButton btnFragSignupMovetosignin, @NonNull MaterialButton btnFragSignupSignup,
      @NonNull ImageView fragSignupProfileimg, @NonNull ConstraintLayout theFrame,
      @NonNull MaterialTextView txtFragSignupCredentialtitle,
      @NonNull MaterialTextView txtFragSignupSuggestSignIn,
      @NonNull MaterialTextView txtFragSignupTermsconditions,
      @NonNull TextView txtFragSignupThirdpartysignup, @NonNull TextView txtFragSignupTitle,
      @NonNull TextInputEditText txteditFragSignupEmail,
      @NonNull TextInputEditText txteditFragSignupName,
      @NonNull TextInputEditText txteditFragSignupPassword,
      @NonNull TextInputLayout txtinputFragSignupEmail,
      @NonNull TextInputLayout txtinputFragSignupName,
      @NonNull TextInputLayout txtinputFragSignupPassword) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.btnFragSignupAuthfb = btnFragSignupAuthfb;
    this.btnFragSignupAuthgoogle = btnFragSignupAuthgoogle;
    this.btnFragSignupMovetosignin = btnFragSignupMovetosignin;
    this.btnFragSignupSignup = btnFragSignupSignup;
    this.fragSignupProfileimg = fragSignupProfileimg;
    this.theFrame = theFrame;
    this.txtFragSignupCredentialtitle = txtFragSignupCredentialtitle;
    this.txtFragSignupSuggestSignIn = txtFragSignupSuggestSignIn;
    this.txtFragSignupTermsconditions = txtFragSignupTermsconditions;
    this.txtFragSignupThirdpartysignup = txtFragSignupThirdpartysignup;
    this.txtFragSignupTitle = txtFragSignupTitle;
    this.txteditFragSignupEmail = txteditFragSignupEmail;
    this.txteditFragSignupName = txteditFragSignupName;
    this.txteditFragSignupPassword = txteditFragSignupPassword;
    this.txtinputFragSignupEmail = txtinputFragSignupEmail;
    this.txtinputFragSignupName = txtinputFragSignupName;
    this.txtinputFragSignupPassword = txtinputFragSignupPassword;
  }

  /**
   * Declared to return ConstraintLayout so callers get the concrete root type directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching. The root's layout
   * attributes then have no container to be resolved against until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static FragmentSignUpRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to shape the root's layout parameters. The third
   * argument stays false so that the inflater returns the layout root, not the parent, which bind
   * requires.
   */
  @NonNull
  public static FragmentSignUpRevampedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_revamped, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so callers
    // must supply a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a ConstraintLayout containing all the ids
   * below.
   */
  @NonNull
  public static FragmentSignUpRevampedBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so that after a break it still holds the id of the failed
    // lookup.
    int id;
    // A failed lookup leaves the block by break, skipping the return, so control reaches the throw
    // at the end. For example, when frag_signup_profileimg is missing, the five lookups before it
    // succeed, and id holds R.id.frag_signup_profileimg when the block exits.
    missingId: {
      id = R.id.addImageButton;
      // The search covers the descendants of rootView, not rootView itself, and yields null when
      // no view has the id.
      ImageView addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.btn_frag_signup_authfb;
      MaterialButton btnFragSignupAuthfb = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSignupAuthfb == null) {
        break missingId;
      }

      id = R.id.btn_frag_signup_authgoogle;
      MaterialButton btnFragSignupAuthgoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSignupAuthgoogle == null) {
        break missingId;
      }

      id = R.id.btn_frag_signup_movetosignin;
      MaterialButton btnFragSignupMovetosignin = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSignupMovetosignin == null) {
        break missingId;
      }

      id = R.id.btn_frag_signup_signup;
      MaterialButton btnFragSignupSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSignupSignup == null) {
        break missingId;
      }

      id = R.id.frag_signup_profileimg;
      ImageView fragSignupProfileimg = ViewBindings.findChildViewById(rootView, id);
      if (fragSignupProfileimg == null) {
        break missingId;
      }

      // Obtained by a cast because a child search would never return the root; a root that is not
      // a ConstraintLayout raises ClassCastException at this point, after the six lookups above
      // have succeeded.
      ConstraintLayout theFrame = (ConstraintLayout) rootView;

      id = R.id.txt_frag_signup_credentialtitle;
      MaterialTextView txtFragSignupCredentialtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSignupCredentialtitle == null) {
        break missingId;
      }

      id = R.id.txt_frag_signup_suggestSignIn;
      MaterialTextView txtFragSignupSuggestSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSignupSuggestSignIn == null) {
        break missingId;
      }

      id = R.id.txt_frag_signup_termsconditions;
      MaterialTextView txtFragSignupTermsconditions = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSignupTermsconditions == null) {
        break missingId;
      }

      id = R.id.txt_frag_signup_thirdpartysignup;
      TextView txtFragSignupThirdpartysignup = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSignupThirdpartysignup == null) {
        break missingId;
      }

      id = R.id.txt_frag_signup_title;
      TextView txtFragSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSignupTitle == null) {
        break missingId;
      }

      id = R.id.txtedit_frag_signup_email;
      TextInputEditText txteditFragSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (txteditFragSignupEmail == null) {
        break missingId;
      }

      id = R.id.txtedit_frag_signup_name;
      TextInputEditText txteditFragSignupName = ViewBindings.findChildViewById(rootView, id);
      if (txteditFragSignupName == null) {
        break missingId;
      }

      id = R.id.txtedit_frag_signup_password;
      TextInputEditText txteditFragSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (txteditFragSignupPassword == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_signup_email;
      TextInputLayout txtinputFragSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragSignupEmail == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_signup_name;
      TextInputLayout txtinputFragSignupName = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragSignupName == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_signup_password;
      TextInputLayout txtinputFragSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragSignupPassword == null) {
        break missingId;
      }

      // The cast repeats the one made for theFrame, so both constructor arguments are the same
      // object.
      return new FragmentSignUpRevampedBinding((ConstraintLayout) rootView, addImageButton,
          btnFragSignupAuthfb, btnFragSignupAuthgoogle, btnFragSignupMovetosignin,
          btnFragSignupSignup, fragSignupProfileimg, theFrame, txtFragSignupCredentialtitle,
          txtFragSignupSuggestSignIn, txtFragSignupTermsconditions, txtFragSignupThirdpartysignup,
          txtFragSignupTitle, txteditFragSignupEmail, txteditFragSignupName,
          txteditFragSignupPassword, txtinputFragSignupEmail, txtinputFragSignupName,
          txtinputFragSignupPassword);
    }
    // Converts the surviving numeric id into a name such as package:id/entry so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception, and callers of either inflate overload
    // receive it unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
