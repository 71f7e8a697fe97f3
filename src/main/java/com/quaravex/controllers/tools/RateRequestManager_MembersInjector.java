/*
 * Dagger members injector that fills RateRequestManager's package-visible configRepo field.
 * injectMembers calls get() on the Provider once per call and passes the result to the static
 * injectConfigRepo, which can also be called directly with a ready ConfigRepo.
 * RateRequestManager's constructor triggers this through the application component.
 */
package com.quaravex.controllers.tools;

import com.quaravex.repositories.ConfigRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateRequestManager_MembersInjector
    implements MembersInjector<RateRequestManager> {
  private final Provider<ConfigRepo> configRepoProvider;

  public RateRequestManager_MembersInjector(Provider<ConfigRepo> configRepoProvider) {
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<RateRequestManager> create(
      Provider<ConfigRepo> configRepoProvider) {
    return new RateRequestManager_MembersInjector(configRepoProvider);
  }

  @Override
  public void injectMembers(RateRequestManager instance) {
    injectConfigRepo(instance, configRepoProvider.get());
  }

  public static void injectConfigRepo(
      RateRequestManager instance, ConfigRepo configRepo) {
    // The direct field write only compiles while configRepo stays non-private and the two classes
    // share a package.
    instance.configRepo = configRepo;
  }
}
