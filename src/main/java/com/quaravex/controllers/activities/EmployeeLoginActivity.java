package com.quaravex.controllers.activities;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.quaravex.R;
import com.quaravex.models.v1.Employee;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Utils;

/**
 * Sign-in with an organizer key and a terminal name, opened from the drawer; RESULT_OK tells the
 * main screen to switch to employee mode.
 */
public class EmployeeLoginActivity extends BaseActivity {

    @Override
    protected int contentViewId() {
        return R.layout.fragment_signin_organiserkey;
    }

    @Override
    protected void initLayout() {
        EditText orgKeyField = findViewById(R.id.txtedit_frag_signin_botsheet_orgkey);
        EditText terminalField = findViewById(R.id.txtedit_frag_signin_botsheet_terminal);
        Button signIn = findViewById(R.id.btn_frag_signin_botsheet_signin);
        signIn.setText(configRepo.getValue("uiShareAlertSignInHeader"));
        signIn.setOnClickListener(v -> {
            String orgKey = orgKeyField.getText().toString();
            if (orgKey.isEmpty()) {
                Utils.showToast(this, configRepo.getValue("orgAPITokenLoginErrorNothingInFieldAlertMessage"), true);
                return;
            }
            userRepo.loginUsingOrganizerKey(orgKey, terminalField.getText().toString(), new AsyncCallback<Employee>() {
                @Override
                public void success(Employee employee) {
                    runOnUiThread(() -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    });
                }

                @Override
                public void failure(Throwable throwable) {
                    Utils.showToast(EmployeeLoginActivity.this, configRepo.getValue("alertCreateUserFailedInvalidUserText"), true);
                }
            });
        });
    }
}
