/*
 * Receives an asynchronous result through success or its error through failure.
 */
package com.quaravex.repositories;

public interface AsyncCallback<T> {
    void success(T t);
    void failure(Throwable t);
}
