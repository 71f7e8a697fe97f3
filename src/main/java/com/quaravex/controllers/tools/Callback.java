/*
 * Generic asynchronous callback with separate success and failure paths.
 */
package com.quaravex.controllers.tools;

public interface Callback<T> {
  void onSuccess(T callback);

  void onFailure(Exception error);
}
