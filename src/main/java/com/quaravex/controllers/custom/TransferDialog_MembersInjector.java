/*
 * A Dagger members injector that fills TransferDialog's userRepo field. injectMembers takes a
 * UserRepo from the provider on each call and assigns it through injectUserRepo, which writes the
 * package-visible field directly.
 */
package com.quaravex.controllers.custom;

import com.quaravex.repositories.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferDialog_MembersInjector implements MembersInjector<TransferDialog> {
  private final Provider<UserRepo> userRepoProvider;

  public TransferDialog_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<TransferDialog> create(Provider<UserRepo> userRepoProvider) {
    return new TransferDialog_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(TransferDialog instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * This assigns the field directly, so userRepo must stay non-private and in this package.
   */
  public static void injectUserRepo(TransferDialog instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
