/*
 * Exercises password reset against TestServer, whose passwordResets list records, in order, each
 * address for which a reset was accepted. The first case drives the sign-in sheet's form through a
 * malformed, an unknown and a padded known address, then the older LoginActivity flow opened with
 * an email extra. It shows that both screens append to the same list. The second case seeds an
 * account whose address has a plus sign and checks that this exact address is recorded.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.ForgottenPasswordActivity;
import com.quaravex.controllers.activities.LoginActivity;
import com.quaravex.server.TestServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J6: a forgotten password, from the sign-in sheet and from the older sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class J06ForgottenPasswordTest {
    @Test
    public void resetIsRequestedForKnownEmailsOnly() throws Exception {
        TestServer server = TestServer.start();
        Activity a = Screens.launch();
        Screens.click(Screens.withText(a, "Sign in"));
        Screens.click(Screens.withText(a, "Forgot password?"));
        // Used here only to fail if the reset form's text is not visible.
        Screens.withText(a, "We will email you a reset link");
        EditText email = a.findViewById(R.id.txtedit_frag_forgotpw_email);
        // A malformed address must not reach the server's reset list.
        email.setText("mia@");
        Screens.click(a.findViewById(R.id.btn_frag_forgotpw_sendemail));
        assertTrue(server.state.passwordResets.isEmpty());
        // A well-formed address with no account also records nothing.
        email.setText("nobody@example.com");
        Screens.click(a.findViewById(R.id.btn_frag_forgotpw_sendemail));
        assertTrue(server.state.passwordResets.isEmpty());
        // Surrounding spaces are trimmed before sending. The list holds the bare address and the
        // confirmation toast appears.
        email.setText(" mia@example.com ");
        Screens.click(a.findViewById(R.id.btn_frag_forgotpw_sendemail));
        assertEquals("Check your inbox for a link to reset your password.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("mia@example.com"), server.state.passwordResets);

        // The email extra makes the older screen prefill the address it passes on.
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("email", "jonas@example.com");
        // The older screen is built directly with its intent instead of through the app's launch
        // path.
        LoginActivity older = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        Screens.click(older.findViewById(R.id.forgottenPasswordButton));
        // Next takes the activity that the forgotten-password button started.
        ForgottenPasswordActivity forgotten = Screens.next();
        // The address carried over from the sign-in screen must arrive unchanged in the reset
        // field.
        assertEquals("jonas@example.com", ((EditText) forgotten.findViewById(R.id.emailField)).getText().toString());
        Screens.click(forgotten.findViewById(R.id.requestForgottenPasswordButton));
        // The second reset is appended after the first, so the whole list is compared in order.
        assertEquals(List.of("mia@example.com", "jonas@example.com"), server.state.passwordResets);
    }

    @Test
    public void resetOfAnAddressWithAPlusSignReachesThatAccount() throws Exception {
        TestServer server = TestServer.start();
        // Seeds an account under id 9 whose email has a plus sign, so the server can match it.
        server.state.users.put(9L, new JSONObject().put("id", 9).put("name", "Ida Lund").put("email", "ida+tickets@example.com").put("password", "idalund1"));
        Activity a = Screens.launch();
        Screens.click(Screens.withText(a, "Sign in"));
        Screens.click(Screens.withText(a, "Forgot password?"));
        ((EditText) a.findViewById(R.id.txtedit_frag_forgotpw_email)).setText("ida+tickets@example.com");
        Screens.click(a.findViewById(R.id.btn_frag_forgotpw_sendemail));
        // remove returns true only if the exact address with its plus sign was recorded. The
        // message prints the list on failure.
        assertTrue(server.state.passwordResets.toString(), server.state.passwordResets.remove("ida+tickets@example.com"));
    }
}
