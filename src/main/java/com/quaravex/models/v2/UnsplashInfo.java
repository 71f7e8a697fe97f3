/*
 * Realm-persisted type with no fields, held by SearchEvent's unsplashInfo.
 */
package com.quaravex.models.v2;

import io.realm.RealmObject;

public class UnsplashInfo extends RealmObject {
}
