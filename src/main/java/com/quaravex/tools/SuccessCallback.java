/*
 * Lets a subclass implement only success, because failure calls success(null). from() wraps a list
 * callback and forwards to its success only, so failures reach it as null data.
 */
package com.quaravex.tools;

import com.quaravex.repositories.AsyncCallback;

import java.util.List;

public abstract class SuccessCallback<T> implements AsyncCallback<T> {
    public static <U> SuccessCallback<List<U>> from(AsyncCallback<List<U>> callback) {
        return new SuccessCallback<List<U>>() {
            @Override
            public void success(List<U> data) {
                callback.success(data);
            }
        };
    }

    @Override
    public void failure(Throwable caught) {
        success(null);
    }
}
