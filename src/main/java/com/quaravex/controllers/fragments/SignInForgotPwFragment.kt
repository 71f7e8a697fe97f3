/*
 * Shows a password-reset screen and sends a reset request for the address the user types.
 * onCreateView inflates the layout, then initViews binds the widgets, setLocales fills their texts
 * from configRepo lookups and setOnClicks wires the send button. That order matters because the
 * later two steps use lateinit fields that initViews assigns. A tap validates the trimmed email,
 * makes sure an organization is current and calls userRepo.requestForgottenPassword. The outcome
 * is shown as a toast.
 */
package com.quaravex.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaravex.R
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SignInForgotPwFragment : BaseFragment() {

    /**
     * Holds the inflated root between onCreateView and its return, so the `!!` on the next use
     * cannot meet null.
     */
    private var _view: View? = null

    private lateinit var txt_title: TextView
    private lateinit var txt_title2: TextView
    private lateinit var txtInput_email: TextInputLayout
    private lateinit var txtEdit_email: TextInputEditText
    private lateinit var btn_sendEmail: MaterialButton
    private lateinit var txt_description: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _view = inflater.inflate(R.layout.fragment_signin_forgotpw, container, false)
        // Must run before setLocales and setOnClicks, since reading an unassigned lateinit field
        // throws UninitializedPropertyAccessException.
        initViews(_view!!)
        setLocales()
        setOnClicks()
        return _view
    }

    private fun initViews(view: View) {
        txtEdit_email = view.findViewById(R.id.txtedit_frag_forgotpw_email)
        btn_sendEmail = view.findViewById(R.id.btn_frag_forgotpw_sendemail)
        txt_title = view.findViewById(R.id.txt_frag_forgotpw_layouttitle)
        txt_title2 = view.findViewById(R.id.txt_frag_forgotpw_titleemail)
        txtInput_email = view.findViewById(R.id.txtinput_frag_forgotpw_email)
        txt_description = view.findViewById(R.id.txt_frag_forgotpw_desc)
    }

    private fun setLocales() {
        txt_title.text = configRepo.getValue("utilForgotPassword")
        txt_title2.text = configRepo.getValue("uiResetPasswordPageAlertEmailSendHeader")
        txt_description.text = configRepo.getValue("uiForgotPasswordDescription")
        txtInput_email.hint = configRepo.getValue("utilEmailPlaceHolder")
        btn_sendEmail.text = configRepo.getValue("uiResetPasswordPageResetButton")
    }

    private fun setOnClicks() {
        btn_sendEmail.setOnClickListener{performSendPasswordRenewal()}
    }

    private fun performSendPasswordRenewal() {
        // strips control characters and spaces from both ends
        val email = txtEdit_email.text.toString().trim { it <= ' ' }
        // An address rejected by Utils.isValidEmail sends nothing and shows no message; the only
        // feedback is focus moving back to the field.
        if (Utils.isValidEmail(email)) {
            if (!configRepo.hasCurrentOrganization()) {
                // When no organization is current, the one with id 1 is selected before the reset
                // request is made.
                configRepo.setCurrentOrganization(1, btActivity)
            }

            userRepo.requestForgottenPassword(email, object : AsyncCallback<Boolean> {
                // The Boolean result is ignored, so the confirmation toast appears even when it is
                // false or null.
                override fun success(success: Boolean?) {
                    Utils.showToast(btActivity, configRepo.getValue("uiResetPasswordPageAlertEmailSendText"), true)
                }

                override fun failure(e: Throwable) {
                    // The exception message is passed as is, so it may be null.
                    Utils.showToast(btActivity, e.message, false)
                }
            })


        } else {
            txtEdit_email.requestFocus()
        }
    }

    companion object {
        val TAG: String = "getStartedChooseCity"
    }
}
