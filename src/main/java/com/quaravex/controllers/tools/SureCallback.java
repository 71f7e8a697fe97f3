/*
 * Callback with a single result method and no failure path.
 */
package com.quaravex.controllers.tools;

public interface SureCallback<T> {
  void onResult(T result);
}
