/*
 * Decides when to ask the user for a rating and runs the dialogs for it. Callers feed counters and
 * timestamps into the "appRater" SharedPreferences through the edit methods. Later, showIfRule
 * checks one trigger rule against those values, or against recently completed organiser events.
 * When a rule fires, show opens either a two-step store-rating flow or a single review prompt. All
 * dialog text comes from ConfigRepo, and it sets a never-ask-again flag that stops any further
 * prompt.
 */
package com.quaravex.controllers.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.quaravex.BillettoApplication;
import com.quaravex.models.v1.EventInterface;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Utils;

import io.realm.RealmResults;

import java.util.Date;

import javax.inject.Inject;

public class RateRequestManager {
  private static final boolean DEBUG = false;
  private static final String APP_NAME = "com.quaravex";

  /**
   * Created lazily by the first getInstance call; only that first context is used to open the
   * preferences and to inject.
   */
  private static RateRequestManager _instance;

  public static RateRequestManager getInstance(Context context) {
    if (_instance == null) _instance = new RateRequestManager(context);
    return _instance;
  }

  private SharedPreferences prefs;

  @Inject
  ConfigRepo configRepo;

  private RateRequestManager(Context context) {
    // Mode 0 is Context.MODE_PRIVATE.
    this.prefs = context.getSharedPreferences("appRater", 0);
    // Injection fills configRepo here, and localized needs it before any dialog is built.
    BillettoApplication.getApplicationComponent(context).inject(this);
  }

  // Rules - when to trigger
  public enum Rule {
    WhenTicketBought,
    AtLoginAfterEvent,
    OrgEventFinished,
    OrgModeOpenedOften
  }

  /**
   * Rules are tried in array order, and once one shows a dialog the rest are skipped. An empty
   * array returns false.
   */
  public boolean showIfRules(Rule[] rules, Activity activity, RateChannel channel) {
    boolean shown = false;
    for (Rule r : rules) {
      if (shown == false)
        shown = showIfRule(r, activity, channel);
    }
    return shown;
  }

  public boolean showIfRule(Rule rule, Activity activity, RateChannel channel) {
    // Checked before any rule, so after one prompt every later call returns false.
    boolean neverAskAgain = checkNeverAskAgain();
    if (neverAskAgain) return false;

    switch (rule) {
      case WhenTicketBought:
        if (checkTicketsBought()) {
          show(activity, rule, channel);
          // The flag is set as soon as the dialog opens, whatever answer the user later gives.
          editNeverAskAgain(true);
          return true;
        }
        break;

      case AtLoginAfterEvent:
        if (checkLastNightShowedTicket()) {
          show(activity, rule, channel);
          editNeverAskAgain(true);
          return true;
        }
        break;

      case OrgEventFinished:
        if (checkLastNightOrgEventFinished()) {
          show(activity, rule, channel);
          editNeverAskAgain(true);
          return true;
        }
        break;

      case OrgModeOpenedOften:
        if (checkOrgModeOpened()) {
          show(activity, rule, channel);
          editNeverAskAgain(true);
          return true;
        }
        break;
    }
    return false;
  }

  /**
   * AppStore starts the two-step flow; TrustPilot shows a single yes/no prompt.
   */
  private void show(Activity activity, Rule rule, RateChannel channel) {
    if (channel == RateChannel.AppStore) {
      showFirst(activity, rule);
    } else if (channel == RateChannel.TrustPilot) {
      showForTrustPilot(activity, rule);
    }
  }

  // Analytics input
  public void editTicketsBought(int incr) {
    SharedPreferences.Editor editor = prefs.edit();
    final String NUM_TICKET_BOUGHT = "RateRequestManager NUM_TICKET_BOUGHT";
    int num = prefs.getInt(NUM_TICKET_BOUGHT, 0) + incr;
    editor.putInt(NUM_TICKET_BOUGHT, num);
    editor.apply();
  }

  public void editOrgModeOpen(int incr) {
    SharedPreferences.Editor editor = prefs.edit();
    final String NUM_ORG_MODE_OPENED = "RateRequestManager NUM_ORG_MODE_OPENED";
    int num = prefs.getInt(NUM_ORG_MODE_OPENED, 0) + incr;
    editor.putInt(NUM_ORG_MODE_OPENED, num);
    editor.apply();
  }

  public void editLastNightShowedTicket(EventInterface e) {
    // A timestamp is stored only when EventUtils.isThisNight accepts the event; otherwise nothing
    // changes.
    boolean forNight = EventUtils.isThisNight(e);
    if (forNight) {
      SharedPreferences.Editor editor = prefs.edit();
      final String YESTERDAY_SCANNED = "RateRequestManager YESTERDAY_SCANNED";
      long now = new Date().getTime();
      editor.putLong(YESTERDAY_SCANNED, now);
      editor.apply();
    }
  }

  private void editNeverAskAgain(boolean val) {
    SharedPreferences.Editor editor = prefs.edit();
    final String NEVER_TOASK_AGAIN = "RateRequestManager NEVER_TOASK_AGAIN";
    editor.putBoolean(NEVER_TOASK_AGAIN, val);
    editor.apply();
  }

  /**
   * Records when the user deferred, but also sets the never-ask flag, so "maybe later" stops
   * future prompts too.
   */
  private void editMaybeLater() {
    SharedPreferences.Editor editor = prefs.edit();
    final String LAST_ASKED = "RateRequestManager LAST_ASKED";
    long now = new Date().getTime();
    editor.putLong(LAST_ASKED, now);
    editor.apply();
    editNeverAskAgain(true);
  }

  private boolean checkTicketsBought() {
    // Fires from the second purchase on: a count of 2 gives true and 1 gives false.
    return prefs.getInt("RateRequestManager NUM_TICKET_BOUGHT", 0) > 1;
  }

  private boolean checkNeverAskAgain() {
    return prefs.getBoolean("RateRequestManager NEVER_TOASK_AGAIN", false);
  }

  private boolean checkLastNightShowedTicket() {
    long yScanned = prefs.getLong("RateRequestManager YESTERDAY_SCANNED", 0);
    // 0 is the default and means no night ticket was ever recorded.
    if (yScanned > 0) {
      yScanned = Utils.midnight(yScanned);
      long now = Utils.midnight((new Date()).getTime()) ;
      long diff = now-yScanned;
      // Both values go through Utils.midnight first, so this is true only when the stored value
      // maps to an earlier point than now does.
      if (diff > 0) return true;
    }
    return false;
  }

  private boolean checkOrgModeOpened() {
    // Fires once org mode has been opened at least five times.
    return prefs.getInt("RateRequestManager NUM_ORG_MODE_OPENED", 0) >= 5;
  }

  private boolean checkLastNightOrgEventFinished() {
    // The stateInt filter uses the ordinal of completed, which is 2.
    RealmResults<OrgEvent> oEvents = EventUtils.getOrganiserEvents()
      .equalTo("stateInt", EventState.completed.ordinal())
    .findAll();
    long now = new Date().getTime();
    for (OrgEvent e : oEvents) {
      if ((e != null) && (e.getEnd() != null)) {
        long ms = now - e.getEnd().getTime();

        // The window is 86,400,000 ms. An event that ended 3 hours ago counts, while a future end
        // gives a negative value and is skipped.
        if ((ms > 0) && (ms < 1000 * 60 * 60 * 24)) {
          return true;
        }
      }
    }
    return false;
  }


  public static void openTrustPilot(Activity activity) {
    Utils.openUrl(activity,"https://www.trustpilot.com/review/www.tickets.example");
  }

  public enum RateChannel {
    AppStore,
    TrustPilot
  }
  // Flow / UI
  private void showGeneric(final Activity activity,
                           String title,
                           String s1, DialogInterface.OnClickListener c1,
                           String s2, DialogInterface.OnClickListener c2,
                           String s3, DialogInterface.OnClickListener c3) {

    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
    alert.setTitle(title);
    alert.setMessage("");

    if (s1 != null) {
      alert.setPositiveButton(s1, c1);
    }
    if (s2 != null) {
      alert.setNeutralButton(s2, c2);
    }
    if (s3 != null) {
      alert.setNegativeButton(s3, c3);
    }

    alert.create().show();
  }

  /**
   * Yes logs the answer and opens the review page; No only logs it.
   */
  private void showForTrustPilot(Activity activity, Rule rule) {
    showGeneric(activity,
      localized("trustplot.prompt"),
      localized("utilYes"), (dialog, which) -> {
        AnalyticsLog.logAskedRateTrustPilot(activity, AnalyticsLog.AskRateTrustpilotResult.asked_yes, rule);
        openTrustPilot(activity);
      },
      localized("utilNo"), (dialog, which) -> {
        AnalyticsLog.logAskedRateTrustPilot(activity, AnalyticsLog.AskRateTrustpilotResult.asked_no, rule);
      },
      null, null);
  }

  private String localized(String key) {
    return configRepo.getValue(key);
  }

  /**
   * First step of the store flow: no answer is logged here, and each button branches to a
   * follow-up dialog.
   */
  private void showFirst(Activity activity, Rule rule) {
    showGeneric(activity,
            localized("appRate.prompt1"),
            localized("utilYes"), (dialog,w)->{showPositiveSecond(activity, rule);},
            localized("rateAnswer_notReally"), (dialog,w)->{showNegativeSecond(activity, rule);},
            null, null);
  }

  /**
   * Sure leads to the store page, Maybe later records the deferral, and Nope just logs.
   */
  private void showPositiveSecond(Activity activity, Rule rule) {
    showGeneric(activity,
            localized("appRate.promptPositive"),
            localized("rateAnswer_sure"), (dialog,w)->{showFinal(activity,rule);},
            localized("rateAnswer_maybeLater"), (dialog, w) -> {
              AnalyticsLog.logAskedRateApp(activity, AnalyticsLog.AskRateResult.yes_later, rule);
              editMaybeLater();
            },
            localized("rateAnswer_nope"), (dialog,w)->{
              AnalyticsLog.logAskedRateApp(activity, AnalyticsLog.AskRateResult.yes_no, rule);
              editNeverAskAgain(true);
            });
  }

  /**
   * The first button opens the support request page; the second logs and sets the flag.
   */
  private void showNegativeSecond(Activity activity, Rule rule) {
    showGeneric(activity,
            localized("appRate.promptNegative"),
            localized("rateAnswer_letsDoThis"), (dialog,which)->{
              getInTouch(activity, rule);
            },
            localized("rateAnswer_noThanks"), (dialog,w)->{
              AnalyticsLog.logAskedRateApp(activity, AnalyticsLog.AskRateResult.no_no, rule);
              editNeverAskAgain(true);
            },
            null, null);
  }

  private void showFinal(final Activity activity, Rule rule) {
    AnalyticsLog.logAskedRateApp(activity, AnalyticsLog.AskRateResult.yes_yes, rule);
    Utils.openUrl(activity,"market://details?id=" + APP_NAME);
    editNeverAskAgain(true);
  }

  private void getInTouch(Activity activity, Rule rule) {
    AnalyticsLog.logAskedRateApp(activity, AnalyticsLog.AskRateResult.no_yes, rule);
    // The support page language is always English.
    String language = "en";
    Utils.openUrl(activity, "https://support.tickets.example/hc/" + language + "/requests/new");
    editNeverAskAgain(true);
  }


}
