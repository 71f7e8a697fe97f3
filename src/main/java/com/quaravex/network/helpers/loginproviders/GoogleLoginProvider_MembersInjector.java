/*
 * Sets the package-private userRepo field of GoogleLoginProvider. create wraps a Provider of
 * UserRepo. injectMembers fetches one UserRepo from it on each call and passes it to
 * injectUserRepo, which assigns it directly.
 */
package com.quaravex.network.helpers.loginproviders;

import com.quaravex.repositories.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleLoginProvider_MembersInjector
    implements MembersInjector<GoogleLoginProvider> {
  private final Provider<UserRepo> userRepoProvider;

  public GoogleLoginProvider_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<GoogleLoginProvider> create(
      Provider<UserRepo> userRepoProvider) {
    return new GoogleLoginProvider_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(GoogleLoginProvider instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(
      GoogleLoginProvider instance, UserRepo userRepo) {
    // This class must sit in the same package because userRepo has no access modifier.
    instance.userRepo = userRepo;
  }
}
