/*
 * Declares the singleton object graph built from the network, persistence, repository and logging
 * modules. It also declares the members-injection entry points through which objects created
 * elsewhere receive their fields. Each inject method fills fields of an existing instance and
 * returns nothing, so a target's injected fields stay unset until inject has been called on it.
 */
package com.quaravex.di;

import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.adapters.AttendeeListAdapter;
import com.quaravex.controllers.adapters.EventMatchCardViewAdapter;
import com.quaravex.controllers.adapters.OrganiserSubEventsAdapter;
import com.quaravex.controllers.adapters.OrganiserTimelineEventsAdapter;
import com.quaravex.controllers.adapters.PlaylistListAdapter;
import com.quaravex.controllers.adapters.PlaylistPopUpAdapter;
import com.quaravex.controllers.adapters.RecyclerArrayAdapter;
import com.quaravex.controllers.custom.HorizontalAdapter;
import com.quaravex.controllers.custom.TransferDialog;
import com.quaravex.controllers.custom.VerticalAdapter;
import com.quaravex.controllers.fragments.BaseFragment;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.network.helpers.loginproviders.GoogleLoginProvider;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class, PersistenceModule.class, RepositoriesModule.class, LoggingModule.class})
public interface ApplicationComponent {

    // base classes
    void inject(BaseActivity target);

    // fragments
    void inject(BaseFragment target);

    // adapters
    void inject(HorizontalAdapter target);
    void inject(PlaylistPopUpAdapter target);
    void inject(EventMatchCardViewAdapter target);
    void inject(PlaylistListAdapter target);
    void inject(RecyclerArrayAdapter target);
    void inject(VerticalAdapter target);
    void inject(OrganiserTimelineEventsAdapter target);
    void inject(OrganiserSubEventsAdapter target);
    void inject(AttendeeListAdapter target);

    // data providers
    void inject(GoogleLoginProvider target);

    // misc
    void inject(TransferDialog target);

    // DaggerApplicationComponent gives this target only the ConfigRepo.
    void inject(RateRequestManager target);
}
