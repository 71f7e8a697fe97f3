/*
 * Hosts the web-based event editor in a WebView, opening either the new-event page or the edit
 * page of one event, with an auth token taken from the launch intent. Intent extras are read
 * first, then the start URL is built from them; when editing, the event is fetched and a popup
 * menu of editor pages, chosen from remote config by the event's venue category and kind, is added
 * to the toolbar. A custom WebViewClient logs each visited editor page to analytics and turns
 * custom-scheme result URLs into a native dialog. When a setup page is reached it polls for the
 * new event, stores it in Realm and opens it. A WebChromeClient answers page confirms with a
 * native dialog and passes file uploads through a system chooser.
 */
package com.quaravex.controllers.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import com.quaravex.R;
import com.quaravex.controllers.fragments.YourEventsFragment;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.network.BTRemoteConfigManager;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;

import io.realm.Realm;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class CreateEventActivity extends WebViewActivity {

    /**
     * Request code that ties the file chooser started in onShowFileChooser to its result in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_FILE = 101;
    public static final String KEY_MAX_REV = "maxRevenue";
    public static final String KEY_TICKETS_TOTAL = "ticksTotal";
    public static final String KEY_TICKETS_SOLD = "ticksSold";

    /**
     * Pending WebView upload callback; it is set while a chooser is open and cleared once it has
     * been answered.
     */
    private ValueCallback<Uri[]> uploadMessage = null;
    protected String tokenV1;
    protected long eventId;

    /**
     * These three stay -1 unless passed as extras, and are only forwarded to analytics when
     * editing.
     */
    private double maxRevenue = -1;
    private int ticketsTotal = -1;
    private int ticketsSold = -1;
    /**
     * Set by a back press and read by the next history update, so analytics can tell back
     * navigation apart from forward navigation.
     */
    private Boolean fromBack = false;
    private PopupMenu popupMenu;
    private Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before anything else so that eventId and tokenV1 are set when buildURL
        // runs below.
        handleExtras(getIntent());
        super.onCreate(savedInstanceState);
        urlToLoad = buildURL();
        // The edit URL embeds the event id, so in practice this adds the toolbar menu only when an
        // existing event is being edited.
        if (urlToLoad.contains(String.valueOf(eventId)))
            setTopToolbar();
    }

    private void setTopToolbar() {
        topNavBar.setNavigationOnClickListener(view -> finish());
        registerForContextMenu(topNavBarHamMenu);
        topNavBar.getMenu().getItem(0).setVisible(true);
        View view = findViewById(R.id.item_topappbar_more);
        // The menu needs the loaded event, because initEditMenuItems filters by its venue category
        // and kind. If the fetch fails, no menu is attached and the toolbar item stays visible
        // without a click handler.
        userRepo.getEventOnId(eventId, configRepo, new AsyncCallback<Event>() {
            @Override
            public void success(Event eventResponse) {
                event = eventResponse;
                //when event is loaded, add menu buttons if conditions are fine
                runOnUiThread(() -> {
                    popupMenu = initEditMenuItems(view);
                    topNavBarHamMenu.setOnClickListener(v -> showMenu(popupMenu));
                    topNavBar.getMenu().getItem(0).setOnMenuItemClickListener(item -> {
                        showMenu(popupMenu);
                        return false;
                    });
                });
            }

            @Override
            public void failure(Throwable t) {
            }
        });
    }

    /**
     * Reads the remote config object "event_editor_buttons", whose "buttons" array holds entries
     * with key, url, venueCategory and eventKinds. It adds a disabled header titled from
     * "tabEdit", then one item per entry whose lists contain both the event's venue category and
     * its kind.
     */
    private PopupMenu initEditMenuItems(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        JSONArray busy = BTRemoteConfigManager.getInstance().getJSONObject("event_editor_buttons").optJSONArray("buttons");
        popupMenu.getMenu().add(Menu.NONE, -1, Menu.NONE, configRepo.getValue("tabEdit")).setEnabled(false);
        EditEventMenuButtons[] buttons = new EditEventMenuButtons[busy.length()];
        for (int i = 0; i < busy.length(); i++) {
            JSONObject object = busy.optJSONObject(i);
            String key = object.optString("key");
            String url = object.optString("url");
            JSONArray venueCategory = object.optJSONArray("venueCategory");
            String[] venueString = new String[venueCategory.length()];
            boolean catExists = false;
            for (int j = 0; j < venueCategory.length(); j++) {
                venueString[j] = venueCategory.optString(j);
                if (venueString[j].equals(event.getVenueCategory())) {
                    catExists = true;
                }
            }

            JSONArray kindArray = object.optJSONArray("eventKinds");
            String[] kinds = new String[kindArray.length()];
            boolean kindExists = false;
            for (int j = 0; j < kindArray.length(); j++) {
                kinds[j] = kindArray.optString(j);
                if (kinds[j].equals(event.getKind())) {
                    kindExists = true;
                }
            }
            buttons[i] = new EditEventMenuButtons(key, url, venueString, kinds);
            if (kindExists && catExists) {
                // The item title is the config value looked up by the entry key. For eventId 42
                // and url "/edit/basic", a click loads the localized domain followed by
                // "organiser/manage/events/42/edit/basic".
                popupMenu.getMenu().add(configRepo.getValue(key)).setOnMenuItemClickListener(item -> {
                    String urlToPass = configRepo.getFullyLocalizedDomain() + "organiser/manage/events/" + eventId + url;
                    fadeInLoading();
                    webView.loadUrl(urlToPass);
                    return false;
                });
            }
        }
        return popupMenu;
    }

    private void showMenu(PopupMenu popup) {
        popup.show();
    }

    /**
     * Injects a style rule that collapses the page's h1#page-title, so the web page's own title is
     * hidden under the native toolbar.
     */
    private void hideWebViewMenuButton(WebView view) {
        String css = "h1#page-title{ visibility:collapse; }";
        String js = "var style = document.createElement('style'); style.innerHTML = '%s'; document.head.appendChild(style);";
        view.evaluateJavascript(String.format(js, css), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both clients and JavaScript are set again on every resume, so they are in place before
        // the page interacts with the app.
        webView.setWebViewClient(new EventWebViewClient(CreateEventActivity.this));
        webView.setWebChromeClient(initChromeWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // -1 marks a missing id; buildURL treats any id above zero as edit mode.
        eventId = extras.getLongExtra("eventId", -1);
        tokenV1 = extras.getStringExtra("tokenV1");
        maxRevenue = extras.getDoubleExtra(KEY_MAX_REV, -1);
        ticketsTotal = extras.getIntExtra(KEY_TICKETS_TOTAL, -1);
        ticketsSold = extras.getIntExtra(KEY_TICKETS_SOLD, -1);
    }

    @Override
    public void onBackPressed() {
        // The flag stays true until doUpdateVisitedHistory consumes it, even when the back press
        // ends up closing the activity.
        fromBack = true;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of the file chooser started by onShowFileChooser is delivered; a cancel is
        // delivered as null.
        if (requestCode != REQUEST_SELECT_FILE) {
            return;
        }

        // A result with no pending callback is ignored. Clearing the callback afterwards keeps it
        // from being answered twice.
        if (uploadMessage == null) return;
        uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        uploadMessage = null;
    }

    /**
     * An id of 7 gives the domain followed by "e/7/edit?auth_token=<token>"; with no id, the
     * domain followed by "e/new?auth_token=<token>".
     */
    private String buildURL() {
        String url;
        if (eventId > 0) {
            //from blue planet
            url = configRepo.getFullyLocalizedDomain() + "e/" + eventId + "/edit";
        } else {
            //from creation
            url = configRepo.getFullyLocalizedDomain() + "e/new";
        }
        url += "?auth_token=" + tokenV1;
        return url;
    }

    /**
     * Drives the loading overlay and analytics, detects the setup page of a freshly created event,
     * and maps custom-scheme URLs to a result dialog.
     */
    private class EventWebViewClient extends WebViewClient {
        private boolean successfulBuy;
        private Context mContext;
        private AlertDialog.Builder result;
        private CreateEventActivity parent;
        /**
         * Creation pages sit under "editor/" and edit pages under "edit/"; the two arrays differ
         * only in this segment, and the new-event page exists only in the creation list.
         */
        private final String createSeperator = "editor/";
        private final String editSeperator = "edit/";
        private final Pattern[] regexCreate = {
                Pattern.compile("^.*organiser/manage/events/new$"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + createSeperator + "venue_type"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + createSeperator + "basic"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + createSeperator + "time_location"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + createSeperator + "ticket_types"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + createSeperator + "timeslots"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + createSeperator + "event_page"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + createSeperator + "seating_categories"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + createSeperator + "online_event"),
        };
        private final Pattern[] regexEdit = {
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + editSeperator + "venue_type"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + editSeperator + "basic"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + editSeperator + "time_location"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + editSeperator + "ticket_types"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + editSeperator + "timeslots"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + editSeperator + "event_page"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + editSeperator + "seating_categories"),
                Pattern.compile("^.*organiser/manage/events/\\d{1,6}/" + editSeperator + "online_event"),
        };

        /**
         * Builds a single reusable dialog whose title is set later by handleUrl. On OK after a
         * successful purchase, it counts one bought ticket and refreshes tickets behind a progress
         * dialog while the activity stays open. Otherwise it finishes with RESULT_OK.
         */
        EventWebViewClient(CreateEventActivity mContext) {
            this.mContext = mContext;
            result = new AlertDialog.Builder(CreateEventActivity.this);
            parent = mContext;
            result.setPositiveButton(configRepo.getValue("utilOk"), (dialog, which) -> {
                if (successfulBuy) {
                    if (mContext instanceof Activity) {
                        RateRequestManager
                                .getInstance(mContext)
                                .editTicketsBought(1);
                    }
                    ProgressDialog progressDialog = ProgressDialog.show(CreateEventActivity.this, null, configRepo.getValue("loadingScreen_fallback_1"), true);
                    userRepo.getTickets(new AsyncCallback<Boolean>() {
                        @Override
                        public void success(Boolean updatedTickets) {
                            Timber.d("Success loading tickets");
                            Utils.dismissProgressDialog(CreateEventActivity.this, progressDialog);
                        }

                        @Override
                        public void failure(Throwable e) {
                            Timber.d("Failed loading tickets: " + e.getMessage());
                            Utils.dismissProgressDialog(CreateEventActivity.this, progressDialog);
                        }
                    }, false);
                } else {
                    dialog.dismiss();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay shown here is hidden in onPageCommitVisible, after a 1750 delay.
            parent.fadeInLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideWebViewMenuButton(view);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // The page name is derived before logging. Edit mode sends the intent's revenue and
            // ticket figures; create mode sends only the user and the page.
            String urlToLog = tryGetUrlToLog(url);
            if ((eventId > 0) && urlToLog != null) {
                AnalyticsLog.logEventEditing(
                        parent,
                        String.valueOf(eventId),
                        userRepo.getStringUserId(),
                        urlToLog,
                        maxRevenue,
                        ticketsTotal,
                        ticketsSold,
                        fromBack);
            } else if (urlToLog != null) {
                AnalyticsLog.logEventCreator(
                        parent,
                        userRepo.getStringUserId(),
                        urlToLog,
                        fromBack);
            }
            if (isSetupPage(url)) {
                // Keeps every digit in the URL, so ".../e/123/setup" yields the id 123; polling
                // starts at attempt 0.
                openCreatedEvent(0, Long.parseLong(url.replaceAll("[^0-9]", "")));
            }
            //At this point if we are on "old reference" create event page (from BP) we know we are not going back directly to the event
            fromBack = false;
        }

        /**
         * The page name comes from the matched pattern's source, not from the URL itself.
         * Splitting "^.*organiser/manage/events/\\d{1,6}/edit/basic" on "events/" and removing
         * "\\d{1,6}/" gives "edit/basic". When no pattern matches, it returns "", which is not
         * null, so the caller still logs with an empty page name.
         */
        private String tryGetUrlToLog(String url) {
            Pattern[] relevantPatterns = regexCreate;
            if (eventId > 0)
                relevantPatterns = regexEdit;
            for (Pattern r : relevantPatterns) {
                if (r.matcher(url).matches()) {
                    String[] pageAfterEvents = r.pattern().split("events/", 2);
                    String pageEnd = pageAfterEvents[1];
                    String filteredString = pageEnd.replace("\\d{1,6}/", "");
                    //we just check that auth token is not included just to be sure
                    if (filteredString.contains("auth_token")) {
                        return null;
                    } else {
                        return filteredString;
                    }
                }
            }
            return "";
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            parent.fadeOutLoading(1750);
        }

        /**
         * Polls for the new event until it has an image URL or the call succeeds on attempt 50.
         * Each failure or missing image triggers another request while the attempt number is below
         * 50, so at most 50 requests are made; a success on the last attempt goes ahead even
         * without an image.
         */
        private void openCreatedEvent(int counter, Long id) {
            int innerCounter = counter + 1;
            userRepo.getEventOnId(id, configRepo, new AsyncCallback<Event>() {
                @Override
                public void success(Event event) {
                    if (event.getImageUrl() == null) {
                        if (innerCounter < 50) {
                            openCreatedEvent(innerCounter, id);
                            return;
                        }
                    }
                    // The event is stored as an OrgEvent in the default Realm before the activity
                    // closes and organiserOnClick opens it.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(OrgEvent.fromEvent(event));
                    realm.commitTransaction();
                    finish();
                    //noinspection ConstantConditions
                    YourEventsFragment.organiserOnClick(event.getEventId(), EventUtils.isScheduled(event.getKind()), organizerRepo.isEmployeeLoggedIn(), Formatter.dateToShortDate(event.getStart(), event.getOrganisationId()), event.getName(), event.getImageUrl(), event.getState(), CreateEventActivity.this);
                }

                @Override
                public void failure(Throwable throwable) {
                    if (innerCounter < 50) {
                        openCreatedEvent(innerCounter, id);
                    } else {
                        // Once every attempt has failed, the editor just closes and nothing is
                        // opened.
                        finish();
                    }
                }
            });
        }

        private boolean isSetupPage(String url) {
            // Matches URLs on the service domain that end in an "e/…/setup" path containing at
            // least one digit.
            return url.matches(".*billetto\\..*e/.*[0-9][0-9]*/setup");
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never navigates by itself; handleUrl either
            // loads the URL explicitly or shows the result dialog.
            return handleUrl(view, url);
        }

        @SuppressWarnings("deprecation")
        private boolean handleUrl(WebView view, String url) {
            if (url.startsWith("billetto://")) {
                // Drops the 11-character scheme prefix; a remainder starting with "s" counts as
                // success and anything else as failure.
                String host = url.substring(11);
                if (host.startsWith("s")) {
                    //Payment completed successfully
                    result.setTitle(configRepo.getValue("alertBookingSuccessHeader"));
                    successfulBuy = true;
                } else {
                    //Payment failed
                    result.setTitle(configRepo.getValue("uiErrorText"));
                    successfulBuy = false;
                }
                //only show the dialog while the activity is still running
                if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                    // The web content is hidden behind the dialog; the dialog's button then
                    // decides whether the activity finishes.
                    webView.setVisibility(View.GONE);
                    result.show();
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    private WebChromeClient initChromeWebViewClient() {
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Page alerts and prompts are cancelled without any UI, so a script calling them
                // continues as if it had been dismissed.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Shows the page's confirm message under a lose-progress title. Every path out,
                // including the back key, settles the JsResult, so the page is never left waiting.
                new AlertDialog.Builder(CreateEventActivity.this)
                        .setTitle(configRepo.getValue("alertTitleLoseProgress"))
                        .setMessage(message)
                        .setPositiveButton(configRepo.getValue("ok"), (dialog, which) -> {
                            dialog.dismiss();
                            result.confirm();
                        })
                        .setNegativeButton(configRepo.getValue("utilNo"), (dialog, which) -> result.cancel())
                        .setOnCancelListener(dialog -> result.cancel())
                        .show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                result.cancel();
                return true;
            }

            @SuppressWarnings("ConstantConditions")
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                super.onShowFileChooser(webView, filePathCallback, fileChooserParams);

                // A callback still pending from an earlier chooser is answered with null before it
                // is replaced, so each callback gets exactly one answer.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }

                uploadMessage = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the chooser intent, the callback is dropped and false
                    // tells the WebView that no chooser was shown.
                    uploadMessage = null;
                    return false;
                }

                return true;
            }
        };
    }

    /**
     * Holds one parsed remote config entry: its text key, its URL suffix, and the venue categories
     * and event kinds it applies to.
     */
    private class EditEventMenuButtons {
        public String[] venueCategories;
        public String phraseAppKey;
        public String[] eventKind;
        public String url;

        EditEventMenuButtons(String phraseAppKey, String url, String[] venueCategories, String[] eventKind) {
            this.phraseAppKey = phraseAppKey;
            this.url = url;
            this.venueCategories = venueCategories;
            this.eventKind = eventKind;
        }
    }
}
