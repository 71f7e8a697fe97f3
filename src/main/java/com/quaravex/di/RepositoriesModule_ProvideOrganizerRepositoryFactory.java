/*
 * Dagger factory that builds an OrganizerRepo from a RepositoriesModule, an ApiV2Manager and a
 * UserRepo. The constructor or the static create() stores the module and both providers. Each
 * get() calls both providers and hands their values to the static provideOrganizerRepository,
 * which calls the module method and rejects a null result.
 */
package com.quaravex.di;

import com.quaravex.network.ApiV2Manager;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideOrganizerRepositoryFactory
    implements Factory<OrganizerRepo> {
  private final RepositoriesModule module;

  private final Provider<ApiV2Manager> apiV2ManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  public RepositoriesModule_ProvideOrganizerRepositoryFactory(
      RepositoriesModule module,
      Provider<ApiV2Manager> apiV2ManagerProvider,
      Provider<UserRepo> userRepoProvider) {
    this.module = module;
    this.apiV2ManagerProvider = apiV2ManagerProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OrganizerRepo get() {
    // Nothing is cached here: every call asks both providers again and calls the module method
    // again, so any sharing of instances is up to the providers and the module.
    return provideOrganizerRepository(module, apiV2ManagerProvider.get(), userRepoProvider.get());
  }

  public static RepositoriesModule_ProvideOrganizerRepositoryFactory create(
      RepositoriesModule module,
      Provider<ApiV2Manager> apiV2ManagerProvider,
      Provider<UserRepo> userRepoProvider) {
    return new RepositoriesModule_ProvideOrganizerRepositoryFactory(
        module, apiV2ManagerProvider, userRepoProvider);
  }

  public static OrganizerRepo provideOrganizerRepository(
      RepositoriesModule instance, ApiV2Manager apiV2Manager, UserRepo userRepo) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideOrganizerRepository(apiV2Manager, userRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
