/*
 * Supplies the member screen's five tabs at fixed positions 0 to 4: search calendar, tickets,
 * event match cards, liked events and the user tab. When the last user repository reports an
 * anonymous login, the tickets and liked tabs show a sign-in fragment with a message key instead.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.quaravex.R;
import com.quaravex.controllers.fragments.CalendarFragment;
import com.quaravex.controllers.fragments.EventMatchFragment;
import com.quaravex.controllers.fragments.LikedEventsFragment;
import com.quaravex.controllers.fragments.SignInFragment;
import com.quaravex.controllers.fragments.TicketsFragment;
import com.quaravex.models.dataclasses.LoginSource;
import com.quaravex.repositories.UserRepo;

public class MemberPagerAdapter extends MappedPagerAdapter {

    public MemberPagerAdapter(Activity activity, FragmentManager fm) {
        super(activity, fm);
    }

    @Override
    protected SparseArray<Tab> generateTabs() {
        UserRepo lastRepo = UserRepo.getLastRepo();
        // With no last repository the user counts as signed in. The base class caches the
        // generated tabs, so this check runs once per adapter.
        boolean isAnon = lastRepo != null && lastRepo.isAnonymousLoggedIn();
        SparseArray <Tab> tabs = new SparseArray<>();
        tabs.append(0, Tab.std(R.drawable.ic_search_filled, CalendarFragment.newInstance()));
        tabs.append(1, Tab.std(R.drawable.member_tab_tickets, isAnon? SignInFragment.Companion.newInstance("login.to.view_tickets", LoginSource.Direct) : TicketsFragment.newInstance()));
        tabs.append(2, Tab.std(R.drawable.member_tab_cards, EventMatchFragment.newInstance()));
        tabs.append(3, Tab.std(R.drawable.ic_heart_filled, isAnon? SignInFragment.Companion.newInstance("login.to.view_liked", LoginSource.Direct) : LikedEventsFragment.newInstance()));
        tabs.append(4, Tab.user());
        return tabs;
    }
}
