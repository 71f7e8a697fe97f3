/*
 * Provides one ApiV2Manager per component, pointed at HttpHelper.BASE_URL_V2 with a client from
 * HttpHelper.buildOkHttpClient.
 */
package com.quaravex.di;

import com.quaravex.network.ApiV2Manager;
import com.quaravex.network.HttpHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkModule {

    @Provides
    @Singleton
    ApiV2Manager provideApiV2Manager() {
        return new ApiV2Manager(HttpHelper.BASE_URL_V2, HttpHelper.buildOkHttpClient());
    }
}
