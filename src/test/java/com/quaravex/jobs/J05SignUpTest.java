/*
 * Walks a new account through the sign-up form, then checks refusals and an older account path.
 * Inline errors come first, one bad field at a time. A valid form goes through the country picker,
 * after which the server holds the user. A phone step then covers the welcome page, readable
 * against its backdrop, and its number is saved before the member screen starts. A relaunch shows
 * a malformed email and a taken email refused. Finally, a login screen built directly with a free
 * email leads to the account-creation screen, which refuses an empty email, then creates the
 * account and finishes with RESULT_OK.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.CreateEditUserActivity;
import com.quaravex.controllers.activities.LoginActivity;
import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.controllers.activities.SelectCountryActivity;
import com.quaravex.server.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J5: sign up: the field checks, the country, the phone number, then an email already taken; then the older path
 *  from the email screen. */
@RunWith(RobolectricTestRunner.class)
public class J05SignUpTest {
    private Activity a;

    /**
     * String.valueOf turns a null error into "null", so a field with no error still compares as a
     * string instead of throwing.
     */
    private String error(int field) {
        return String.valueOf(((EditText) a.findViewById(field)).getError());
    }

    private void signUp(String name, String email, String password) throws Exception {
        ((EditText) a.findViewById(R.id.txtedit_frag_signup_name)).setText(name);
        ((EditText) a.findViewById(R.id.txtedit_frag_signup_email)).setText(email);
        ((EditText) a.findViewById(R.id.txtedit_frag_signup_password)).setText(password);
        Screens.click(a.findViewById(R.id.btn_frag_signup_signup));
    }

    @Test
    public void newMemberSignsUpAddsPhoneAndEntersTakenEmailIsRefused() throws Exception {
        TestServer server = TestServer.start();
        a = Screens.launch();
        Screens.click(Screens.withText(a, "Sign up"));
        // The three checks each leave one field wrong: an empty email, a five-letter password,
        // then an empty name.
        signUp("Ada Holm", "", "adaholm12");
        assertEquals("Please enter your email.", error(R.id.txtedit_frag_signup_email));
        signUp("Ada Holm", "ada@example.com", "short");
        assertEquals("The password is too short", error(R.id.txtedit_frag_signup_password));
        signUp("", "ada@example.com", "adaholm12");
        assertEquals("Please enter your name.", error(R.id.txtedit_frag_signup_name));

        signUp("Ada Holm", "ada@example.com", "adaholm12");
        SelectCountryActivity countries = Screens.next();
        ListView list = countries.findViewById(R.id.listViewCountries);
        list.performItemClick(list, 0, 0);
        Screens.returnResult(countries, a);
        // The user exists on the server as soon as the country is chosen, before the phone step.
        JSONObject ada = server.state.userByEmail("ada@example.com");
        assertNotNull(ada);
        TextView title = a.findViewById(R.id.txt_frag_addphone_title); // the step covers the welcome page
        // The background is read from the title's grandparent and must be a ColorDrawable; the
        // cast fails for any other drawable.
        int behind = ((ColorDrawable) ((View) title.getParent().getParent()).getBackground()).getColor();
        // The contrast ratio between the title text and that background must be at least 3; black
        // on white scores 21, white on white scores 1.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), behind) >= 3);
        ((EditText) a.findViewById(R.id.txtEdit_frag_addphone_number)).setText("40506070");
        Screens.click(a.findViewById(R.id.btn_frag_addphone_proceed));
        // Only the end of the stored number is compared, so any added prefix still passes.
        assertTrue(ada.getString("phone_number"), ada.getString("phone_number").endsWith("40506070"));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), main.getComponent().getClassName());

        a = Screens.launch();
        Screens.click(Screens.withText(a, "Sign up"));
        signUp("Mia", "mia@", "secret1234");
        assertEquals("Please enter a valid email address.", error(R.id.txtedit_frag_signup_email));
        signUp("Mia", "mia@example.com", "secret1234");
        // This email must already belong to an account on the server, while its format passes the
        // earlier check.
        assertEquals("That email is already taken", error(R.id.txtedit_frag_signup_email));

        // the older path: the email screen checks the email first; a free one goes on to create the account there
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText("nina@example.com");
        Screens.click(login.findViewById(R.id.loginButton));
        a = Screens.next();
        assertEquals(CreateEditUserActivity.class, a.getClass());
        ((EditText) a.findViewById(R.id.passwordField)).setText("nina1234");
        Screens.click(a.findViewById(R.id.createUserButton));
        // The create screen's email field does not start with the email typed on the login screen,
        // so the first tap is refused.
        assertEquals("Please enter your email.", error(R.id.emailField));
        ((EditText) a.findViewById(R.id.emailField)).setText("nina@example.com");
        Screens.click(a.findViewById(R.id.createUserButton));
        JSONObject nina = server.state.userByEmail("nina@example.com");
        assertNotNull(nina);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
