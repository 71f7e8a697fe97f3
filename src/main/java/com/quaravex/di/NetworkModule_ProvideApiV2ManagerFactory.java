/*
 * Wraps NetworkModule.provideApiV2Manager as a Factory. Each get calls the module again, so the
 * single shared instance relies on the component's DoubleCheck wrapper.
 */
package com.quaravex.di;

import com.quaravex.network.ApiV2Manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApiV2ManagerFactory implements Factory<ApiV2Manager> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiV2ManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiV2Manager get() {
    return provideApiV2Manager(module);
  }

  public static NetworkModule_ProvideApiV2ManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApiV2ManagerFactory(module);
  }

  public static ApiV2Manager provideApiV2Manager(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiV2Manager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
