/*
 * Hosts the welcome flow. push builds an intent with a dedicated-activity flag and optional detail
 * text, and onCreate reads them back (falling back to saved state) to add a WelcomeFragment once.
 * Permission results become either a map of granted permissions, published through the static
 * LiveData, or a toast listing the denied ones. Back presses first hide whichever expanded bottom
 * sheet the sign-in, welcome or get-started fragments expose through static fields, stepping
 * get-started progress back along the way, before default back handling. Activity results are
 * passed on to fragments.
 */
package com.quaravex.controllers.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import com.quaravex.R;
import com.quaravex.controllers.fragments.GetStartedParentFragment;
import com.quaravex.controllers.fragments.SignInFragment;
import com.quaravex.controllers.fragments.WelcomeFragment;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;

public class WelcomeActivity extends BaseActivity {

    /**
     * Static, so shared by every instance of this activity. Observers receive the granted
     * permissions plus a "REQUEST_CODE" entry, and a value is set only when every requested
     * permission was granted.
     */
    public static MutableLiveData<HashMap<String, Integer>> permissionsGranted = new MutableLiveData<>();

    /**
     * With clearStack set, Utils.clearStackFor prepares the intent to replace the current task
     * stack. Both extras use keys taken from string resources, the same keys onCreate reads.
     */
    public static void push(Activity context, boolean isDedicatedActivity, String detailText,
        boolean clearStack) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        if (clearStack) {
            Utils.clearStackFor(intent);
        }
        intent.putExtra(context.getString(R.string.isDedicatedActivity), isDedicatedActivity);
        intent.putExtra(context.getString(R.string.textDetailKey), detailText);
        context.startActivity(intent);
    }

    /**
     * *****************************
     * Activity Lifecycle *
     * *****************************
     */

    //****************************************************************************************************************************
    @Override
    protected int contentViewId() {
        return R.layout.activity_welcome;
    }

    //****************************************************************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNavAndStatusBar(0, false, true);
        super.onCreate(savedInstanceState);
        // Defaults used when the intent carries no extras: a dedicated activity with no detail
        // text.
        boolean isDedicatedActivity = true;
        String textDetail = null;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isDedicatedActivity = extras
                .getBoolean(getString(R.string.isDedicatedActivity), true);
            textDetail = extras.getString(getString(R.string.textDetailKey), null);
        }
        // Saved state is consulted only when the intent left both defaults in place. For example,
        // an intent carrying detail text "X" skips saved state entirely.
        if (isDedicatedActivity && textDetail == null && savedInstanceState != null) {
            isDedicatedActivity = savedInstanceState
                .getBoolean(getString(R.string.isDedicatedActivity), true);
            textDetail = savedInstanceState.getString(getString(R.string.textDetailKey), null);
        }

        // The fragment is built on every creation but only added on a fresh start. After
        // recreation, the fragment manager restores the earlier fragment and this instance goes
        // unused.
        WelcomeFragment welcomeFragment = WelcomeFragment
            .newInstance(isDedicatedActivity, textDetail);
        // Utils.nullOrEmpty decides the case, so the welcome view is logged only when there is no
        // detail text.
        if (Utils.nullOrEmpty(textDetail)) {
            AnalyticsLog.logWelcomeViewShown(this);
        }

        // Adding only when there is no saved state avoids a second WelcomeFragment after a
        // configuration change.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, welcomeFragment, "WelcomeFragment")
                .commit();
        }
    }

    //****************************************************************************************************************************
    @Override
    protected void initToolbar() {
    }

    //****************************************************************************************************************************
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // map keeps granted permissions with their result. denied accumulates stripped names, each
        // prefixed by a space. For example, denied CAMERA and RECORD_AUDIO give " CAMERA
        // RECORD_AUDIO", which is appended to the configured title.
        HashMap<String, Integer> map = new HashMap<>();
        String denied = "";
        // Relies on grantResults matching permissions in length and order, as Android delivers
        // them.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                map.put(permissions[i], grantResults[i]);
            } else {
                denied = denied + " " + permissions[i].replace("android.permission.", "");
            }
        }
        // Any denial shows the toast and publishes nothing. If two permissions were requested and
        // one was denied, the granted one is not reported either.
        if (!denied.isEmpty()) {
            Utils
                .showToast(this, configRepo.getValue("alertPermissionsAskTitle") + denied, true);
        } else {
            // The request code is stored under a reserved key so observers can tell which request
            // this result answers.
            map.put("REQUEST_CODE", requestCode);
            permissionsGranted.setValue(map);
        }
    }

    //****************************************************************************************************************************
    @Override
    public void onBackPressed() {
        // Checked in order: sign-in sheet, then welcome sheet, then get-started sheet. The first
        // expanded sheet found is hidden, and that consumes the back press.
        if (SignInFragment.extraBottomSheetBehavior != null &&
            SignInFragment.extraBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            SignInFragment.extraBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            if (WelcomeFragment.botSheetBehaviour != null &&
                WelcomeFragment.botSheetBehaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                WelcomeFragment.botSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                // Progress drops by one, never below zero, whenever neither of the first two
                // sheets was expanded. This happens whether the press then hides the get-started
                // sheet or falls through to default handling.
                if (GetStartedParentFragment.Companion.getCurrentStepProgress() > 0) {
                    GetStartedParentFragment.Companion.setCurrentStepProgress(
                        GetStartedParentFragment.Companion.getCurrentStepProgress() - 1);
                }
                if (GetStartedParentFragment.botSheetBehaviour != null &&
                    GetStartedParentFragment.botSheetBehaviour.getState()
                        == BottomSheetBehavior.STATE_EXPANDED) {
                    GetStartedParentFragment.botSheetBehaviour
                        .setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                else {
                    // After default handling, the fragment back stack is popped if it still has
                    // entries.
                    super.onBackPressed();
                    if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            }
        }
    }

    //****************************************************************************************************************************
    @Override
    protected void onStart() {
        super.onStart();
        // Bars are reapplied with a transparent colour each time the activity becomes visible.
        setNavAndStatusBar(R.color.transparent, false, true);

    }

    //****************************************************************************************************************************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // fragmentsOnActivityResult passes the result on to the hosted fragments.
        fragmentsOnActivityResult(requestCode, resultCode, intent);
    }

}
