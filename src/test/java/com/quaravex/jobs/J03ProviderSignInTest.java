/*
 * Covers sign-in with Facebook or Google without running either provider. The test taps the
 * provider button and checks that the provider's activity was the one started. It then feeds a
 * made-up provider user straight into the waiting fragment's callback through reflection. A known
 * token lands on the member screen. An unknown token whose email already has an account goes to
 * the login screen, which asks for the password and a country before saving the token on that
 * account. An unknown token with a free email prefills sign-up, which asks the provider again
 * before creating the account.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.LoginActivity;
import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.controllers.activities.SelectCountryActivity;
import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.controllers.fragments.SignInFragment;
import com.quaravex.controllers.fragments.SignUpFragment;
import com.quaravex.network.helpers.loginproviders.ILoginProvider;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.server.TestServer;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J3: sign in with Facebook or Google from the provider's token on (the providers' own screens are sign-in
 * services): a known token enters the app; an unknown one leads to sign-up with the provider's token (free email)
 * or to the password screen that then links the provider (taken email).
 */
@RunWith(RobolectricTestRunner.class)
public class J03ProviderSignInTest {
    private Activity a;

    /**
     * The provider's own sign-in screen answers the fragment that started it (a sign-in service: the test answers);
     * its result has ended the fragment's wait first, as the fragment's onActivityResult does.
     */
    @SuppressWarnings("unchecked")
    private void answer(String tag, String token, String name, String email, LoginProviderType provider) throws Exception {
        // Both private fields are looked up on the fragment's own class, so they must be declared
        // there and not in a superclass.
        Fragment fragment = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        Field waiting = fragment.getClass().getDeclaredField("waitingForExternalResult");
        waiting.setAccessible(true);
        // The wait flag is cleared before the callback runs, in the same order as the fragment's
        // own result handling.
        waiting.setBoolean(fragment, false);
        // The callback receives a user with the fixed external id "ext-1"; only the token, name,
        // email and provider vary between calls.
        Field f = fragment.getClass().getDeclaredField("externalProviderCallback");
        f.setAccessible(true);
        ((AsyncCallback<ILoginProvider.User>) f.get(fragment)).success(new ILoginProvider.User(token, "ext-1", name, email, provider));
        // Lets the work started by the callback run before the caller inspects screens or server
        // state.
        Screens.settle();
    }

    /** Taps the provider's button on the sign-in sheet: the provider's own sign-in screen starts, and answers. */
    private void providerAnswers(String token, String name, String email, LoginProviderType provider) throws Exception {
        Screens.click(Screens.withText(a, "Sign in"));
        // Any provider other than Facebook is treated as Google here, both for the button and for
        // the expected activity.
        boolean fb = provider == LoginProviderType.Facebook;
        Screens.click(a.findViewById(fb ? R.id.btn_frag_signin_authfb : R.id.btn_frag_signin_authgoogle));
        assertEquals((fb ? FacebookActivity.class : SignInHubActivity.class).getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The answer is addressed to the sign-in fragment, because it started the provider screen.
        answer(SignInFragment.Companion.getTAG(), token, name, email, provider);
    }

    @Test
    public void knownFacebookTokenEntersTheApp() throws Exception {
        TestServer server = TestServer.start();
        a = Screens.launch();
        providerAnswers("fb-token-mia", "Mia Jensen", "mia@example.com", LoginProviderType.Facebook);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), main.getComponent().getClassName());
        // User 1 must now own a session token.
        assertTrue(server.state.tokens.containsValue(1L));
    }

    @Test
    public void unknownTokenWithTakenEmailLinksAfterPasswordFreeEmailSignsUp() throws Exception {
        TestServer server = TestServer.start();
        a = Screens.launch();
        providerAnswers("fb-token-other", "Jonas Berg", "jonas@example.com", LoginProviderType.Facebook);
        LoginActivity login = Screens.next();
        assertEquals("jonas@example.com", ((EditText) login.findViewById(R.id.emailField)).getText().toString());
        assertFalse(login.findViewById(R.id.login_failed).isShown());
        // On this screen the password field stays hidden until the first login tap has checked the
        // email.
        assertFalse(login.findViewById(R.id.passwordField).isShown()); // the email is checked first
        Screens.click(login.findViewById(R.id.loginButton));
        assertTrue(login.findViewById(R.id.passwordField).isShown());
        ((EditText) login.findViewById(R.id.passwordField)).setText("jonas1234");
        Screens.click(login.findViewById(R.id.loginButton));
        SelectCountryActivity countries = Screens.next();
        ListView list = countries.findViewById(R.id.listViewCountries);
        list.performItemClick(list, 0, 0);
        // The country result goes to the login screen, and only after that must the provider token
        // be stored on user 3.
        Screens.returnResult(countries, login);
        assertEquals("fb-token-other", server.state.users.get(3L).getString("facebook_token"));
        // Handing the login screen's result back to the welcome activity is what starts the member
        // screen checked below.
        Screens.returnResult(login, a);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), main.getComponent().getClassName());

        // A fresh launch makes the Google case start from the welcome screen again, still on the
        // same server.
        a = Screens.launch();
        providerAnswers("google-token-new", "Ada Holm", "ada@example.com", LoginProviderType.Google);
        assertEquals("ada@example.com", ((EditText) a.findViewById(R.id.txtedit_frag_signup_email)).getText().toString());
        // The second answer is addressed to the sign-up fragment's tag with the same user, and
        // only after it does the server hold the new account.
        answer(SignUpFragment.Companion.getTAG(), // the sign-up screen asks the provider again
                "google-token-new", "Ada Holm", "ada@example.com", LoginProviderType.Google);
        JSONObject ada = server.state.userByEmail("ada@example.com");
        assertEquals("google-token-new", ada.getString("google_oauth2_token"));
        // Skipping the phone step is enough to reach the member screen.
        Screens.click(a.findViewById(R.id.btn_frag_addphone_skip));
        main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), main.getComponent().getClassName());
    }
}
