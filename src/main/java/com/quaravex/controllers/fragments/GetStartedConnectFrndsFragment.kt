/*
 * Shows the last onboarding step, which asks for an optional phone number and then enters the app.
 * It binds the views, sets localized text and connects two buttons to proceedToTheApp: add
 * validates the number, skip does not. After that optional validation, anonymousUser is saved as
 * the user selection in LocalRecommendationProfile. Anonymous login is then marked, and the app
 * starts in organiser or member mode depending on anonymousUser.isOrganiser.
 */
package com.quaravex.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaravex.R
import com.quaravex.persistence.LocalRecommendationProfile
import com.quaravex.tools.Utils
import com.quaravex.tools.WorldMode
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.hbb20.CountryCodePicker
import timber.log.Timber

class GetStartedConnectFrndsFragment : GetStartedParentFragment() {
    private val logTag = TAG;
    override fun getTAG(): String? {
        return logTag
    }

    private lateinit var txt_title: MaterialTextView;
    private lateinit var txt_body: MaterialTextView;
    private lateinit var btn_add: MaterialButton;
    private lateinit var btn_skip: MaterialButton;
    private lateinit var countryCodePicker: CountryCodePicker;
    private lateinit var txtLayoutPhoneNumber: TextInputLayout;
    private lateinit var txtPhoneNumber: TextInputEditText;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_getstarted_askphone, container, false)
        initViews(rootView)
        setLocales()
        addCallbacks()
        return rootView
    }

    private fun setLocales() {
        btn_add.text = configRepo.getValue("utilAdd")
        txt_title.text = configRepo.getValue("uiAddPhoneNumber")
        txt_body.text = configRepo.getValue("uiPhoneNumberPromptDescription")
        txtLayoutPhoneNumber.hint = configRepo.getValue("uiPhoneNumber")
        btn_skip.text = configRepo.getValue("uiSkip")
    }

    private fun initViews(rootView: View) {
        txtPhoneNumber = rootView.findViewById(R.id.txtEdit_frag_addphone_number)
        txtLayoutPhoneNumber = rootView.findViewById(R.id.txtinput_frag_addphone_number)
        countryCodePicker = rootView.findViewById(R.id.codepicker_frag_addphone_countrycode)
        txt_title = rootView.findViewById(R.id.txt_frag_askphone_title)
        txt_body = rootView.findViewById(R.id.txt_frag_askphone_body)
        btn_add = rootView.findViewById(R.id.btn_frag_addphone_add)
        btn_skip = rootView.findViewById(R.id.btn_frag_addphone_skip)
    }

    private fun addCallbacks() {
        btn_add.setOnClickListener { proceedToTheApp(true) }
        btn_skip.setOnClickListener { proceedToTheApp(false) }
    }

    /**
     * checkPhone is true only from the add button.
     */
    private fun proceedToTheApp(checkPhone: Boolean) {
        // Only the add button validates and stores the number; skip goes straight on without it.
        if(checkPhone) {
            // Combines the picker's selected country code with the raw typed text;
            // Utils.PhoneNumber computes both the validity check and the full number.
            val phoneNumObj = Utils.PhoneNumber(
                countryCodePicker.selectedCountryCode,
                txtPhoneNumber.text.toString())
            if (!phoneNumObj.isNumberValid) {
                Utils.showToast(context, configRepo.getValue("uiInvalidPhoneNumber"), true)
                // On an invalid number the user stays on this screen and nothing is saved or
                // marked as logged in.
                return
            }
            // Set before the save below, so the stored user selection includes the number.
            anonymousUser.phoneNumber = phoneNumObj.fullPhoneNumber
        }
        //save onboarding as userSelection then start the app
        LocalRecommendationProfile.getInstance(context).setUserSelection(anonymousUser, context);
        Timber.d("Initiate Skip login");
        // The anonymous login flag is set before enterApp is called.
        userRepo.setAnonymousLoggedIn(true,getBTActivity())
        // The two branches differ only in WorldMode; the other arguments (null, 0, true) are the
        // same.
        if (anonymousUser.isOrganiser) Utils.LoginUtils.enterApp(getBTActivity(), userRepo, null,  0, WorldMode.ORGANIZER, true)
        else Utils.LoginUtils.enterApp(getBTActivity(), userRepo, null, 0, WorldMode.MEMBER, true)
    }

    companion object {
        /**
         * Also serves as this fragment's logTag, which getTAG returns.
         */
        val TAG = "getStartedConnectFrndsFragment"
    }
}
