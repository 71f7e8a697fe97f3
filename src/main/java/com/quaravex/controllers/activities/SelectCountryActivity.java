/*
 * Lets the user pick an organisation from the configured list and reports the choice back to the
 * calling activity. Intent extras read in handleExtras set the mode. In settings mode a tap marks
 * the row and records its id, and pressing back then saves it through save(). In pop or login mode
 * a tap returns the id at once and finishes. The result starts as canceled in onCreate and becomes
 * RESULT_OK, with SELECT_ORGANIZATION holding the organisation id, once a choice is reported.
 */
package com.quaravex.controllers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.quaravex.R;
import com.quaravex.controllers.adapters.CountryListAdapter;
import com.quaravex.models.v2.Organisation;
import com.quaravex.persistence.Settings;

import timber.log.Timber;

public class SelectCountryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.listViewCountries) ListView listViewCountries;
    @Bind(R.id.toolbarTitle) TextView toolbarTitle;

    protected CountryListAdapter adapter;

    protected boolean popViewAfterSelecting;
    protected boolean loginAfterSelecting;
    protected String email;
    protected String password;
    protected boolean fromSettings;
    protected boolean fromCreateUser;
    /**
     * -1 means nothing is chosen; onBackPressed tests for >= 0, so only non-negative ids count as
     * a selection, and only settings mode ever assigns it, in initLayout or onItemClick.
     */
    protected int selectedCountryId = -1;

    public static final String POP_VIEW_AFTER_SELECTING = "popViewAfterSelecting";
    public static final String LOGIN_AFTER_SELECTING = "loginAfterSelecting";
    public static final String EMAIL_PARAM = "email";
    public static final String PASSWORD_PARAM = "password";
    public static final String FROM_SETTINGS = "fromSettings";
    public static final String FROM_CREATE_USER = "fromCreateUser";

    public static final String SELECT_ORGANIZATION = "selectOrganization";
    public static final String LOGIN_SUCCESSFUL = "loginSuccessful";



    @Override protected int contentViewId() {
        return R.layout.activity_select_contry;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleExtras();
        // Default result, so the caller sees RESULT_CANCELED unless save, performLogout or
        // onItemClick later sets RESULT_OK.
        setResult(RESULT_CANCELED);
    }

    /**
     * Each field changes only when its extra is present, so absent extras leave the booleans false
     * and the strings null.
     */
    protected void handleExtras() {
        if (getIntent().hasExtra(POP_VIEW_AFTER_SELECTING))     popViewAfterSelecting = getIntent().getBooleanExtra(POP_VIEW_AFTER_SELECTING, false);
        if (getIntent().hasExtra(LOGIN_AFTER_SELECTING))        loginAfterSelecting = getIntent().getBooleanExtra(LOGIN_AFTER_SELECTING, false);
        if (getIntent().hasExtra(EMAIL_PARAM))                  email = getIntent().getStringExtra(EMAIL_PARAM);
        if (getIntent().hasExtra(PASSWORD_PARAM))               password = getIntent().getStringExtra(PASSWORD_PARAM);
        if (getIntent().hasExtra(FROM_SETTINGS))                fromSettings = getIntent().getBooleanExtra(FROM_SETTINGS, false);
        if (getIntent().hasExtra(FROM_CREATE_USER))             fromCreateUser = getIntent().getBooleanExtra(FROM_CREATE_USER, false);
    }

    @Override public void onBackPressed() {
        // back only leaves once a country has been selected
        if (selectedCountryId >= 0) {
            // save sets RESULT_OK before super.onBackPressed finishes the activity, so the chosen
            // id reaches the caller.
            save();
            super.onBackPressed();

            overridePendingTransition(R.anim.enter_right, R.anim.exit_right);
        }
    }

    @Override protected void initLayout() {
        toolbarTitle.setText(configRepo.getValue("uiSelectCountryHeaderTitle"));

        listViewCountries.setOnItemClickListener(this);

        // The adapter gets the stored organisation id to mark the current row, and the same
        // organisations list that onItemClick indexes by position, so both must keep the same
        // order.
        adapter = new CountryListAdapter(this, configRepo.getConfiguration().getOrganisations(), Settings.getInstance().getOrganizationId(), theme());
        listViewCountries.setAdapter(adapter);

        // Seeding from the stored id lets back leave right away in settings mode even if no row is
        // tapped.
        if (getIntent().getBooleanExtra(FROM_SETTINGS, false)) {
            selectedCountryId = Settings.getInstance().getOrganizationId();
        }
    }

    public void save() {
        configRepo.setCurrentOrganization(selectedCountryId, this);
        userRepo.clearEvents();

        Intent i = new Intent();
        i.putExtra(SELECT_ORGANIZATION, selectedCountryId);
        setResult(RESULT_OK, i);
    }



    public void performLogout(View view) {
        Timber.d("Logout");

        // RESULT_OK with no data intent, so the receiving onActivityResult gets a null Intent.
        setResult(RESULT_OK);
        finish();
    }



    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Organisation org = configRepo.getConfiguration().getOrganisations().get(position);
        Timber.d("Clicked on a country: %s", org.getCountry());

        // Settings mode only moves the highlight and records the id; the result is written later
        // by save when back is pressed.
        if (fromSettings) {
            adapter.setSelectedOrganisationId(org.getOrganisationId());
            adapter.notifyDataSetChanged();
            selectedCountryId = org.getOrganisationId();
        }

        if (popViewAfterSelecting) {
            Intent i = new Intent();
            i.putExtra(SELECT_ORGANIZATION, org.getOrganisationId());
            setResult(RESULT_OK, i);
            Timber.d("Popped");
            finish();
        }

        // Unlike the pop branch, this one switches the current organisation itself before
        // returning the id.
        if (loginAfterSelecting) {
            Timber.d("after login");

            int orgId = org.getOrganisationId();
            configRepo.setCurrentOrganization(orgId, this);

            Intent i = new Intent();
            i.putExtra(SELECT_ORGANIZATION, org.getOrganisationId());
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
