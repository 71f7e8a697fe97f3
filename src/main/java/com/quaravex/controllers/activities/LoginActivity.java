/*
 * Signs a user in with email and password. performLogin validates the email; while the password
 * row is GONE it asks userRepo whether the email is free and either opens account creation or
 * reveals the password row. Once the row is shown, it logs in at once if an organization is set,
 * or else opens SelectCountryActivity with request code 2708 and logs in after that returns
 * RESULT_OK with "selectOrganization". The login call shows a progress dialog, calls
 * userRepo.loginUserWithEmail, and on the UI thread either finishes with RESULT_OK, then links an
 * external provider token, or shows the failure label.
 */
package com.quaravex.controllers.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import timber.log.Timber;

public class LoginActivity extends BaseActivity {

    TextView loginFailed;
    TextInputLayout emailTextInputLayout;
    TextInputLayout passwordTextInputLayout;
    TextInputEditText emailField;
    TextInputEditText passwordField;
    LinearLayout passwordLayout;
    Button loginButton;
    Button forgottenPasswordButton;
    TextView toolbarTitle;
    /**
     * Taken from the "isEmergency" extra; when true the forgot-password button is hidden and the
     * login call sends no request.
     */
    private boolean isEmergencyCheck;
    /**
     * Set in initLayout from intent extras and passed to connectToProviderAsync after a successful
     * login; null when the caller sent none.
     */
    private String token;
    private LoginProviderType provider;
    /**
     * Created fresh on each login request and dismissed by both the success and the failure
     * handler.
     */
    private ProgressDialog progressDialog = null;
    private boolean hasShownKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller receives RESULT_CANCELED unless the success handler later replaces it with
        // RESULT_OK.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the organization selection started in performLogin
        if (requestCode == 2708 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selectOrganization")) {
                loginToBilletto();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_right, R.anim.exit_right);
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
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initLayout() {
        // On login in virtual keyboard
        passwordField.setOnEditorActionListener((v, actionId, event) -> {
            // Enter or Done on the password keyboard runs performLogin; returning false lets the
            // default editor action still run.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE)
                performLogin(v);
            return false;
        });

        isEmergencyCheck = getIntent().getBooleanExtra("isEmergency", false);
        if (isEmergencyCheck) {
            // INVISIBLE keeps the button's space in the layout, so the form does not shift in
            // emergency mode.
            forgottenPasswordButton.setVisibility(View.INVISIBLE);
        } else {
            forgottenPasswordButton.setVisibility(View.VISIBLE);
        }
        setContolTexts();

        // Email passed in by the caller, if any
        String userEmail = getIntent().getStringExtra(getString(R.string.emailExtra));
        // Token of an external login provider, if any
        token = getIntent().getStringExtra(getString(R.string.fbTokenExtra));
        provider = (LoginProviderType) getIntent().getSerializableExtra("loginProvider");
        // Both branches clear the password; only the email depends on whether the caller supplied
        // one.
        if (userEmail != null) {
            emailField.setText(userEmail);
            passwordField.setText("");
        } else {
            emailField.setText("");
            passwordField.setText("");
        }
    }

    /**
     * Every visible label, button text and hint comes from configRepo keys, so the screen shows
     * whatever text the configuration holds.
     */
    public void setContolTexts() {
        loginFailed.setText(configRepo.getValue("alertLoginFailedWrongPasswordHeader"));
        toolbarTitle.setText(configRepo.getValue("uiLoginPageHeaderTitle"));
        loginButton.setText(configRepo.getValue("utilSignIn"));
        forgottenPasswordButton.setText(configRepo.getValue("utilForgotPassword"));
        emailTextInputLayout.setHint(configRepo.getValue("utilEmailPlaceHolder"));
        passwordTextInputLayout.setHint(configRepo.getValue("utilPasswordPlaceHolder"));
    }

    public void performLogin(View view) {
        Timber.d("Login in");
        if (!Utils.isValidEmail(getEmail())) { // if email is invalid
            // An empty field and a malformed address get different messages, e.g. "" gives the
            // no-email text and "bob@" the not-valid text; both put focus back on the field.
            if (getEmail().length() == 0) {
                emailField.setError(configRepo.getValue("alertValidationNoEmailText"));
                emailField.requestFocus();
            } else {
                emailField.setError(configRepo.getValue("alertValidationNoValidEmailHeader"));
                emailField.requestFocus();
            }
        } else if (isLoginOrSignInUnknown()) {
            // Revealing the password row makes isLoginOrSignInUnknown false, so the next tap takes
            // the login branch instead of repeating this check.
            userRepo.checkEmailAvailabilityYesNo(getEmail(), result -> {
                if (result) {
                    //user does not exist yet and potentially you should redirect the user to create user
                    CreateEditUserActivity.goToUserCreate(LoginActivity.this, null, null, null, getEmail(), "");
                } else {
                    //Email is taken, so the password field can be made visible
                    Utils.runOnMain(() -> passwordLayout.setVisibility(View.VISIBLE));
                }
            });
        } else {
            // Hides the keyboard through all four input views, whichever of them holds focus.
            if (getPassword().length() > 0) { // if a password was entered
                Utils.hideKeyboardFrom(LoginActivity.this, emailField);
                Utils.hideKeyboardFrom(LoginActivity.this, passwordField);
                Utils.hideKeyboardFrom(LoginActivity.this, passwordTextInputLayout);
                Utils.hideKeyboardFrom(LoginActivity.this, emailTextInputLayout);

                // Without a current organization the login waits for SelectCountryActivity, which
                // receives the email and password; onActivityResult resumes the login when request
                // 2708 comes back.
                if (this.configRepo.getCurrentOrganization() != null) {
                    loginToBilletto();
                } else {
                    Intent i = new Intent(this, SelectCountryActivity.class);
                    i.putExtra("popViewAfterSelecting", false);
                    i.putExtra("loginAfterSelecting", true);
                    i.putExtra("email", getEmail());
                    i.putExtra("password", getPassword());
                    startActivityForResult(i, 2708);
                    overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
                }
            } else {
                passwordField.setError(configRepo.getValue("alertValidationNoPasswordText"));
                passwordField.requestFocus();
            }
        }
    }

    private boolean isLoginOrSignInUnknown() {
        // Only GONE counts as unknown; VISIBLE or INVISIBLE means the email was already found to
        // be registered.
        return passwordLayout.getVisibility() == View.GONE;
    }

    private String getPassword() {
        // getText can return null, so "" is used then; the password is not trimmed, so " pw " is
        // sent with its spaces while the email is trimmed.
        return passwordField.getText() == null ? "" : passwordField.getText().toString();
    }

    private String getEmail() {
        return emailField.getText() == null ? "" : emailField.getText().toString().trim();
    }

    // Log into Billetto
    protected void loginToBilletto() {

        // finish() does not stop this runnable, so the provider connection is still started after
        // the result is set and the activity is closing.
        Runnable handleSuccessfulLogin = () -> {
            Timber.d("Successful login :)");
            loginFailed.setVisibility(View.GONE);
            loginButton.setEnabled(true);
            Utils.dismissProgressDialog(this, progressDialog);
            setResult(RESULT_OK);
            finish();
            connectToProviderAsync(provider, token);
        };

        Runnable handleFailedLogin = () -> {
            Timber.d("Unsuccesful login :(");
            loginFailed.setVisibility(View.VISIBLE);
            loginButton.setEnabled(true);
            Utils.dismissProgressDialog(this, progressDialog);
        };

        // In emergency mode no login request is sent here, so neither the dialog nor the disabled
        // button is shown.
        if (!isEmergencyCheck) {
            progressDialog = ProgressDialog.show(this, null, configRepo.getValue("utilLoading"), true);
            userRepo.loginUserWithEmail(this, getEmail(), getPassword(), new AsyncCallback<Object[]>() {
                @Override
                public void success(Object[] data) {
                    runOnUiThread(handleSuccessfulLogin);
                }

                @Override
                public void failure(Throwable e) {
                    runOnUiThread(handleFailedLogin);
                }
            });
            // The button is disabled only after the request is issued, and both handlers enable it
            // again.
            loginButton.setEnabled(false);
        }
    }

    //Connect provider with user account
    private void connectToProviderAsync(LoginProviderType provider, String token) {
        // Runs only when Utils.isSomething accepts the token; both callbacks are empty, so the
        // linking outcome is ignored.
        if (Utils.isSomething(token)) {
            userRepo.connectProvider(token, provider, new AsyncCallback<Boolean>() {
                @Override
                public void success(Boolean data) {
                }

                @Override
                public void failure(Throwable e) {
                }
            });
        }
    }

    public void performForgottenPassword(View view) {
        Timber.d("Create user");
        // The current trimmed email goes to ForgottenPasswordActivity as "emailFromLoginView",
        // which that screen puts into its own email field.
        Intent i = new Intent(this, ForgottenPasswordActivity.class);
        i.putExtra("emailFromLoginView", getEmail());
        startActivity(i);
        overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
    }
}
