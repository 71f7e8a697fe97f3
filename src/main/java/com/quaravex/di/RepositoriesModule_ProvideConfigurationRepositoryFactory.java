/*
 * Adapts provideConfigurationRepository to a Factory that asks a Provider for the ApiV2Manager on
 * each get. As a result, the manager is built only once a ConfigRepo is first requested.
 */
package com.quaravex.di;

import com.quaravex.network.ApiV2Manager;
import com.quaravex.repositories.ConfigRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigRepo> {
  private final RepositoriesModule module;

  /**
   * Stored as given. The component passes its DoubleCheck-wrapped provider, so every ConfigRepo
   * built here shares one ApiV2Manager.
   */
  private final Provider<ApiV2Manager> apiV2ManagerProvider;

  public RepositoriesModule_ProvideConfigurationRepositoryFactory(RepositoriesModule module,
      Provider<ApiV2Manager> apiV2ManagerProvider) {
    this.module = module;
    this.apiV2ManagerProvider = apiV2ManagerProvider;
  }

  @Override
  public ConfigRepo get() {
    // Each call creates a new ConfigRepo; the component's DoubleCheck wrapper makes it run once.
    return provideConfigurationRepository(module, apiV2ManagerProvider.get());
  }

  public static RepositoriesModule_ProvideConfigurationRepositoryFactory create(
      RepositoriesModule module, Provider<ApiV2Manager> apiV2ManagerProvider) {
    return new RepositoriesModule_ProvideConfigurationRepositoryFactory(module, apiV2ManagerProvider);
  }

  public static ConfigRepo provideConfigurationRepository(RepositoriesModule instance,
      ApiV2Manager apiV2Manager) {
    return Preconditions.checkNotNull(
        instance.provideConfigurationRepository(apiV2Manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
