/*
 * Builds a PersistenceManager from the Context given at construction, scoped by @Singleton to one
 * per component. Having no no-argument constructor, it cannot be created by default.
 */
package com.quaravex.di;

import android.content.Context;

import com.quaravex.persistence.PersistenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PersistenceModule {

    private final Context context;

    public PersistenceModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    PersistenceManager providePersistenceManager() {
        return new PersistenceManager(context);
    }
}
