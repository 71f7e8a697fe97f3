/*
 * Base for repositories that hold the shared ApiV2Manager and report results to callbacks on the
 * Android main thread.
 */
package com.quaravex.repositories;

import android.os.Handler;
import android.os.Looper;

import com.quaravex.network.ApiV2Manager;

public class BaseRepository {
    protected final ApiV2Manager apiV2Manager;

    public BaseRepository(ApiV2Manager apiV2Manager) {
        this.apiV2Manager = apiV2Manager;
    }

    /**
     * Posts to the main looper, so the callback runs later on the UI thread even when this is
     * called from that thread.
     */
    public static <T> void invokeSuccess(AsyncCallback<T> callback, T t) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.success(t));
    }

    public static <T> void invokeFailure(AsyncCallback<T> callback, Throwable t) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.failure(t));
    }
}
