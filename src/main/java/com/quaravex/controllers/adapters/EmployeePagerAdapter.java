/*
 * Supplies MappedPagerAdapter with five tabs at keys 0 to 4. Key 0 is a search-icon tab holding
 * YourEventsFragment.newInstance(true), keys 1 to 3 are Tab.empty(), and key 4 is Tab.user(). A
 * new fragment is created each time generateTabs runs.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.quaravex.R;
import com.quaravex.controllers.fragments.YourEventsFragment;

public class EmployeePagerAdapter extends MappedPagerAdapter {

    public EmployeePagerAdapter(Activity context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    protected SparseArray<Tab> generateTabs() {
        SparseArray<Tab> tabs = new SparseArray<>();

        tabs.append(0, Tab.std(R.drawable.ic_search,
            YourEventsFragment.newInstance(true)));
        tabs.append(1, Tab.empty());
        tabs.append(2, Tab.empty());
        tabs.append(3, Tab.empty());
        tabs.append(4, Tab.user());

        return tabs;
    }
}
