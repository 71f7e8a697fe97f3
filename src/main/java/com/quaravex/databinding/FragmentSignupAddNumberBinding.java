/*
 * Binds the views of the fragment_signup_add_number layout, including a CountryCodePicker, to
 * typed final fields. Either inflate overload builds the tree and passes its root to bind, which
 * fetches nine children by id, takes the root itself as theFrame, and hands everything to the
 * private constructor. The root must be a ConstraintLayout and every id must exist; the first
 * missing one aborts with a NullPointerException naming it, and a root of another type aborts with
 * a ClassCastException part way through the lookups.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hbb20.CountryCodePicker;

public final class FragmentSignupAddNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFragAddphoneProceed;

  @NonNull
  public final MaterialButton btnFragAddphoneSkip;

  @NonNull
  public final CountryCodePicker codepickerFragAddphoneCountrycode;

  @NonNull
  public final LinearLayout linlayFragAddphoneCredentials;

  @NonNull
  public final ImageView loginLogo;

  /**
   * Same object as rootView, exposed as a public field; getRoot and this field return one and the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout theFrame;

  @NonNull
  public final TextInputEditText txtEditFragAddphoneNumber;

  @NonNull
  public final TextView txtFragAddphoneDescription;

  @NonNull
  public final TextView txtFragAddphoneTitle;

  @NonNull
  public final TextInputLayout txtinputFragAddphoneNumber;

  /**
   * Receives the root twice, once as rootView and once as theFrame, because bind passes the same
   * cast root for both.
   */
  private FragmentSignupAddNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFragAddphoneProceed, @NonNull MaterialButton btnFragAddphoneSkip,
      @NonNull CountryCodePicker codepickerFragAddphoneCountrycode,
      @NonNull LinearLayout linlayFragAddphoneCredentials, @NonNull ImageView loginLogo,
      @NonNull ConstraintLayout theFrame, @NonNull TextInputEditText txtEditFragAddphoneNumber,
      @NonNull TextView txtFragAddphoneDescription, @NonNull TextView txtFragAddphoneTitle,
      @NonNull TextInputLayout txtinputFragAddphoneNumber) {
    this.rootView = rootView;
    this.btnFragAddphoneProceed = btnFragAddphoneProceed;
    this.btnFragAddphoneSkip = btnFragAddphoneSkip;
    this.codepickerFragAddphoneCountrycode = codepickerFragAddphoneCountrycode;
    this.linlayFragAddphoneCredentials = linlayFragAddphoneCredentials;
    this.loginLogo = loginLogo;
    this.theFrame = theFrame;
    this.txtEditFragAddphoneNumber = txtEditFragAddphoneNumber;
    this.txtFragAddphoneDescription = txtFragAddphoneDescription;
    this.txtFragAddphoneTitle = txtFragAddphoneTitle;
    this.txtinputFragAddphoneNumber = txtinputFragAddphoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind; the parent only
    // supplies layout parameters, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_signup_add_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup leaves the root attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignupAddNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_frag_addphone_proceed;
      // Lookups run top to bottom and the first null breaks out, so when several ids are missing
      // only the earliest is named; e.g. with both buttons absent, only btn_frag_addphone_proceed
      // appears in the message.
      MaterialButton btnFragAddphoneProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnFragAddphoneProceed == null) {
        break missingId;
      }

      id = R.id.btn_frag_addphone_skip;
      MaterialButton btnFragAddphoneSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnFragAddphoneSkip == null) {
        break missingId;
      }

      id = R.id.codepicker_frag_addphone_countrycode;
      // findChildViewById returns the requested type through an unchecked generic, so a layout
      // declaring a different class at this id fails with a ClassCastException on this assignment
      // rather than inside the lookup.
      CountryCodePicker codepickerFragAddphoneCountrycode = ViewBindings.findChildViewById(rootView, id);
      if (codepickerFragAddphoneCountrycode == null) {
        break missingId;
      }

      id = R.id.linlay_frag_addphone_credentials;
      LinearLayout linlayFragAddphoneCredentials = ViewBindings.findChildViewById(rootView, id);
      if (linlayFragAddphoneCredentials == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      // theFrame is the root itself, not a child, so it is obtained by casting rather than by
      // lookup; because this cast happens mid-sequence, a root of the wrong type throws
      // ClassCastException here before the remaining four ids are checked.
      ConstraintLayout theFrame = (ConstraintLayout) rootView;

      id = R.id.txtEdit_frag_addphone_number;
      TextInputEditText txtEditFragAddphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEditFragAddphoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_frag_addphone_description;
      TextView txtFragAddphoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtFragAddphoneDescription == null) {
        break missingId;
      }

      id = R.id.txt_frag_addphone_title;
      TextView txtFragAddphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragAddphoneTitle == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_addphone_number;
      TextInputLayout txtinputFragAddphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragAddphoneNumber == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the earlier one for theFrame has
      // succeeded.
      return new FragmentSignupAddNumberBinding((ConstraintLayout) rootView, btnFragAddphoneProceed,
          btnFragAddphoneSkip, codepickerFragAddphoneCountrycode, linlayFragAddphoneCredentials,
          loginLogo, theFrame, txtEditFragAddphoneNumber, txtFragAddphoneDescription,
          txtFragAddphoneTitle, txtinputFragAddphoneNumber);
    }
    // Converts the id of the failed lookup into its resource name, e.g. one ending in
    // id/loginLogo, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
