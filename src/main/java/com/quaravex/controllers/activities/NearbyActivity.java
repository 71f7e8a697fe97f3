/*
 * Hosts NearbyFragment full screen. onCreate adds the fragment synchronously, and onPostResume
 * marks it visible each time the screen resumes, which is what starts its locating.
 */
package com.quaravex.controllers.activities;

import android.os.Bundle;

import com.quaravex.R;
import com.quaravex.controllers.fragments.NearbyFragment;

/**
 * The events around the user on a map: hosts NearbyFragment, which starts locating once visible.
 */
public class NearbyActivity extends BaseActivity {

    /**
     * Held so onPostResume can reach the fragment without a lookup.
     */
    private NearbyFragment nearbyFragment;

    @Override
    protected int contentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nearbyFragment = NearbyFragment.newInstance();
        // commitNow adds the fragment before onCreate returns, so it exists by the time
        // onPostResume touches it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, nearbyFragment)
                .commitNow();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        nearbyFragment.setUserVisibleHint(true);
    }
}
