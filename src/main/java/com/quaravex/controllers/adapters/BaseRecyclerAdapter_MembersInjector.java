/*
 * Dagger MembersInjector for BaseRecyclerAdapter. It holds one Provider per repository, and
 * injectMembers takes a value from each and writes it into the matching protected field. The
 * static per-field methods perform the assignments and can also be called directly. Whether get()
 * returns a shared or a new instance depends on how each provider is scoped.
 */
package com.quaravex.controllers.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseRecyclerAdapter_MembersInjector<V extends RecyclerView.ViewHolder> implements
    MembersInjector<BaseRecyclerAdapter<V>> {
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<ConfigRepo> configRepoProvider;
  private final Provider<OrganizerRepo> organizerRepoProvider;

  public BaseRecyclerAdapter_MembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<ConfigRepo> configRepoProvider, Provider<OrganizerRepo> organizerRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.configRepoProvider = configRepoProvider;
    this.organizerRepoProvider = organizerRepoProvider;
  }

  /**
   * Factory method; V is inferred from the caller, so one injector type serves any view holder
   * type.
   */
  public static <V extends RecyclerView.ViewHolder> MembersInjector<BaseRecyclerAdapter<V>> create(
      Provider<UserRepo> userRepoProvider, Provider<ConfigRepo> configRepoProvider,
      Provider<OrganizerRepo> organizerRepoProvider) {
    return new BaseRecyclerAdapter_MembersInjector<V>(
        userRepoProvider, configRepoProvider, organizerRepoProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerAdapter<V> instance) {
    // Each provider's get() is called once per injection, in the order user, config, organizer.
    injectUserRepo(instance, userRepoProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
    injectOrganizerRepo(instance, organizerRepoProvider.get());
  }

  /**
   * Records the fully qualified name of the field this method sets.
   */
  @InjectedFieldSignature("com.quaravex.controllers.adapters.BaseRecyclerAdapter.userRepo")
  public static <V extends RecyclerView.ViewHolder> void injectUserRepo(
      BaseRecyclerAdapter<V> instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  @InjectedFieldSignature("com.quaravex.controllers.adapters.BaseRecyclerAdapter.configRepo")
  public static <V extends RecyclerView.ViewHolder> void injectConfigRepo(
      BaseRecyclerAdapter<V> instance, ConfigRepo configRepo) {
    instance.configRepo = configRepo;
  }

  @InjectedFieldSignature("com.quaravex.controllers.adapters.BaseRecyclerAdapter.organizerRepo")
  public static <V extends RecyclerView.ViewHolder> void injectOrganizerRepo(
      BaseRecyclerAdapter<V> instance, OrganizerRepo organizerRepo) {
    instance.organizerRepo = organizerRepo;
  }
}
