/*
 * Dagger members injector that fills BaseFragment's four @Inject fields (eventLogger, userRepo,
 * configRepo and organizerRepo) from providers given at construction. injectMembers asks each
 * provider for a value in that fixed order. It hands each value to a static setter that assigns
 * the field directly, which works because this class is in the same package as the package-private
 * fields. The static setters can also be called on their own to set a single field.
 */
package com.quaravex.controllers.fragments;

import com.quaravex.logging.EventLogger;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<ConfigRepo> configRepoProvider;
  private final Provider<OrganizerRepo> organizerRepoProvider;

  public BaseFragment_MembersInjector(
      Provider<EventLogger> eventLoggerProvider, Provider<UserRepo> userRepoProvider, Provider<ConfigRepo> configRepoProvider, Provider<OrganizerRepo> organizerRepoProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.userRepoProvider = userRepoProvider;
    this.configRepoProvider = configRepoProvider;
    this.organizerRepoProvider = organizerRepoProvider;
  }

  /**
   * Factory that does the same as the constructor; it holds no state beyond the four providers.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<EventLogger> eventLoggerProvider, Provider<UserRepo> userRepoProvider, Provider<ConfigRepo> configRepoProvider, Provider<OrganizerRepo> organizerRepoProvider) {
    return new BaseFragment_MembersInjector(eventLoggerProvider, userRepoProvider, configRepoProvider, organizerRepoProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // get() is called on every injection, so whether fragments share an instance depends on each
    // provider's scope.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
    injectOrganizerRepo(instance, organizerRepoProvider.get());
  }

  public static void injectEventLogger(BaseFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserRepo(BaseFragment instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectConfigRepo(BaseFragment instance, ConfigRepo configRepo) {
    instance.configRepo = configRepo;
  }

  public static void injectOrganizerRepo(BaseFragment instance, OrganizerRepo organizerRepo) {
    instance.organizerRepo = organizerRepo;
  }
}
