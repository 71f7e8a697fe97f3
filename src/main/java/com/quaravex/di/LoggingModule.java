/*
 * Supplies the EventLogger, built from the Context given to the constructor; that Context is why
 * the component builder requires this module.
 */
package com.quaravex.di;

import android.content.Context;

import com.quaravex.R;
import com.quaravex.logging.EventLogger;
import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LoggingModule {

    private final Context context;

    public LoggingModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public EventLogger provideEventLogger() {
        // @Singleton means one tracker per component, created on first request.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        return new EventLogger(analytics.newTracker(R.xml.global_tracker));
    }

}
