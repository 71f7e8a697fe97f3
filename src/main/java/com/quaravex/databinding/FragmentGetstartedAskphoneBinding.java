/*
 * Binds the phone-number step of the get-started flow. It exposes typed references to a grapple
 * image, the add and skip buttons, a country-code picker from the com.hbb20 library, the picker
 * row, the number input layout and its edit text, and the title and body text. Both inflate
 * overloads feed bind, which resolves the nine children by id in a fixed order before calling the
 * private constructor. The first child that cannot be found aborts the binding with a
 * NullPointerException carrying its resource name.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

/**
 * Only bind creates instances, since the constructor is private, so all nine public fields are
 * guaranteed non-null once a binding exists.
 */
public final class FragmentGetstartedAskphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final MaterialButton btnFragAddphoneAdd;

  @NonNull
  public final MaterialButton btnFragAddphoneSkip;

  @NonNull
  public final CountryCodePicker codepickerFragAddphoneCountrycode;

  @NonNull
  public final LinearLayoutCompat linlayFragAddphonePhonepicker;

  /**
   * The edit text and the TextInputLayout below it are resolved separately, each by its own id,
   * and both must be present.
   */
  @NonNull
  public final TextInputEditText txtEditFragAddphoneNumber;

  @NonNull
  public final MaterialTextView txtFragAskphoneBody;

  @NonNull
  public final MaterialTextView txtFragAskphoneTitle;

  @NonNull
  public final TextInputLayout txtinputFragAddphoneNumber;

  /**
   * Assigns the already-checked views; nothing is copied or validated here.
   */
  private FragmentGetstartedAskphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull MaterialButton btnFragAddphoneAdd,
      @NonNull MaterialButton btnFragAddphoneSkip,
      @NonNull CountryCodePicker codepickerFragAddphoneCountrycode,
      @NonNull LinearLayoutCompat linlayFragAddphonePhonepicker,
      @NonNull TextInputEditText txtEditFragAddphoneNumber,
      @NonNull MaterialTextView txtFragAskphoneBody, @NonNull MaterialTextView txtFragAskphoneTitle,
      @NonNull TextInputLayout txtinputFragAddphoneNumber) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.btnFragAddphoneAdd = btnFragAddphoneAdd;
    this.btnFragAddphoneSkip = btnFragAddphoneSkip;
    this.codepickerFragAddphoneCountrycode = codepickerFragAddphoneCountrycode;
    this.linlayFragAddphonePhonepicker = linlayFragAddphonePhonepicker;
    this.txtEditFragAddphoneNumber = txtEditFragAddphoneNumber;
    this.txtFragAskphoneBody = txtFragAskphoneBody;
    this.txtFragAskphoneTitle = txtFragAskphoneTitle;
    this.txtinputFragAddphoneNumber = txtinputFragAddphoneNumber;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so it is the view to hand back from a
   * fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root receives no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentGetstartedAskphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the manual addView; inflation itself never attaches, so bind
   * always sees the same root view whichever way it is called.
   */
  @NonNull
  public static FragmentGetstartedAskphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_getstarted_askphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every view except txtinput_frag_addphone_number is present, the eight earlier
   * lookups succeed and are discarded. The exception then names that last id.
   */
  @NonNull
  public static FragmentGetstartedAskphoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.btn_frag_addphone_add;
      MaterialButton btnFragAddphoneAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnFragAddphoneAdd == null) {
        break missingId;
      }

      id = R.id.btn_frag_addphone_skip;
      MaterialButton btnFragAddphoneSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnFragAddphoneSkip == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from the variable, so a view with this id but
      // of another class would fail at this assignment with ClassCastException.
      id = R.id.codepicker_frag_addphone_countrycode;
      CountryCodePicker codepickerFragAddphoneCountrycode = ViewBindings.findChildViewById(rootView, id);
      if (codepickerFragAddphoneCountrycode == null) {
        break missingId;
      }

      id = R.id.linlay_frag_addphone_phonepicker;
      LinearLayoutCompat linlayFragAddphonePhonepicker = ViewBindings.findChildViewById(rootView, id);
      if (linlayFragAddphonePhonepicker == null) {
        break missingId;
      }

      id = R.id.txtEdit_frag_addphone_number;
      TextInputEditText txtEditFragAddphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEditFragAddphoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_frag_askphone_body;
      MaterialTextView txtFragAskphoneBody = ViewBindings.findChildViewById(rootView, id);
      if (txtFragAskphoneBody == null) {
        break missingId;
      }

      id = R.id.txt_frag_askphone_title;
      MaterialTextView txtFragAskphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragAskphoneTitle == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_addphone_number;
      TextInputLayout txtinputFragAddphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragAddphoneNumber == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout.
      return new FragmentGetstartedAskphoneBinding((ConstraintLayout) rootView, bottomSheetGrapple,
          btnFragAddphoneAdd, btnFragAddphoneSkip, codepickerFragAddphoneCountrycode,
          linlayFragAddphonePhonepicker, txtEditFragAddphoneNumber, txtFragAskphoneBody,
          txtFragAskphoneTitle, txtinputFragAddphoneNumber);
    }
    // id holds the failed lookup's id here. getResourceName converts it to "package:id/name" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
