/*
 * Opens the organiser-key screen from the drawer of an organiser's main activity, checks its
 * labels, then tries a wrong key and a right one. A wrong key leaves the screen open with a toast,
 * while the right one finishes it with RESULT_OK. Once that result reaches the main activity, the
 * screen that follows carries the employee world mode and lists the organiser's events.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.tools.WorldMode;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J4's drawer entry: the organiser-key sign-in as a screen; a wrong key is refused, the right one enters employee mode. */
@RunWith(RobolectricTestRunner.class)
public class J04EmployeeLoginTest {
    @Test
    public void wrongKeyRefusedRightKeyEntersEmployeeMode() throws Exception {
        Activity main = Organiser.signIn();
        Screens.click(main.findViewById(R.id.drawerOrganizerKey));
        Activity login = Screens.next();
        // The visible texts also serve as the failure message, so a missing label shows what was
        // on screen instead.
        assertTrue(Screens.visibleTexts(login).toString(), Screens.visibleTexts(login).containsAll(List.of("Are you an organiser?",
                "Sign in with organiser key", "Terminal name", "(hint) Scanner name", "Sign in")));
        EditText key = login.findViewById(R.id.txtedit_frag_signin_botsheet_orgkey);
        ((EditText) login.findViewById(R.id.txtedit_frag_signin_botsheet_terminal)).setText("Door 3");
        key.setText("ORGKEY-0000");
        Screens.click(login.findViewById(R.id.btn_frag_signin_botsheet_signin));
        assertEquals("Please check your name, email and password.", ShadowToast.getTextOfLatestToast());
        // A refused key must not close the screen.
        assertFalse(login.isFinishing());
        key.setText("ORGKEY-2042");
        Screens.click(login.findViewById(R.id.btn_frag_signin_botsheet_signin));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result is handed back to the main activity before Organiser.splash looks for the
        // employee screen.
        Screens.returnResult(login, main);
        Activity employee = Organiser.splash(main);
        // getIntExtra defaults to 0, so an absent extra can never equal the employee mode.
        assertEquals(WorldMode.EMPLOYEE, employee.getIntent().getIntExtra(WorldMode.WORLD_MODE_NEW, 0));
        Screens.withText(employee, "Pottery Workshop"); // the organiser's upcoming events, through the key
    }
}
