/*
 * Exercises Utils helpers: JSON:API flattening, email checks, the organisation table and the
 * start-up choice of world mode. The last test shares Realm and Settings state across its steps.
 * It first logs out and clears users, tokens and employees, then adds state one step at a time.
 * With no session nothing starts, and an anonymous login enters member mode. A saved employee
 * enters employee mode, a saved user with organiser mode enters organiser mode, and NON_SAVED
 * falls back to member mode.
 */
package com.quaravex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.models.v1.Employee;
import com.quaravex.models.v1.User;
import com.quaravex.models.v2.AuthTokenV2;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the API parsers, the sign-in forms, the organisation settings and the start-up rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void simplifyJsonFlattensJsonApiResources() throws Exception {
        // A resource under data is flattened, so its attributes and its id sit at the top level.
        JSONObject token = Utils.simplifyJson(new JSONObject(
                "{\"data\":{\"id\":\"1\",\"type\":\"tokens\",\"attributes\":{\"access_token\":\"abc\",\"expires_in\":60}}}"));
        assertEquals("abc", token.getString("access_token"));
        assertEquals("1", token.getString("id"));

        // Relationships flatten to the related id, so order becomes "77"; a relationship whose
        // data is null is not an ok value.
        JSONObject ticket = Utils.simplifyJson(new JSONObject("{\"id\":\"9\",\"type\":\"tickets\",\"attributes\":{\"seat_label\":\"A1\"},"
                + "\"relationships\":{\"order\":{\"data\":{\"id\":\"77\",\"type\":\"orders\"}},\"holder\":{\"data\":null}}}"));
        assertEquals("A1", ticket.getString("seat_label"));
        assertEquals("77", ticket.getString("order"));
        assertFalse(Utils.isOkJson("holder", ticket));

        // An empty locales array and an included list holding one empty object both count as ok.
        JSONObject document = Utils.simplifyJson(new JSONObject("{\"data\":{\"id\":\"3\",\"attributes\":{\"locales\":[]}},\"included\":[{}]}"));
        assertTrue(Utils.isOkJson("locales", document));
        assertTrue(Utils.isOkJson("included", document));
    }

    @Test
    public void emailsAreChecked() {
        assertTrue(Utils.isValidEmail("member@example.org"));
        assertFalse(Utils.isValidEmail("member@"));
        // Empty and null input are both rejected rather than throwing.
        assertFalse(Utils.isValidEmail(""));
        assertFalse(Utils.isValidEmail(null));
    }

    @Test
    public void organisationTableAgreesWithCountries() {
        for (Map.Entry<Integer, Utils.OrgInfo> org : Utils.getOrgInfoDictionary().entrySet()) {
            assertTrue(org.getValue().domain.startsWith("."));
            // Each organisation id maps to a country code and back to the same id, so the table
            // and the country lookup must change together.
            assertEquals(org.getKey().intValue(), Utils.getOrganisationIdFromCountryCode(Formatter.getCountryCode(org.getKey())));
        }
        // An unknown country code falls back to organisation 1, while an unknown organisation id
        // gives null.
        assertEquals(1, Utils.getOrganisationIdFromCountryCode("ZZ"));
        assertNull(Utils.getOrgInfo(999));
    }

    @Test
    public void savedSessionDecidesTheWorldEntered() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        UserRepo userRepo = new UserRepo(null);
        OrganizerRepo organizerRepo = new OrganizerRepo(null, userRepo);
        Settings settings = Settings.getInstance(activity);
        settings.logoutUser(activity);
        // Clears stored users, tokens and employees so that the steps start from a known state.
        Utils.doLazyRealmTransaction(db -> {
            db.clear(User.class);
            db.clear(AuthTokenV2.class);
            db.clear(Employee.class);
        });

        // With no session at all, nothing is started.
        Utils.LoginUtils.checkLoggedInState(activity, organizerRepo, userRepo, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        settings.setAnonLoggedIn(true, activity);
        assertEquals(WorldMode.MEMBER, enteredMode(activity, organizerRepo, userRepo));

        Employee employee = new Employee();
        employee.setLocalEmployeeId(1);
        Utils.doLazyRealmTransaction(db -> db.copyToRealmOrUpdate(employee));
        // A saved employee is enough for employee mode even though the anonymous login flag is
        // still set.
        assertEquals(WorldMode.EMPLOYEE, enteredMode(activity, organizerRepo, userRepo));

        User user = new User();
        user.setUserId(5);
        AuthTokenV2 token = new AuthTokenV2();
        token.setId(1);
        token.setToken("t");
        userRepo.saveUser(user, token);
        settings.setWorldMode(WorldMode.ORGANIZER, activity);
        // A saved user with organiser mode enters organiser mode, ahead of the employee that is
        // still stored.
        assertEquals(WorldMode.ORGANIZER, enteredMode(activity, organizerRepo, userRepo));
        settings.setWorldMode(WorldMode.NON_SAVED, activity);
        // NON_SAVED is replaced by member mode, and the replacement is written back to the
        // settings.
        assertEquals(WorldMode.MEMBER, enteredMode(activity, organizerRepo, userRepo));
        assertEquals(WorldMode.MEMBER, settings.getWorldMode());
    }

    /**
     * Runs the start-up check and returns the world mode carried by the MemberActivity intent it
     * started, or -1 if that extra is missing. Each call takes the started intent off the queue,
     * so the next call sees only its own start.
     */
    private static int enteredMode(Activity activity, OrganizerRepo organizerRepo, UserRepo userRepo) {
        Utils.LoginUtils.checkLoggedInState(activity, organizerRepo, userRepo, null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra(WorldMode.WORLD_MODE_NEW, -1);
    }
}
