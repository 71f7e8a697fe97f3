/*
 * Builds the three repositories, each from the shared ApiV2Manager. @Singleton keeps one of each
 * per component, so a UserRepo obtained anywhere is the one OrganizerRepo also holds.
 */
package com.quaravex.di;

import com.quaravex.network.ApiV2Manager;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoriesModule {

    @Provides
    @Singleton
    protected UserRepo provideUserRepository(
            final ApiV2Manager apiV2Manager) {
        return new UserRepo(apiV2Manager);
    }

    @Provides
    @Singleton
    protected ConfigRepo provideConfigurationRepository(
            final ApiV2Manager apiV2Manager) {
        return new ConfigRepo(apiV2Manager);
    }

    /**
     * OrganizerRepo needs UserRepo too, so the component must create UserRepo before or during
     * OrganizerRepo's construction.
     */
    @Provides
    @Singleton
    protected OrganizerRepo provideOrganizerRepository(
            final ApiV2Manager apiV2Manager,
            final UserRepo userRepo) {
        return new OrganizerRepo(apiV2Manager, userRepo);
    }
}
