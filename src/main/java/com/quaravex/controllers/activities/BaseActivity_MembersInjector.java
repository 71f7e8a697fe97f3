/*
 * Holds one provider for each injected BaseActivity field. injectMembers asks each provider for a
 * value and writes it straight into the activity's package-visible field. The static per-field
 * methods let a single field be set on its own, and create is a factory that simply wraps the
 * constructor.
 */
package com.quaravex.controllers.activities;

import com.quaravex.logging.EventLogger;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ConfigRepo> configRepoProvider;

  private final Provider<OrganizerRepo> organizerRepoProvider;

  public BaseActivity_MembersInjector(
      Provider<EventLogger> eventLoggerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ConfigRepo> configRepoProvider,
      Provider<OrganizerRepo> organizerRepoProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.userRepoProvider = userRepoProvider;
    this.configRepoProvider = configRepoProvider;
    this.organizerRepoProvider = organizerRepoProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ConfigRepo> configRepoProvider,
      Provider<OrganizerRepo> organizerRepoProvider) {
    return new BaseActivity_MembersInjector(
        eventLoggerProvider, userRepoProvider, configRepoProvider, organizerRepoProvider);
  }

  /**
   * Fields are filled in declaration order with one get() call each per injection, so whether
   * instances are shared across activities depends on each provider's binding.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectEventLogger(instance, eventLoggerProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
    injectOrganizerRepo(instance, organizerRepoProvider.get());
  }

  /**
   * These setters write the field directly with no null check, so passing null clears it;
   * logOnResume then skips logging.
   */
  public static void injectEventLogger(BaseActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectUserRepo(BaseActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectConfigRepo(BaseActivity instance, ConfigRepo configRepo) {
    instance.configRepo = configRepo;
  }

  public static void injectOrganizerRepo(BaseActivity instance, OrganizerRepo organizerRepo) {
    instance.organizerRepo = organizerRepo;
  }
}
