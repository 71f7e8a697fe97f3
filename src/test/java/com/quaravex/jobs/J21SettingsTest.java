/*
 * Drives the settings screen reached from the own profile. It picks the second country and checks
 * the stored organisation id, then reopens settings to see the new country. Next it cancels the
 * sign-out dialog, and finally confirms it. Each finished screen's result is handed to the screen
 * beneath it, top to bottom, ending on the welcome screen with no user signed in.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.WelcomeActivity;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.UserRepo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J20 and J21: settings from the own profile: choosing the country, then signing out (cancel first). */
@RunWith(RobolectricTestRunner.class)
public class J21SettingsTest {

    @Test
    public void countryThenSignOut() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        Screens.click(main.findViewById(R.id.drawerViewProfile));
        Activity profile = Screens.next();
        Screens.click(Screens.withText(profile, "Settings"));
        Activity settings = Screens.next();
        assertTrue(Screens.visibleTexts(settings).containsAll(List.of("Edit profile", "Country", "DK", "Sign out")));

        Screens.click(settings.findViewById(R.id.selectCountryButton));
        Activity countries = Screens.next();
        assertTrue(Screens.visibleTexts(countries).containsAll(List.of("DK", "SE", "GB")));
        ListView list = countries.findViewById(R.id.listViewCountries);
        // Row position 1 is the second country. The test expects it to show as SE and to store
        // organisation id 2.
        list.performItemClick(list.getChildAt(1), 1, 0);
        countries.onBackPressed();
        // Passing the country screen's result back makes settings finish. By then the organisation
        // id is already stored.
        Screens.returnResult(countries, settings);
        assertTrue(settings.isFinishing());
        assertEquals(2, Settings.getInstance().getOrganizationId());
        Screens.returnResult(settings, profile);

        // The previous settings screen has finished, so a fresh one is opened from the profile and
        // must show SE.
        Screens.click(Screens.withText(profile, "Settings"));
        settings = Screens.next();
        assertTrue(Screens.visibleTexts(settings).contains("SE"));
        Screens.click(settings.findViewById(R.id.logoutButton));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to sign out?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels. Settings stays open and the user repo still reports someone
        // signed in.
        Screens.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(settings.isFinishing());
        assertTrue(UserRepo.getLastRepo().isMemberOrAnonLoggedIn());

        Screens.click(settings.findViewById(R.id.logoutButton));
        // The positive button signs out. Results are then passed down to the profile and the main
        // screen, and the next screen must be the welcome screen with no signed-in user.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.returnResult(settings, profile);
        Screens.returnResult(profile, main);
        Activity welcome = Screens.next();
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(Screens.withText(welcome, "Sign in").isShown());
        assertFalse(UserRepo.getLastRepo().isMemberOrAnonLoggedIn());
        assertEquals(null, UserRepo.getLastRepo().getLoggedInUser());
    }
}
