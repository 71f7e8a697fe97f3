/*
 * Shows a dialog that asks the user for a phone number with a country code, with its texts filled
 * from ConfigRepo keys and its title built from a greeting plus the given name. onCreateView
 * inflates the layout, then binds the views, sets the texts and attaches the click handlers, in
 * that order because the later steps read the lateinit views. Proceed passes the validated full
 * number to the SureCallback, skip passes null, and an invalid number only shows a toast; neither
 * path dismisses the dialog here.
 */
package com.quaravex.controllers.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quaravex.R
import com.quaravex.controllers.tools.SureCallback
import com.quaravex.repositories.ConfigRepo
import com.quaravex.tools.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.hbb20.CountryCodePicker

class SignInPromptPhone(private val name:String, private val configRepo: ConfigRepo, private val callback:SureCallback<String?>): DialogFragment() {
	companion object { val TAG = "signInPromptPhone" }

	private lateinit var countryCodePicker: CountryCodePicker
	private lateinit var txtPhoneNumber: TextInputEditText
	private lateinit var txtInputPhoneNumber: TextInputLayout
	private lateinit var txt_title: MaterialTextView
	private lateinit var txt_body: MaterialTextView
	private lateinit var btn_add: MaterialButton
	private lateinit var btn_skip: MaterialButton

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view =  inflater.inflate(R.layout.dialog_asknumber, container, false)

		// Transparent window background; the dialog stays open on outside touches
		if (dialog != null  && dialog!!.window != null) {
			dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			dialog!!.setCanceledOnTouchOutside(false)
		}

		initViews(view)
		setLocales()
		addCallbacks()

		return view
	}

	private fun initViews(view: View) {
		countryCodePicker = view.findViewById(R.id.codepicker_dialog_addphone_countrycode)
		txtPhoneNumber = view.findViewById(R.id.txtEdit_dialog_addphone_number)
		txtInputPhoneNumber = view.findViewById(R.id.txtinput_dialog_addphone_number)
		txt_title = view.findViewById(R.id.txt_dialog_addphone_title)
		txt_body = view.findViewById(R.id.txt_dialog_addphone_body)
		btn_add = view.findViewById(R.id.btn_dialog_addphone_proceed)
		btn_skip = view.findViewById(R.id.btn_dialog_addphone_skip)
	}

	private fun setLocales() {
		// Joins the greeting value, a space and name, so a greeting G and name N give the title "G
		// N".
		txt_title.text = configRepo.getValue("uiGreeting") + " " + name
		txt_body.text = configRepo.getValue("uiPhoneNumberPromptDescription")
		txtInputPhoneNumber.hint = configRepo.getValue("uiPhoneNumber")
		btn_skip.text = configRepo.getValue("uiSkip")
		btn_add.text = configRepo.getValue("uiProceed")
	}

	private fun addCallbacks() {
		btn_add.setOnClickListener { returnPhoneNumber() }
		// Skipping reports null, which lets the callback tell "no number" apart from an entered
		// one.
		btn_skip.setOnClickListener { callback.onResult(null) }
	}

	private fun returnPhoneNumber() {
		val countryCode = countryCodePicker.selectedCountryCode
		val localNumber = txtPhoneNumber.text.toString()

		val phoneNumberHelper = Utils.PhoneNumber(countryCode, localNumber)
		// The callback is only reached for a valid number; on invalid input it is not called, so
		// the dialog stays up for another try.
		if (phoneNumberHelper.isNumberValid) {
			callback.onResult(phoneNumberHelper.fullPhoneNumber)
		} else {
			Utils.showToast(context, configRepo.getValue("uiInvalidPhoneNumber"), true)
		}
	}
}
