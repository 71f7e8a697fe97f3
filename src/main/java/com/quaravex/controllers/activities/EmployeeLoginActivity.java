/*
 * Signs an employee in with an organiser key and a terminal name, then closes with RESULT_OK when
 * the sign-in succeeds. initLayout fills the labels and hints from the config repository and wires
 * the button, which checks the key locally before passing both fields to userRepo. The caller
 * learns the outcome only from the result code.
 */
package com.quaravex.controllers.activities;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.models.v1.Employee;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Utils;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Sign-in with an organizer key and a terminal name, opened from the drawer; RESULT_OK tells the
 * main screen to switch to employee mode.
 */
public class EmployeeLoginActivity extends BaseActivity {

    @Override
    protected int contentViewId() {
        // Reuses the organiser-key sign-in layout; every ID below belongs to that layout.
        return R.layout.fragment_signin_organiserkey;
    }

    @Override
    protected void initLayout() {
        EditText orgKeyField = findViewById(R.id.txtedit_frag_signin_botsheet_orgkey);
        EditText terminalField = findViewById(R.id.txtedit_frag_signin_botsheet_terminal);
        Button signIn = findViewById(R.id.btn_frag_signin_botsheet_signin);
        // All visible texts are lookups by key in configRepo, not Android string resources.
        signIn.setText(configRepo.getValue("uiShareAlertSignInHeader"));
        ((TextInputLayout) findViewById(R.id.txtinput_frag_signin_botsheet_terminal)).setHint(configRepo.getValue("orgAddScannerIdPlaceholderText"));
        ((TextInputLayout) findViewById(R.id.txtinput_frag_signin_botsheet_orgkey)).setHint(configRepo.getValue("orgAPITokenLoginTitle"));
        ((TextView) findViewById(R.id.txt_frag_signin_botsheet_orgkey_title)).setText(configRepo.getValue("uiAreYouAnOrganizerMinion"));
        ((TextView) findViewById(R.id.txt_frag_signin_botsheet_orgkey_title2)).setText(configRepo.getValue("orgAPITokenLoginTitle"));
        ((TextView) findViewById(R.id.txt_frag_signin_botsheet_terminaltitle)).setText(configRepo.getValue("uiTerminalName"));
        ((TextView) findViewById(R.id.txt_frag_signin_botsheet_terminalbody)).setText(configRepo.getValue("orgAddScannerIdNoScannerNameAddedAlertMessage"));
        // Fields are read at tap time, so whatever the user typed last is sent.
        signIn.setOnClickListener(v -> {
            String orgKey = orgKeyField.getText().toString();
            // Only an empty key is rejected here; an empty terminal name is passed on unchanged
            // and left for the repository to judge.
            if (orgKey.isEmpty()) {
                Utils.showToast(this, configRepo.getValue("orgAPITokenLoginErrorNothingInFieldAlertMessage"), true);
                return;
            }
            // Either success or failure is reported through the callback; the screen stays open
            // until success.
            userRepo.loginUsingOrganizerKey(orgKey, terminalField.getText().toString(), new AsyncCallback<Employee>() {
                @Override
                public void success(Employee employee) {
                    // setResult and finish are posted to the UI thread, so they run there even if
                    // the callback arrives on another thread.
                    runOnUiThread(() -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    });
                }

                @Override
                public void failure(Throwable throwable) {
                    // One generic message is shown for every failure, whatever the throwable says.
                    Utils.showToast(EmployeeLoginActivity.this, configRepo.getValue("alertCreateUserFailedInvalidUserText"), true);
                }
            });
        });
    }
}
