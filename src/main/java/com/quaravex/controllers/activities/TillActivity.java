package com.quaravex.controllers.activities;

import android.os.Bundle;

import com.quaravex.R;
import com.quaravex.controllers.fragments.TillFragment;

/**
 * The box-office till of one event: hosts TillFragment, which reads the "eventIds" extra and adds
 * the orders list beside it.
 */
public class TillActivity extends BaseActivity {

    @Override
    protected int contentViewId() {
        return R.layout.activity_till;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("eventName"));
        // Only on first creation: after a recreation the fragment manager restores TillFragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentcontent, new TillFragment(), "TillFragment")
                    .commit();
        }
    }
}
