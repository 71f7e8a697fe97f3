// Stands in for Realm's RealmConfiguration: names the store (a path in the app's files folder).
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {
        private final File folder;

        public Builder(Context context) {
            folder = context.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(folder, "default.realm").getPath());
        }
    }
}
