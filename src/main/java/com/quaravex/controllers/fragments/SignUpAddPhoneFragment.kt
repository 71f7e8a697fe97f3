/*
 * An onboarding step that lets a newly signed-up user add a phone number before entering the app.
 * newInstance packs name, email, password, token, provider and source into the arguments, and
 * onCreateView binds the views, reads most of those arguments back, sets texts from configRepo and
 * wires the buttons. Proceed validates the number, saves it for the logged-in user when there is
 * one, and then calls enterApp whether or not the save succeeds; skip calls enterApp at once.
 * enterApp picks either an email/password login or a provider-token login, and on success each
 * path shows progress, applies the organiser choice and hands off to Utils.LoginUtils.enterApp.
 */
package com.quaravex.controllers.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaravex.R
import com.quaravex.controllers.custom.LoginProviderType
import com.quaravex.models.dataclasses.LoginSource
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.JSONResponse
import com.quaravex.tools.Utils
import com.quaravex.tools.WorldMode
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import timber.log.Timber

class SignUpAddPhoneFragment : BaseFragment() {
    companion object {
        val TAG = "signUpAddPhoneFragment"
        /**
         * Email, password and name are stored as strings, and token, provider and source as
         * serializables; parseBundle reads back all of these except source.
         */
        fun newInstance(name: String, email: String, password: String, token: String?, provider: LoginProviderType?, source: LoginSource?): SignUpAddPhoneFragment {
            val bundle = Bundle()
            bundle.apply {
                putString("email", email)
                putString("password", password)
                putString("name", name)
                putSerializable("token", token)
                putSerializable("provider", provider)
                putSerializable("source", source)
            }

            val fragment = SignUpAddPhoneFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var countryCode: CountryCodePicker
    private lateinit var phoneNumber: TextInputEditText
    private lateinit var txtLayoutPhoneNumber: TextInputLayout
    private lateinit var btnSkip: MaterialButton
    private lateinit var btnProceed: MaterialButton
    private lateinit var txt_title: TextView
    private lateinit var txt_desc: TextView

    /**
     * Filled from the arguments in parseBundle and used by enterApp to choose the login path.
     */
    private var provider: LoginProviderType? = null
    private var token: String? = null
    private var email: String = ""
    private var password: String = ""
    private var profilePicture: Bitmap? = null
    private var name: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_signup_add_number, container, false)

        // initViews has to come first because setLocales and initOnClicks touch the lateinit
        // views; configRepo and userRepo are inherited from BaseFragment.
        initViews(view)
        parseBundle()
        setLocales()
        initOnClicks()

        return view
    }

    private fun parseBundle() {
        arguments?.let {
            // A missing key yields "none" rather than an empty string, so arguments without
            // "email" leave email as "none".
            name = it.getString("name", "none")
            email = it.getString("email", "none")
            password = it.getString("password", "none")
            token = it.getString("token", "none")
            // From Tiramisu onward the typed getSerializable overload is used. Older versions use
            // the untyped one with a cast to the nullable type, so a missing "provider" entry
            // leaves provider null there.
            provider = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("provider", LoginProviderType::class.java)
            } else {
                it.getSerializable("provider") as LoginProviderType?
            }
        }
    }

    private fun setLocales() {
        btnProceed.text = configRepo.getValue("uiProceed")
        btnSkip.text = configRepo.getValue("uiSkip")
        txtLayoutPhoneNumber.hint = configRepo.getValue("uiPhoneNumber")
        txt_desc.text = configRepo.getValue("uiPhoneNumberPromptDescription")
        txt_title.text = configRepo.getValue("uiAddPhoneNumber")
    }

    private fun initViews(view: View) {
        btnSkip = view.findViewById(R.id.btn_frag_addphone_skip)
        btnProceed = view.findViewById(R.id.btn_frag_addphone_proceed)
        countryCode = view.findViewById(R.id.codepicker_frag_addphone_countrycode)
        phoneNumber = view.findViewById(R.id.txtEdit_frag_addphone_number)
        txtLayoutPhoneNumber = view.findViewById(R.id.txtinput_frag_addphone_number)
        txt_title = view.findViewById(R.id.txt_frag_addphone_title)
        txt_desc = view.findViewById(R.id.txt_frag_addphone_description)
    }

    internal fun enterApp() {
        // Only the one provider constant checked here takes the email/password route; any other
        // provider, including null, goes through the access-token login, so provider null leads to
        // performLoginWithToken.
        if (provider != null && provider == LoginProviderType.Billetto) {
            performLogin()
        } else {
            performLoginWithToken()
        }
    }

    private fun initOnClicks() {
        btnSkip.setOnClickListener { enterApp() }
        btnProceed.setOnClickListener {
            //Validate Phone number
            val enteredCountryCode = countryCode.selectedCountryCode
            val enteredPhoneNumber = phoneNumber.text.toString()

            val phoneNumberHelper = Utils.PhoneNumber(enteredCountryCode, enteredPhoneNumber)
            // An invalid number shows a toast and leaves the screen as it is, so nothing is saved
            // and the app is not entered.
            if (phoneNumberHelper.isNumberValid) {
                val msg = "Saved number ${phoneNumberHelper.fullPhoneNumber}"
                // This toast appears before the save request is sent, so it shows even if the save
                // later fails.
                Utils.showToast(btActivity as Context, msg, false)

                //Save number using user's credentials
                val loggedinUser = userRepo.loggedInUser
                // Without a logged-in user there is no account to store the number on, so the app
                // is entered without saving.
                if (loggedinUser == null) {
                    Utils.runOnMain { enterApp() }
                } else {
                    userRepo.updateUserPhoneNumber(
                        loggedinUser,
                        phoneNumberHelper.fullPhoneNumber,
                        object : AsyncCallback<JSONResponse> {
                            override fun success(t: JSONResponse) {
                                Utils.runOnMain { enterApp() }
                            }

                            // A failed save still enters the app, so the number is simply not
                            // stored and onboarding is not blocked.
                            override fun failure(t: Throwable) {
                                Utils.runOnMain { enterApp() }
                            }
                        })
                }
            } else {
                Utils.showToast(context, configRepo.getValue("uiInvalidPhoneNumber"), true)
            }
        }
    }

    private fun performLoginWithToken() {
        // pd stays null when the fragment has no context, and that null is what gets passed on to
        // dismissProgressDialog.
        val pd = if (context != null)
            ProgressDialog.show(context, null, configRepo.getValue("utilLoading"), true)
        else null

        userRepo.loginUserWithProviderAccessToken(
            btActivity as Activity,
            token,
            provider,
            object : AsyncCallback<Array<Any>> {
                override fun success(arr: Array<Any>?) {
                    Utils.dismissProgressDialog(
                        btActivity as Activity, pd
                    )
                    Timber.d("Successful login :) %s", arr)
                    // RESULT_OK is set only when btActivity is non-null.
                    if (btActivity != null) {
                        btActivity!!.setResult(Activity.RESULT_OK)
                    }

                    //Mark as organiser if selected
                    Utils.LoginUtils.markAsOrganiserIfSelected(userRepo, organizerRepo)

                    //Enter app
                    Utils.LoginUtils.enterApp(btActivity as Activity, userRepo, null, 0, WorldMode.MEMBER, false)
                }

                override fun failure(e: Throwable) {
                    Utils.dismissProgressDialog(
                        btActivity as Activity, pd
                    )
                    Timber.d("Unsuccessful login :(")
                    Utils.showToast(
                        btActivity as Context, e.message, false
                    )
                }
            })
    }

    private fun performLogin() {
        Timber.d("Logging in")
        val pd = ProgressDialog.show(
            btActivity as Context, null, "Logging in", true
        )
        userRepo.loginUserWithEmail(
            btActivity as Activity,
            email.trim { it <= ' ' },
            password.trim { it <= ' ' },
            object : AsyncCallback<Array<Any>> {
                override fun success(arr: Array<Any>?) {
                    btActivity!!.setResult(Activity.RESULT_OK)
                    Utils.dismissProgressDialog(
                        btActivity as Activity, pd
                    )
                    //Analytics
                    val asOrganiser = GetStartedParentFragment.anonymousUser.isOrganiser
                    val enterMode = if (asOrganiser) WorldMode.ORGANIZER else WorldMode.MEMBER
                    // Sign-up analytics are logged only on this email/password path, with the
                    // source fixed to Onboarding regardless of the source argument.
                    AnalyticsLog.logSignUp(
                        btActivity as Context,
                        LoginProviderType.Billetto,
                        LoginSource.Onboarding,
                        asOrganiser
                    )

                    //Mark as organiser if selected
                    Utils.LoginUtils.markAsOrganiserIfSelected(userRepo, organizerRepo)

                    //Enter app
                    Utils.LoginUtils.enterApp(btActivity as Activity, userRepo, null, 0, enterMode, false)
                }

                override fun failure(e: Throwable) {
                    Timber.d("Unsuccessful login :(")
                    Utils.dismissProgressDialog(
                        btActivity as Activity, pd
                    )
                    Utils.showToast(btActivity as Context, e.message, false)
                }
            })
    }
}
