/*
 * Exposes PersistenceModule.providePersistenceManager as a Factory. get forwards to the static
 * method, which calls the module and rejects a null result with NullPointerException.
 */
package com.quaravex.di;

import com.quaravex.persistence.PersistenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvidePersistenceManagerFactory implements Factory<PersistenceManager> {
  private final PersistenceModule module;

  public PersistenceModule_ProvidePersistenceManagerFactory(PersistenceModule module) {
    this.module = module;
  }

  /**
   * No caching happens here: two get calls give two PersistenceManager objects unless a memoizing
   * wrapper such as DoubleCheck sits in front.
   */
  @Override
  public PersistenceManager get() {
    return providePersistenceManager(module);
  }

  public static PersistenceModule_ProvidePersistenceManagerFactory create(PersistenceModule module) {
    return new PersistenceModule_ProvidePersistenceManagerFactory(module);
  }

  public static PersistenceManager providePersistenceManager(PersistenceModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersistenceManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
