/*
 * Opens a Realm instance from the given context at construction and keeps it in a private field.
 */
package com.quaravex.persistence;

import android.content.Context;

import io.realm.Realm;

public class PersistenceManager {

    private final Realm realm;

    public PersistenceManager(Context context) {
        realm = Realm.getInstance(context);
    }
}
