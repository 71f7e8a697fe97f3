/*
 * Event states, each carrying a string key that differs from its constant name.
 */
package com.quaravex.controllers.tools;

public enum EventState {
  /**
   * RateRequestManager filters stored events by ordinal, so reordering these constants changes
   * which events it finds.
   */
  live("published"), draft("draft"), completed("completed"), favourites("favourites");

  public final String key;

  EventState(String key) {
    this.key = key;
  }
}
