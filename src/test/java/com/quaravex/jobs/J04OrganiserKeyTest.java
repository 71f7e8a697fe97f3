/*
 * Uses the organiser-key bottom sheet on the welcome screen. A tap with no key shows one toast, a
 * wrong key shows another, and neither starts an activity. The right key starts the member
 * activity with world mode 4, whose view pager uses the employee adapter.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.controllers.adapters.EmployeePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J4: sign in with an organiser key from the welcome screen's bottom sheet: empty, wrong, then the right key. */
@RunWith(RobolectricTestRunner.class)
public class J04OrganiserKeyTest {
    @Test
    public void emptyAndWrongKeysAreRefusedTheRightOneEntersAsEmployee() throws Exception {
        Activity a = Screens.launch();
        Screens.click(Screens.withText(a, "Sign in with organiser key"));
        EditText key = a.findViewById(R.id.txtedit_frag_signin_botsheet_orgkey);
        ((EditText) a.findViewById(R.id.txtedit_frag_signin_botsheet_terminal)).setText("Door 1");
        // The terminal name is filled but the key is empty, so only the missing-key message can
        // show.
        Screens.click(a.findViewById(R.id.btn_frag_signin_botsheet_signin));
        assertEquals("Please enter your organiser key.", ShadowToast.getTextOfLatestToast());
        key.setText("ORGKEY-0000");
        Screens.click(a.findViewById(R.id.btn_frag_signin_botsheet_signin));
        assertEquals("Please check your name, email and password.", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves Robolectric's queue untouched; null here means the
        // refused keys started no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        key.setText("ORGKEY-2042");
        Screens.click(a.findViewById(R.id.btn_frag_signin_botsheet_signin));
        // The intent is peeked rather than taken, so it stays queued for Screens.next below.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), main.getComponent().getClassName());
        // The value must match exactly; 0 would mean the extra was absent.
        assertEquals(4, main.getIntExtra("WORLD_MODE_NEW", 0));
        MemberActivity employee = Screens.next();
        // The adapter type is what tells the employee pager apart from the member and organiser
        // pagers checked elsewhere.
        assertTrue(((ViewPager) employee.findViewById(R.id.view_pager)).getAdapter() instanceof EmployeePagerAdapter);
    }
}
