/*
 * Holds typed references to the views of the dialog_asknumber layout: a ConstraintLayout root with
 * two buttons, a country code picker, a phone number edit field and its TextInputLayout, a
 * LinearLayoutCompat and two text views. Callers either inflate the layout through one of the
 * inflate methods or pass an existing view to bind. Both paths end in bind, which resolves each
 * child by id and builds the instance through the private constructor. If any of the eight ids is
 * missing, bind throws NullPointerException instead of returning a binding with null fields.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.hbb20.CountryCodePicker;

public final class DialogAsknumberBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so a layout with a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDialogAddphoneProceed;

  @NonNull
  public final MaterialButton btnDialogAddphoneSkip;

  @NonNull
  public final CountryCodePicker codepickerDialogAddphoneCountrycode;

  @NonNull
  public final LinearLayoutCompat linLayoutPhonepicker;

  @NonNull
  public final TextView txtDialogAddphoneBody;

  @NonNull
  public final TextView txtDialogAddphoneTitle;

  @NonNull
  public final TextInputEditText txtEditDialogAddphoneNumber;

  @NonNull
  public final TextInputLayout txtinputDialogAddphoneNumber;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view. Each public
   * field is therefore non-null and is never reassigned.
   */
  private DialogAsknumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDialogAddphoneProceed,
      @NonNull MaterialButton btnDialogAddphoneSkip,
      @NonNull CountryCodePicker codepickerDialogAddphoneCountrycode,
      @NonNull LinearLayoutCompat linLayoutPhonepicker, @NonNull TextView txtDialogAddphoneBody,
      @NonNull TextView txtDialogAddphoneTitle,
      @NonNull TextInputEditText txtEditDialogAddphoneNumber,
      @NonNull TextInputLayout txtinputDialogAddphoneNumber) {
    this.rootView = rootView;
    this.btnDialogAddphoneProceed = btnDialogAddphoneProceed;
    this.btnDialogAddphoneSkip = btnDialogAddphoneSkip;
    this.codepickerDialogAddphoneCountrycode = codepickerDialogAddphoneCountrycode;
    this.linLayoutPhonepicker = linLayoutPhonepicker;
    this.txtDialogAddphoneBody = txtDialogAddphoneBody;
    this.txtDialogAddphoneTitle = txtDialogAddphoneTitle;
    this.txtEditDialogAddphoneNumber = txtEditDialogAddphoneNumber;
    this.txtinputDialogAddphoneNumber = txtinputDialogAddphoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAsknumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAsknumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent. parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_asknumber, parent, false);
    // The root is attached here by hand. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAsknumberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_dialog_addphone_proceed;
      MaterialButton btnDialogAddphoneProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAddphoneProceed == null) {
        break missingId;
      }

      // The check order decides which id is reported. If both the skip button and the title were
      // absent, skip is checked first, so its id is the one named in the exception.
      id = R.id.btn_dialog_addphone_skip;
      MaterialButton btnDialogAddphoneSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAddphoneSkip == null) {
        break missingId;
      }

      id = R.id.codepicker_dialog_addphone_countrycode;
      CountryCodePicker codepickerDialogAddphoneCountrycode = ViewBindings.findChildViewById(rootView, id);
      if (codepickerDialogAddphoneCountrycode == null) {
        break missingId;
      }

      id = R.id.linLayout_phonepicker;
      LinearLayoutCompat linLayoutPhonepicker = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutPhonepicker == null) {
        break missingId;
      }

      id = R.id.txt_dialog_addphone_body;
      TextView txtDialogAddphoneBody = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogAddphoneBody == null) {
        break missingId;
      }

      id = R.id.txt_dialog_addphone_title;
      TextView txtDialogAddphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogAddphoneTitle == null) {
        break missingId;
      }

      id = R.id.txtEdit_dialog_addphone_number;
      TextInputEditText txtEditDialogAddphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEditDialogAddphoneNumber == null) {
        break missingId;
      }

      id = R.id.txtinput_dialog_addphone_number;
      TextInputLayout txtinputDialogAddphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtinputDialogAddphoneNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded. The cast to ConstraintLayout runs
      // after the children were found, so a wrong root type fails only at this point.
      return new DialogAsknumberBinding((ConstraintLayout) rootView, btnDialogAddphoneProceed,
          btnDialogAddphoneSkip, codepickerDialogAddphoneCountrycode, linLayoutPhonepicker,
          txtDialogAddphoneBody, txtDialogAddphoneTitle, txtEditDialogAddphoneNumber,
          txtinputDialogAddphoneNumber);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
