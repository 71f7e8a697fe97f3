/*
 * Turns a shared link into a navigation decision. getBehavior asks ShareUrlInfoTask to resolve the
 * link. getBehaviorFromOriginalLink then matches the resolved URL against patterns to pick an
 * Action and a world mode, and scrapes an object id. Results and errors reach the caller only
 * through the Callback passed in.
 */
package com.quaravex.controllers.tools;

import com.quaravex.network.helpers.ShareUrlInfoTask;
import com.quaravex.tools.Utils;
import com.quaravex.tools.WorldMode;

import timber.log.Timber;

public class DeepLinkBehavior {
  public int worldMode;
  public int objectId;
  public Action action;

  public boolean isMember() { return worldMode == WorldMode.MEMBER; }

  public boolean isOrganizer() { return worldMode == WorldMode.ORGANIZER; }

  public boolean isEmployee() { return worldMode == WorldMode.EMPLOYEE; }

  /**
   * Returns at once, and cb later receives either the behavior or the error. The id handed back by
   * the lookup is ignored, because objectId comes from scraping the resolved URL.
   */
  public static void getBehavior(final String url, final Callback<DeepLinkBehavior> cb) {
    Timber.tag("Deeplink").d("redirecting %s", url);
    ShareUrlInfoTask.getOriginalURL(url, false, new ShareUrlInfoTask.Callback() {
      @Override
      public void onSuccess(String originalUrl, int id) {
        cb.onSuccess(getBehaviorFromOriginalLink(originalUrl));
      }

      @Override
      public void onFailure(Exception error) {
        cb.onFailure(error);
        Timber.tag("Deeplink").d("error %s", error.getLocalizedMessage());
      }
    });
  }

  public enum Action {
    OPEN_EVENT, OPEN_FRONTPAGE, OPEN_TICKETS, OPEN_CREATE_EVENT, OPEN_PROFILE, SELECTED_TICKET_TYPE
  }

  private static DeepLinkBehavior getBehaviorFromOriginalLink(String originalLink) {
    DeepLinkBehavior behavior = new DeepLinkBehavior();
    // These defaults are returned as they stand for a null link, and they stay in place when a
    // branch below does not overwrite them.
    behavior.action = Action.OPEN_FRONTPAGE;
    behavior.worldMode = WorldMode.MEMBER;

    if (originalLink == null) return behavior;

    Timber.tag("Deeplink").d("Start for %s", originalLink);

    // new
    if (originalLink.matches(".*billetto\\..*\\/new.*")) {
      behavior.action = Action.OPEN_CREATE_EVENT;
      behavior.worldMode = WorldMode.ORGANIZER;
      Timber.tag("Deeplink").d("new");
    }
    // social
    else if (originalLink.matches(".*billetto\\..*e/.*[0-9][0-9]*/social") || originalLink.matches(".*billetto\\..*orders/.*[0-9][0-9]*/payment")) {
      behavior.action = Action.OPEN_TICKETS;
      behavior.worldMode = WorldMode.MEMBER;
      Timber.tag("Deeplink").d("social");
    }
    // select
    else if (originalLink.matches(".*billetto\\..*\\/select.*")) {
      behavior.action = Action.SELECTED_TICKET_TYPE;
      behavior.worldMode = WorldMode.MEMBER;
      Timber.tag("Deeplink").d("select");
    }
    // plan feed
    else if (originalLink.contains("plan_feed")) {
      behavior.action = Action.OPEN_TICKETS;
      Timber.tag("Deeplink").d("plan_feed");
    } else {
      // Any other non-null link falls back to opening an event.
      behavior.action = Action.OPEN_EVENT;
      Timber.tag("Deeplink").d("nothing");
    }
    // If no id is found, objectId stays at its default of 0.
    Integer id = Utils.scrapeIdFromOriginalURL(originalLink);
    Timber.tag("Deeplink").d("id %d", id);
    if (id != null) {
      behavior.objectId = id;
    }
    return behavior;
  }
}
