/*
 * Dagger factory that builds a UserRepo from a RepositoriesModule and an ApiV2Manager provider.
 * get() asks the provider for a manager and passes it to the static provideUserRepository, which
 * calls the module method and rejects a null result.
 */
package com.quaravex.di;

import com.quaravex.network.ApiV2Manager;
import com.quaravex.repositories.UserRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideUserRepositoryFactory implements Factory<UserRepo> {
  private final RepositoriesModule module;

  private final Provider<ApiV2Manager> apiV2ManagerProvider;

  public RepositoriesModule_ProvideUserRepositoryFactory(
      RepositoriesModule module, Provider<ApiV2Manager> apiV2ManagerProvider) {
    this.module = module;
    this.apiV2ManagerProvider = apiV2ManagerProvider;
  }

  @Override
  public UserRepo get() {
    // No caching: each call asks the provider and the module again.
    return provideUserRepository(module, apiV2ManagerProvider.get());
  }

  public static RepositoriesModule_ProvideUserRepositoryFactory create(
      RepositoriesModule module, Provider<ApiV2Manager> apiV2ManagerProvider) {
    return new RepositoriesModule_ProvideUserRepositoryFactory(module, apiV2ManagerProvider);
  }

  public static UserRepo provideUserRepository(
      RepositoriesModule instance, ApiV2Manager apiV2Manager) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(apiV2Manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
