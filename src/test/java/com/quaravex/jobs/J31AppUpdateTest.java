/*
 * Launches the welcome screen once, then feeds the remote config three sets of minimum versions
 * through checkWith and inspects the dialog each check leaves under the tag "update_dialog". The
 * static welcome field is shared by the test and the helper, so the test must assign it before it
 * calls checkWith. The checks run in a fixed order. With the default config there is no dialog,
 * and then a recommended prompt is skipped. The same recommendation then gives no dialog, and
 * finally a required prompt's button starts the store.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.Screens;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** J31: a screen checks the remote config's minimum versions: none by default, a recommended update may be
 *  skipped (and stays skipped), a required one can only lead to the store; each dialog shows its own update button. */
@RunWith(RobolectricTestRunner.class)
public class J31AppUpdateTest {

    /**
     * Assigned by the test before checkWith runs; a call while it is still null throws
     * NullPointerException.
     */
    private static BaseActivity welcome;

    /** The remote config now holds these minimum versions; the screen checks for an update. */
    private static DialogFragment checkWith(String minVersions) throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("min_app_versions", minVersions));
        welcome.checkAppUpdate();
        Screens.settle();
        // This gives null when the check showed no dialog, which is how the repeated recommended
        // check proves the skip was remembered.
        return (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("update_dialog");
    }

    @Test
    public void updatePrompts() throws Exception {
        welcome = (BaseActivity) Screens.launch();
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("update_dialog"));

        // Required 0 with recommended 200 gives the optional prompt: the plain update button is
        // shown and the forced one is gone.
        DialogFragment recommended = checkWith("{\"android\":{\"required\":0,\"recommended\":200}}");
        View v = recommended.requireView();
        assertEquals("A new version is available", ((android.widget.TextView) v.findViewById(R.id.tv_dialogupd_title)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_dialogupd_update).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_dialogupd_updateforce).getVisibility());
        Screens.click(v.findViewById(R.id.btn_dialogupd_skip));
        assertTrue(!recommended.isAdded());
        // Same versions as before, but after the skip no dialog comes back.
        assertNull(checkWith("{\"android\":{\"required\":0,\"recommended\":200}}"));

        // With required 300 above recommended 200 the required prompt is shown: no skip, no plain
        // update button, and the dialog can't be cancelled.
        DialogFragment forced = checkWith("{\"android\":{\"required\":300,\"recommended\":200}}");
        v = forced.requireView();
        assertEquals("Update needed", ((android.widget.TextView) v.findViewById(R.id.tv_dialogupd_title)).getText().toString());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.btn_dialogupd_skip).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_dialogupd_update).getVisibility());
        assertTrue(!forced.isCancelable());
        Screens.click(v.findViewById(R.id.btn_dialogupd_updateforce));
        // The forced button's effect is read from the activity's started intents; its data is the
        // store page for the app's package.
        Intent store = shadowOf(forced.requireActivity()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.quaravex", store.getDataString());
    }
}
