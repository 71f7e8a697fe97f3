/*
 * Lets a user join or leave the wait list of one event, then reports the outcome back to the
 * activity that started it. handleExtras reads the mode and event id from the intent. initLayout
 * fills hints and labels from configRepo and prefills the email from the logged-in user. By mode,
 * it wires the button and the keyboard action either to joinWaitList or to leaveWaitList, hiding
 * the inputs that leaving does not need. Both actions validate the fields, show a progress dialog
 * and call userRepo with a callback that runs one of two shared runnables on the UI thread.
 * handleSuccess returns the mode with RESULT_OK and finishes; handleFailure shows an error dialog
 * and keeps the screen open.
 */
package com.quaravex.controllers.activities;

import android.app.Activity;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.quaravex.R;
import com.quaravex.models.v1.User;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.jsoup.helper.StringUtil;

import timber.log.Timber;

public class WaitListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key of the mode extra, read from the starting intent and put back into the result intent.
     * initLayout takes the join path only for MODE_ENABLED; any other value, such as MODE_JOINED,
     * gives the leave layout.
     */
    public static final String MODE = "mode";
    public static final String MODE_ENABLED = "enabled";
    public static final String MODE_JOINED = "joined";
    Toolbar toolbar;
    TextView toolbarTitle;

    LinearLayout waitListView;
    LinearLayout linearLayoutName;
    LinearLayout linearLayoutAmount;

    TextInputLayout nameLayout;
    TextInputLayout emailLayout;
    TextInputLayout amountLayout;

    TextInputEditText nameEditText;
    TextInputEditText emailEditText;
    TextInputEditText amountEditText;

    AppCompatCheckBox subscribeCheckbox;

    Button waitListButton;

    /**
     * Mirrors the newsletter checkbox. It is only updated by the checkbox click listener set in
     * join mode and is sent with the join request.
     */
    private boolean subscribe = false;
    private String waitListMode;
    /**
     * Stays 0 when the intent carries no eventId extra.
     */
    private long eventId;
    /**
     * Both runnables are assigned at the end of initLayout and shared by the join and leave
     * callbacks, so they must exist before any request can complete.
     */
    private Runnable handleSuccess;
    private Runnable handleFailure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_wait_list;
    }

    @Override
    protected void initLayout() {
        // Runs first because waitListMode is dereferenced below without a null check. The starting
        // intent therefore has to carry the mode extra.
        handleExtras();
        User user = userRepo.getLoggedInUser();
        waitListView.setOnClickListener(this);
        nameLayout.setHint(configRepo.getValue("utilNamePlaceHolder"));
        emailLayout.setHint(configRepo.getValue("utilEmailPlaceHolder"));
        amountLayout.setHint(configRepo.getValue("uiTicketsNeededHint"));
        subscribeCheckbox.setText(configRepo.getValue("uiSubscripeToNewsletter"));
        // The email is prefilled in both modes, left empty when nobody is logged in. The ticket
        // amount always starts at "1".
        emailEditText.setText((user != null) ? user.getEmail() : "");
        amountEditText.setText("1");
        if (waitListMode.equals(MODE_ENABLED)) {
            nameEditText.setText((user != null) ? user.getName() : "");
            waitListButton.setText(configRepo.getValue("uiJoinWaitlist"));
            waitListButton.setOnClickListener(view -> joinWaitList());
            subscribeCheckbox.setOnClickListener(view -> subscribe = ((AppCompatCheckBox) view).isChecked());
            amountEditText.setOnEditorActionListener((v, actionId, event) -> {
                // && binds tighter than ||, so this fires on a hardware Enter key-down or on the
                // IME Done action. For example, Done with a null event still joins. Returning true
                // consumes the action; anything else is left to the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                    joinWaitList();
                    return true;
                }
                return false;
            });
        } else {
            // Leaving needs only the email, so the name row, amount row and newsletter option are
            // hidden.
            linearLayoutName.setVisibility(View.GONE);
            linearLayoutAmount.setVisibility(View.GONE);
            subscribeCheckbox.setVisibility(View.GONE);
            waitListButton.setText(configRepo.getValue("uiLeaveWaitlist"));
            waitListButton.setOnClickListener(view -> leaveWaitList());
            // In leave mode the email field is the only input, so its Done or Enter starts the
            // leave request.
            emailEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                    leaveWaitList();
                    return true;
                }
                return false;
            });
        }
        // Sends back the mode that was completed so the caller can tell a join from a leave.
        handleSuccess = () -> {
            Intent intent = new Intent();
            intent.putExtra(MODE, waitListMode);
            setResult(Activity.RESULT_OK, intent);
            finish();
        };
        // The dialog only offers dismissal; the activity stays open so the user can retry.
        handleFailure = () -> new AlertDialog.Builder(this)
                .setTitle(configRepo.getValue("uiErrorHeader"))
                .setMessage(configRepo.getValue("alertTapRequestURLFailedText"))
                .setPositiveButton(configRepo.getValue("ok"), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void handleExtras() {
        eventId = getIntent().getLongExtra("eventId", 0);
        waitListMode = getIntent().getStringExtra(MODE);
    }

    private void joinWaitList() {
        // The request is sent only when all four checks pass. Otherwise the branches below report
        // one problem, checked in this order: empty email, empty name, invalid email, bad amount.
        // For example, an email that fails Utils.isValidEmail, name "Ann" and amount "2" falls
        // through to the third branch.
        if (Utils.isValidEmail(emailEditText.getText().toString().trim()) &&
                nameEditText.getText().toString().trim().length() > 0 &&
                amountEditText.getText().toString().trim().length() > 0 &&
                StringUtil.isNumeric(amountEditText.getText().toString().trim())) {
            final ProgressDialog progressDialog = ProgressDialog.show(this, null, configRepo.getValue("loadingScreen_fallback_1"), true);
            // The amount reaching parseLong is a trimmed, all-digit string, so "0" is accepted. A
            // digit string beyond the range of long throws NumberFormatException here.
            userRepo.joinWaitList(eventId, nameEditText.getText().toString().trim(), emailEditText.getText().toString().trim(), Long.parseLong(amountEditText.getText().toString().trim()), subscribe, new AsyncCallback<Boolean>() {
                @Override
                public void success(Boolean success) {
                    // The progress dialog is dismissed on both outcomes before the result runnable
                    // is posted.
                    Utils.dismissProgressDialog(WaitListActivity.this, progressDialog);
                    Timber.d("Joined wait list");
                    // Posted through runOnUiThread so the finish runs on the UI thread whatever
                    // thread delivers the callback. The Boolean value is not inspected; any
                    // success call counts as joined.
                    WaitListActivity.this.runOnUiThread(handleSuccess);
                }

                @Override
                public void failure(Throwable reason) {
                    Utils.dismissProgressDialog(WaitListActivity.this, progressDialog);
                    Timber.d("Failed in jointing wait list");
                    reason.printStackTrace();
                    WaitListActivity.this.runOnUiThread(handleFailure);
                }
            });
        } else if (emailEditText.getText().toString().trim().length() == 0) {
            emailEditText.requestFocus();
            emailEditText.setError(configRepo.getValue("alertValidationNoEmailText"));
        } else if (nameEditText.getText().toString().trim().length() == 0) {
            nameEditText.requestFocus();
            nameEditText.setError(configRepo.getValue("alertValidationNoNameText"));
        } else if (amountEditText.getText().toString().trim().length() != 0 && StringUtil.isNumeric(amountEditText.getText().toString().trim())) {
            emailEditText.requestFocus();
            emailEditText.setError(configRepo.getValue("alertValidationNoValidEmailText"));
        } else {
            amountEditText.requestFocus();
            amountEditText.setError("Please enter amount of tickets");
        }
    }

    private void leaveWaitList() {
        // Only the email is needed to leave, and it must pass the same format check used for
        // joining.
        if (Utils.isValidEmail(emailEditText.getText().toString().trim())) {
            final ProgressDialog progressDialog = ProgressDialog.show(this, null, configRepo.getValue("loadingScreen_fallback_1"), true);
            userRepo.leaveWaitList(eventId, emailEditText.getText().toString().trim(), new AsyncCallback<Boolean>() {
                @Override
                public void success(Boolean success) {
                    Utils.dismissProgressDialog(WaitListActivity.this, progressDialog);
                    Timber.d("Left wait list");
                    WaitListActivity.this.runOnUiThread(handleSuccess);
                }

                @Override
                public void failure(Throwable reason) {
                    Utils.dismissProgressDialog(WaitListActivity.this, progressDialog);
                    Timber.d("Failed in leaving wait list");
                    reason.printStackTrace();
                    WaitListActivity.this.runOnUiThread(handleFailure);
                }
            });
        } else if (emailEditText.getText().toString().trim().length() == 0) {
            emailEditText.requestFocus();
            emailEditText.setError(configRepo.getValue("alertValidationNoEmailText"));
        } else {
            emailEditText.requestFocus();
            emailEditText.setError(configRepo.getValue("alertValidationNoValidEmailText"));
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The built-in title is switched off so that only toolbarTitle, filled from configRepo
        // below, shows a title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbarTitle.setText(configRepo.getValue("uiWaitlist"));
    }

    /**
     * Registered on waitListView in initLayout. getCurrentFocus returns null when no view holds
     * focus, and then nothing is done.
     */
    @Override
    public void onClick(View view) {
        //Hide keyboard when clicked outside EditText
        View currentView = this.getCurrentFocus();
        if (currentView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
    }
}
