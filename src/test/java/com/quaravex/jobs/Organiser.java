package com.quaravex.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.quaravex.R;
import com.quaravex.Screens;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The organiser's start of the organiser jobs: signs in from the launcher; an organiser enters the main screen in organiser mode. */
final class Organiser {
    private Organiser() {}

    static Activity signIn() throws Exception {
        Activity welcome = Screens.launch();
        // If launch already started another screen, a saved session skipped sign-in, so go
        // straight to the splash.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return splash(Screens.next());
        Screens.click(Screens.withText(welcome, "Sign in"));
        ((EditText) welcome.findViewById(R.id.txtedit_frag_signin_email)).setText("org@example.com");
        ((EditText) welcome.findViewById(R.id.txtedit_frag_signin_password)).setText("organise1");
        Screens.click(welcome.findViewById(R.id.btn_frag_signin_authemail));
        Activity country = Screens.next();
        ListView countries = country.findViewById(R.id.listViewCountries);
        if (countries == null) return splash(country); // the country is already chosen
        // Picks the first listed country.
        countries.performItemClick(countries.getChildAt(0), 0, 0);
        // The choice goes back to the welcome screen, which must hold it before sign-in is sent
        // again.
        Screens.returnResult(country, welcome);
        Screens.click(welcome.findViewById(R.id.btn_frag_signin_authemail));
        return splash(Screens.next());
    }

    /** Lets the world-switch splash run out; it starts the main screen again when the mode changed. */
    static Activity splash(Activity main) throws Exception {
        // Advances the main looper two seconds so the splash's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.settle();
        // A finishing screen means the splash started a new one; repeat until one stays.
        return main.isFinishing() ? splash(Screens.next()) : main;
    }
}
