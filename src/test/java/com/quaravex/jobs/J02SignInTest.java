/*
 * Drives the email sign-in form of a freshly launched app against a test server. Empty and
 * malformed fields first get inline errors. A wrong password goes through the country picker
 * before the failure message shows, and a correct password opens the phone prompt dialog. The
 * number entered there is checked on the server's stored user, and the next started activity is
 * checked too. The field a holds the launched activity so that signIn can fill and submit its
 * form.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.controllers.activities.SelectCountryActivity;
import com.quaravex.server.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: sign in with email and password: the country first, the right and wrong password, the phone prompt. */
@RunWith(RobolectricTestRunner.class)
public class J02SignInTest {
    private Activity a;

    /**
     * Fills both fields and taps the email sign-in button; callers check the errors or the next
     * screen afterwards.
     */
    private void signIn(String email, String password) throws Exception {
        ((EditText) a.findViewById(R.id.txtedit_frag_signin_email)).setText(email);
        ((EditText) a.findViewById(R.id.txtedit_frag_signin_password)).setText(password);
        Screens.click(a.findViewById(R.id.btn_frag_signin_authemail));
    }

    @Test
    public void errorsThenCountryThenWrongPasswordThenPhonePrompt() throws Exception {
        TestServer server = TestServer.start();
        a = Screens.launch();
        Screens.click(Screens.withText(a, "Sign in"));
        EditText email = a.findViewById(R.id.txtedit_frag_signin_email), password = a.findViewById(R.id.txtedit_frag_signin_password);
        // Each case leaves exactly one field bad, so the asserted error shows which check fired.
        signIn("", "secret12");
        assertEquals("Please enter your email.", String.valueOf(email.getError()));
        signIn("mia@", "secret12");
        assertEquals("Invalid email", String.valueOf(email.getError()));
        signIn("mia@example.com", "");
        assertEquals("Please enter your password.", String.valueOf(password.getError()));

        // A well-formed but wrong login first opens the country picker; the first row is chosen
        // and its result handed back before the failure text is checked.
        signIn("mia@example.com", "wrong-pw");
        SelectCountryActivity countries = Screens.next();
        ListView list = countries.findViewById(R.id.listViewCountries);
        list.performItemClick(list, 0, 0);
        Screens.returnResult(countries, a);
        TextView failed = a.findViewById(R.id.txt_frag_signin_invalidlogin);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals("Wrong email or password", failed.getText().toString());

        signIn("jonas@example.com", "jonas1234");
        // The prompt is found by its fragment tag; if it is absent, the next line throws a
        // NullPointerException.
        DialogFragment prompt = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("signInPromptPhone");
        View dialog = prompt.requireView();
        assertEquals("Hi Jonas", ((TextView) dialog.findViewById(R.id.txt_dialog_addphone_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.txtEdit_dialog_addphone_number)).setText("22334455");
        Screens.click(dialog.findViewById(R.id.btn_dialog_addphone_proceed));
        JSONObject jonas = server.state.users.get(3L);
        // Only the suffix is compared, so any prefix added to the typed digits still passes; the
        // stored value doubles as the assertion message.
        assertTrue(jonas.getString("phone_number"), jonas.getString("phone_number").endsWith("22334455"));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), main.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails this check instead of matching.
        assertEquals(2, main.getIntExtra("WORLD_MODE_NEW", 0));
        // The server must now hold a session token whose value is user 3, the account that just
        // signed in.
        assertTrue(server.state.tokens.containsValue(3L));
    }
}
