/*
 * Lets a user ask for a password reset email. onCreate keeps the email handed over by the login
 * screen, initLayout puts it into the email field and loads every label from configRepo, and the
 * keyboard's Enter or Done action calls performSendPasswordRenewal. That method checks the trimmed
 * email, makes sure an organization is current, then calls userRepo.requestForgottenPassword and
 * reports the outcome in a toast. The soft keyboard is forced open on the first resume and hidden
 * on each pause.
 */
package com.quaravex.controllers.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Utils;

public class ForgottenPasswordActivity extends BaseActivity {

    protected String emailFromLoginView;
    EditText emailField;
    Button requestForgottenPasswordButton;
    TextView toolbarTitle;
    /**
     * Set on the first onResume, so the keyboard is forced open once per activity instance and not
     * again when the user returns from another screen.
     */
    private boolean hasShownKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the value is already set if the base onCreate runs
        // initLayout, which copies it into the email field; a missing extra gives null and leaves
        // the field empty.
        emailFromLoginView = getIntent().getStringExtra("emailFromLoginView");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_right, R.anim.exit_right);
    }

    @Override
    protected void initLayout() {
        toolbarTitle.setText(configRepo.getValue("uiResetPasswordPageHeaderTitle"));
        requestForgottenPasswordButton.setText(configRepo.getValue("utilReset"));
        emailField.setText(emailFromLoginView);
        emailField.setHint(configRepo.getValue("utilEmailPlaceHolder"));
        emailField.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter (event present) and the IME Done action both submit; returning
                // false leaves the event unconsumed, so the field's default action handling still
                // runs.
                if((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    performSendPasswordRenewal(v);
                }
                return false;
            }
        });
    }

    public void performSendPasswordRenewal(View view) {
        if(Utils.isValidEmail(emailField.getText().toString().trim())) {
            // When no organization is selected, organization 1 is made current before the request
            // is sent.
            if(!configRepo.hasCurrentOrganization()) {
                configRepo.setCurrentOrganization(1, this);
            }
            // The same trimmed text that passed validation is sent, so surrounding spaces never
            // reach the server.
            userRepo.requestForgottenPassword(emailField.getText().toString().trim(), new AsyncCallback<Boolean>() {
                @Override
                public void success(Boolean data) {
                    Utils.showToast(ForgottenPasswordActivity.this, configRepo.getValue("uiResetPasswordPageAlertEmailSendText"), true);
                }

                @Override
                public void failure(Throwable e) {
                    // Failures show the exception's own message, with false passed instead of the
                    // true used for success.
                    Utils.showToast(ForgottenPasswordActivity.this, e.getMessage(), false);
                }
            });
        } else {
            // An invalid email sends no request and shows no message; focus simply returns to the
            // field.
            emailField.requestFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!hasShownKeyboard) {
            hasShownKeyboard = true;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden through the window token of whatever view has focus; with nothing
        // focused there is no token, so nothing is done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_forgotten_password;
    }
}
