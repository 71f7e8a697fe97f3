/*
 * Defines the organiser's five tab slots for MappedPagerAdapter. Slot 0 holds YourEventsFragment
 * with a search icon, slots 1 to 3 are empty tabs and slot 4 is the user tab.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.quaravex.R;
import com.quaravex.controllers.fragments.YourEventsFragment;

public class OrganizerPagerAdapter extends MappedPagerAdapter {

    public OrganizerPagerAdapter(Activity context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    protected SparseArray<Tab> generateTabs() {
        // Keys are tab positions, appended in increasing order as SparseArray.append expects.
        SparseArray<Tab> tabs = new SparseArray<>();

        tabs.append(0, Tab.std(R.drawable.ic_search, YourEventsFragment.newInstance(false)));
        tabs.append(1, Tab.empty());
        tabs.append(2, Tab.empty());
        tabs.append(3, Tab.empty());
        tabs.append(4, Tab.user());

        return tabs;
    }
}
