/*
 * Sets up process-wide state when the app process starts and keeps the dependency graph that
 * screens read through the static accessor. onCreate runs its steps in a fixed order: the static
 * context, settings, Realm and logging first, then Firebase and the Facebook SDK, then the Dagger
 * component, and last the network, search and scanner-sync singletons.
 */
package com.quaravex;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.quaravex.di.ApplicationComponent;
import com.quaravex.di.DaggerApplicationComponent;
import com.quaravex.di.LoggingModule;
import com.quaravex.persistence.Settings;
import com.quaravex.tools.NetworkHelper2;
import com.quaravex.tools.ScannerSyncManager;
import com.quaravex.tools.Utils;
import com.quaravex.tools.clerkio.AlgoliaManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import timber.log.Timber;

/**
 * The app: keeps the Dagger component and starts what the screens rely on before the first injection.
 */
public class BillettoApplication extends Application {

    /**
     * Built in onCreate, so the accessor returns null if called before the application has been
     * created.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Casts the application context, so it works from any Context whose application is this class.
     */
    public static ApplicationComponent getApplicationComponent(Context context) {
        return ((BillettoApplication) context.getApplicationContext()).applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored in a static field for helpers that have no Context of their own; it is set first
        // so the steps after it can use it.
        Utils.applicationContext = this;
        Settings.getInstance(this);
        // Every later Realm.getDefaultInstance() call, such as the event lookup on the organiser
        // detail screen, uses this configuration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this).build());
        // Guarding on the tree count keeps a second onCreate in the same process from planting a
        // duplicate tree and logging every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // Firebase is initialised only when no app exists yet, with IDs taken from the package
        // name, so package a.b.c gives project ID a-b-c.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(getPackageName())
                    .setProjectId(getPackageName().replace('.', '-'))
                    .build());
        }
        FacebookSdk.sdkInitialize(this);
        // The logging module gets the application as its context.
        applicationComponent = DaggerApplicationComponent.builder()
                .loggingModule(new LoggingModule(this))
                .build();
        // The singletons start only after the component exists, so any of them that reads it finds
        // it built.
        NetworkHelper2.INSTANCE.register();
        AlgoliaManager.INSTANCE.init(this);
        ScannerSyncManager.getInstance().initialize(this);
    }
}
