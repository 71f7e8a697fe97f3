/*
 * Shows the settings screen, where each button either opens another activity for a result or
 * starts logout, and onActivityResult and onBackPressed turn what comes back into this activity's
 * own result. A successful profile edit (request 2713) only sets profileEdited. That flag later
 * adds an editProfile extra to the result, either when a country choice returns (request 2708,
 * which also finishes) or when back is pressed. A confirmed logout returns LOGOUT_PRESSED as true.
 * Unless a handled child result or logout sets RESULT_OK, the result stays RESULT_CANCELED from
 * onCreate.
 */
package com.quaravex.controllers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import butterknife.Bind;

import com.quaravex.R;
import com.quaravex.controllers.custom.SettingsButton;
import com.quaravex.tools.LogoutManager;

import timber.log.Timber;

public class SettingsActivity extends BaseActivity {

    @Bind(R.id.appVersion) TextView appVersion;
    @Bind(R.id.editProfileButton) SettingsButton editProfileButton;
    @Bind(R.id.selectCountryButton) SettingsButton selectCountryButton;
    @Bind(R.id.socialNotificationsButton) SettingsButton socialNotificationsButton;
    @Bind(R.id.logoutButton) SettingsButton logoutButton;
    @Bind(R.id.toolbarTitle) TextView toolbarTitle;

    public static final String LOGOUT_PRESSED = "logoutPressed";
    boolean profileEdited = false;



    @Override protected int contentViewId() {
        return R.layout.activity_settings;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result under this code is passed on unchanged as this activity's result, without
        // finishing.
        if (requestCode == 2704) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
            }
        }
        else if (requestCode == 2708) { // select country
            if (resultCode == RESULT_OK) {
                if (profileEdited) {
                    // The returned data can be null, for instance from
                    // SelectCountryActivity.performLogout, which sets RESULT_OK with no intent, so
                    // one is created to carry the marker.
                    if (data == null) {
                        data = new Intent();
                    }
                    data.putExtra("editProfile", "profileEdited");
                }
                setResult(RESULT_OK, data);
                finish();
            }
        }
        else if (requestCode == 2713) { // edit profile
            if (resultCode == RESULT_OK) {
                profileEdited = true;
            }
        }
    }

    @Override public void onBackPressed() {
        Intent i = new Intent();
        if (profileEdited) {
            i.putExtra("editProfile", "profileEdited");
            // When the profile was not edited, the result set earlier stays: RESULT_CANCELED from
            // onCreate, unless a request 2704 result replaced it.
            setResult(RESULT_OK, i);
        }
        super.onBackPressed();

        overridePendingTransition(R.anim.enter_right, R.anim.exit_right);
    }



    @SafeVarargs
    private final void initToSegue(SettingsButton settingsButton, final String languageKey, int resImageId, final Class<?> activityClass, final int requestCode, Pair<String, Boolean>... params) {
        settingsButton.initialize(configRepo.getValue(languageKey), "", false, resImageId, () -> {
            Timber.d("Clicked %s", languageKey);

            Intent i = new Intent(this, activityClass);

            Pair<String, Boolean>[] paramsA = params;
            // The cast sends each Boolean through putExtra's Serializable overload.
            for (Pair<String, Boolean> param : paramsA)
                i.putExtra(param.first, (java.io.Serializable) param.second);

            startActivityForResult(i, requestCode);

            overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
        });
    }

    @Override protected void initLayout() {
        // Opens CreateEditUserActivity with editProfile set to true; its OK result sets
        // profileEdited.
        initToSegue(editProfileButton, "uiSettingsEditProfile", R.drawable.input_user_settings,
            CreateEditUserActivity.class, 2713, new Pair<>("editProfile", true));

        selectCountryButton.initialize(configRepo.getValue("uiSelectCountryAndLanguageCountryButton"), configRepo.getCurrentOrganization().getCountry(), false,
                R.drawable.input_location_settings, () -> {
                    Timber.d("Select country - for reel!");

                    Intent i = new Intent(this, SelectCountryActivity.class);
                    i.putExtra(SelectCountryActivity.POP_VIEW_AFTER_SELECTING, false);
                    // With FROM_SETTINGS true and pop off, a tap in SelectCountryActivity only
                    // records the choice; RESULT_OK and the id come back when the user presses
                    // back there, and request 2708 then finishes this screen too.
                    i.putExtra(SelectCountryActivity.FROM_SETTINGS, true);
                    startActivityForResult(i, 2708);

                    overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
        });

        // This callback only logs.
        socialNotificationsButton.initialize(configRepo.getValue("uiSettingsSocialNotifications"), "", true, R.drawable.input_social_notifications,
            () -> Timber.d("Social notifications - changed"));

        logoutButton.initialize(configRepo.getValue("uiSettingsSignOut"), "", false, R.drawable.input_logout, () -> {
            Timber.d("Logout now ?");
            LogoutManager.getInstance().askLogout(this, configRepo, () -> {
                Timber.d("Logout is final !");

                Intent i = new Intent();
                i.putExtra(LOGOUT_PRESSED, true);

                setResult(RESULT_OK, i);
                finish();
            });
        });

        // Fills the %{version} placeholder in the configured text with the fixed version string.
        appVersion.setText(configRepo.getValue("uiVersionX").replace("%{version}", "3.8.19"));
    }

    @Override protected void initToolbar() {
        // The base toolbar setup runs first, then the title text is set.
        super.initToolbar();

        toolbarTitle.setText(configRepo.getValue("uiProfileSettings"));
    }
}
