/*
 * Shows an organizer-key sign-in screen and signs an employee in with the entered key and terminal
 * name. onCreateView inflates the layout, binds the widgets, sets their texts from configRepo and
 * attaches the button handler, in that order, because the later steps use lateinit fields. On a
 * tap, an empty key only shows a configured toast. Otherwise userRepo.loginUsingOrganizerKey is
 * called. On success the world mode is stored as EMPLOYEE in Settings, and app entry is then
 * posted through runOnUI. On failure a fixed configured toast appears.
 */
package com.quaravex.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaravex.R
import com.quaravex.models.v1.Employee
import com.quaravex.persistence.Settings
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.Utils
import com.quaravex.tools.WorldMode
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SignInOrgKeyFragment : BaseFragment() {

    private lateinit var txt_title: TextView
    private lateinit var txt_orgkey_title: TextView
    private lateinit var txt_orgkey_body: TextView
    private lateinit var txtInput_orgKey: TextInputLayout
    private lateinit var btn_signIn: MaterialButton
    private lateinit var txtInput_terminal: TextInputLayout
    private lateinit var txt_terminal_title: TextView
    private lateinit var txt_terminal_body: TextView
    /**
     * Other code can read this field but only this class can set it, and reading it before
     * onCreateView has run throws.
     */
    lateinit var txtEdit_terminal: TextInputEditText
        private set
    /**
     * Same access rules as txtEdit_terminal: readable from outside, assigned only in initViews.
     */
    lateinit var txtEdit_orgKey: TextInputEditText
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Unlike other screens, the root is not kept in a field; it is only returned.
        val view = inflater.inflate(R.layout.fragment_signin_organiserkey, container, false)
        initViews(view)
        setLocales()
        setCallbacks()
        return view
    }

    private fun initViews(view: View) {
        btn_signIn = view.findViewById(R.id.btn_frag_signin_botsheet_signin)
        txtInput_orgKey = view.findViewById(R.id.txtinput_frag_signin_botsheet_orgkey)
        txtInput_terminal = view.findViewById(R.id.txtinput_frag_signin_botsheet_terminal)
        txtEdit_terminal = view.findViewById(R.id.txtedit_frag_signin_botsheet_terminal)
        txtEdit_orgKey = view.findViewById(R.id.txtedit_frag_signin_botsheet_orgkey)
        txt_title = view.findViewById(R.id.txt_frag_signin_botsheet_orgkey_title)
        txt_orgkey_title = view.findViewById(R.id.txt_frag_signin_botsheet_orgkey_title2)
        txt_orgkey_body = view.findViewById(R.id.txt_frag_signin_botsheet_orgkey_body)
        txt_terminal_title = view.findViewById(R.id.txt_frag_signin_botsheet_terminaltitle)
        txt_terminal_body = view.findViewById(R.id.txt_frag_signin_botsheet_terminalbody)
    }

    private fun setLocales() {
        btn_signIn.text = configRepo.getValue("uiShareAlertSignInHeader")
        txtInput_terminal.hint = configRepo.getValue("orgAddScannerIdPlaceholderText")
        txtInput_orgKey.hint = configRepo.getValue("orgAPITokenLoginTitle")
        txt_title.text = configRepo.getValue("uiAreYouAnOrganizerMinion")
        txt_orgkey_title.text = configRepo.getValue("orgAPITokenLoginTitle")
        txt_terminal_title.text = configRepo.getValue("uiTerminalName")
        txt_terminal_body.text = configRepo.getValue("orgAddScannerIdNoScannerNameAddedAlertMessage")
    }

    private fun setCallbacks() {
        btn_signIn.setOnClickListener { performOrgKeySignIn() }
    }

    private fun performOrgKeySignIn() {
        // Built before the request so the success callback can hand it to runOnUI, which keeps the
        // enterApp call on the UI thread rather than on whatever thread the callback uses.
        val handleSuccessfulEmployeeLogin = Runnable {
            Utils.LoginUtils.enterApp(btActivity, userRepo, null, 0, WorldMode.EMPLOYEE, true)
        }

        val orgKey = txtEdit_orgKey.text.toString()
        // The terminal name is not checked, so an empty string is sent along with the key.
        val terminalName = txtEdit_terminal.text.toString()

        // Only a zero-length key is rejected; the key is not trimmed, so a key made only of
        // spaces, for example "   ", passes and is sent.
        if (!orgKey.isEmpty()) {
            userRepo.loginUsingOrganizerKey(orgKey, terminalName, object : AsyncCallback<Employee> {

                // The returned Employee is not used. The mode is saved first, and only then is app
                // entry scheduled.
                override fun success(success: Employee?) {
                    Settings.getInstance(btActivity).setWorldMode(WorldMode.EMPLOYEE, btActivity)
                    runOnUI(handleSuccessfulEmployeeLogin)
                }

                override fun failure(e: Throwable) {
                    // Every failure shows the same configured text; the exception and its message
                    // are ignored.
                    Utils.showToast(btActivity, configRepo.getValue("alertCreateUserFailedInvalidUserText"), true)
                }
            })
        } else Utils.showToast(btActivity, configRepo.getValue("orgAPITokenLoginErrorNothingInFieldAlertMessage"), true)
    }

    companion object {
        val TAG: String = "signInOrgKeyFrag"
    }
}
