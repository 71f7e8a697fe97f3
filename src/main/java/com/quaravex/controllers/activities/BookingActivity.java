/*
 * Runs the ticket checkout for one event inside a WebView and turns signals from the checkout
 * pages into a native result. Intent extras set the event, its source and the purchase start time,
 * and the start URL is tagged with campaign values before loading. A nested WebViewClient watches
 * every URL: it drives a LiveData loading flag that the activity observes to fade a loader, logs
 * funnel steps, hands payment links to external apps, and finishes with RESULT_NO_TICKETS when the
 * user lands back on the event page. A purchase is detected from the finished page, from a
 * custom-scheme link, or in onResume from an order bought within twenty minutes of the start.
 * showConfirmationPage opens the receipt the first time and finishes with RESULT_OK on any later
 * call.
 */
package com.quaravex.controllers.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quaravex.R;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.helpers.UTM;
import com.quaravex.models.v2.TicketBuyerOrderV2;
import com.quaravex.network.BTRemoteConfigManager;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.Utils;

import io.realm.RealmResults;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Extends the base web screen, which supplies webView, urlToLoad, languageCascade, userRepo,
 * configRepo and the loader fade helpers used here.
 */
public class BookingActivity extends WebViewActivity {

    protected long eventId;
    /**
     * Defaults to 1, the same fallback handleExtras uses when the extra is absent.
     */
    protected int eventOrgId = 1;
    protected long orderId;
    /**
     * Start of the twenty-minute window in which a fetched order counts as this purchase;
     * handleExtras resets it to the moment the extras are read.
     */
    protected Date startBuyingTicketTime = new Date();

    /**
     * Passed to every analytics call through toString().
     */
    protected AnalyticsLog.EventSource eventSource = null;
    protected String eventSourceWidgetName = "";
    protected String widget_utmcontent = "";

    /**
     * Lets onResume apply WebView settings and the client only on the first resume.
     */
    private boolean resumedOnce = false;
    /**
     * Set by a back press and cleared after the next history update, so exactly one funnel log is
     * marked as back navigation.
     */
    private boolean logFromBack = false;

    private BookingWebViewClient client = new BookingWebViewClient();
    /**
     * Filled from the finished page's data layer and sent with the purchase log; it stays 0.0 and
     * "" if the page gives no revenue.
     */
    private double orderValue = 0.0;
    private String orderCurrency = "";
    /**
     * Becomes true only when the receipt screen is actually started, and switches
     * showConfirmationPage from opening the receipt to finishing the activity.
     */
    private boolean showedConfirmation = false;

    /**
     * Result code for when checkout leaves for the event page without buying.
     */
    public static final int RESULT_NO_TICKETS = 5213786;
    /**
     * Extra keys shared by the receipt intent and the result intent returned to the caller.
     */
    public static final String TICKET_BOUGHT = "ticketBought";
    public static final String TICKET_BOUGHT_EVENT_ID = "ticketBoughtEventId";
    public static final String TICKET_BOUGHT_ORDER_ID = "ticketBoughtOrderId";

    /**
     * Looked up after initUI, so fadeInLoading there runs before this field is assigned.
     */
    private ConstraintLayout loaderLayout;


// --------------------------
//region Default

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCallbacks();
        initUI();
        loaderLayout = findViewById(R.id.loaderLayout);

        // Logged once per creation; the id is narrowed to int for the analytics API.
        AnalyticsLog.logStartPurchase(this,
                                      (int)eventId,
                                      eventSource.toString(),
                                      eventSourceWidgetName);
    }

    /**
     * The loader starts visible and stays until the client first reports that loading finished.
     */
    private void initUI() {
        fadeInLoading();
        //prevent flash
        webView.setBackgroundColor(0);
    }

    @Override
    protected void onResume(){
        // Runs on every return to the screen, so the one-time setup is guarded and only the order
        // check repeats.
        super.onResume();
        //This needs to be called just once
        if(!resumedOnce) {
            resumedOnce = true;
            // set it to true so we don't perform recalls to onResume

            addSettings(webView);
            // Installed here rather than in onCreate; the guard keeps the same client and settings
            // from being reapplied on later resumes.
            webView.setWebViewClient(client);
        }

        //This needs to be checked everytime the user comes to (or back to) the screen
        checkOrderOnResume();
    }

    /**
     * Anonymous users have no ticket list to check, so they rely only on page and link signals. On
     * success it reads the locally stored orders for this event after the fetch.
     */
    private void checkOrderOnResume() {
        if(userRepo.isAnonymousLoggedIn())
            return;

        userRepo.getTickets(new SuccessCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {

                Timber.d("fetchTickets success");
                RealmResults<TicketBuyerOrderV2> ordersFromEventId = userRepo.getOrdersFromEventId(eventId);
                // 1000 * 60 * 20 = 1,200,000 ms, so a start at 10:00:00 accepts orders bought
                // strictly after 10:00:00 and strictly before 10:20:00.
                Date timeEnd = new Date(startBuyingTicketTime.getTime() + (1000 * 60 * 20));

                // One matching order is enough; the loop stops at the first, so duplicate orders
                // trigger confirmation once per resume.
                for(TicketBuyerOrderV2 t : ordersFromEventId) {
                    if(t.getBoughtAt() != null &&
                            t.getBoughtAt().after(startBuyingTicketTime) &&
                            t.getBoughtAt().before(timeEnd)) {
                        // When the screen resumes after the receipt was already shown, this
                        // reaches the already-shown branch and finishes with RESULT_OK.
                        theOrderWentThrough();
                        break;
                    }
                }
            }
        }, true);
    }

//endregion

// --------------------------
//region Callbacks
    private void initCallbacks() {

        // The LiveData starts without a value, so nothing fires until the client sets the flag
        // from onPageStarted or doUpdateVisitedHistory.
        client.getIsLoading().observe(this, isLoading -> {

            if(isLoading) {
                fadeInLoading();
            }
            else {
                fadeOutLoading(500);
            }

        });
    }
//endregion

// --------------------------
//region Setup
    @Override
    protected String localizedUrlToLoad() {
        // Without a source the URL is used untagged.
        if (eventSource != null) {
            // Rewrites the urlToLoad field itself, so every call, including the retry in
            // tooManyRedirects, passes the already tagged URL back through addToUrl.
            urlToLoad = UTM.Companion.utmValues(eventSource, widget_utmcontent, eventOrgId).addToUrl(urlToLoad);
        }
        return super.localizedUrlToLoad();
    }

//endregion

// --------------------------
//region Actions
    private void theOrderWentThrough() {
        showConfirmationPage(true);
    }

    /**
     * The first successful call logs and opens the receipt; any call after that finishes the
     * activity whatever ok is. A false call before the receipt does nothing.
     */
    private void showConfirmationPage(boolean ok) {
        if(showedConfirmation) {
            //we have to avoid showing the page twice
            switchToTickets();
            return;
        }

        if(ok) {
            AnalyticsLog.logPurchase(this,
                (int)eventId,
                orderValue,
                orderCurrency,
                eventSource.toString(),
                eventSourceWidgetName);

            // Passes a count of 1 to the rating request tracker once per confirmation.
            RateRequestManager.getInstance(this).editTicketsBought(1);

            // Starting an activity from a finishing screen is skipped, and then showedConfirmation
            // stays false.
            if(!isFinishing() && !isDestroyed()) {
                goToConfirmationPage();
            }
        }
    }

    private void goToConfirmationPage() {
        Timber.d("Switching To Confirmation page");

        Intent intent = new Intent(this, ReceiptActivity.class);
        intent.putExtra(TICKET_BOUGHT_EVENT_ID, eventId);
        intent.putExtra(TICKET_BOUGHT_ORDER_ID, orderId);

        // Set before startActivity so that any signal arriving while the receipt is up takes the
        // finish path.
        showedConfirmation = true;
        startActivity(intent);
    }

    private void switchToTickets() {
        Timber.d("Switching To Tickets");

        Intent intent = new Intent();
        intent.putExtra(TICKET_BOUGHT, true);
        intent.putExtra(TICKET_BOUGHT_EVENT_ID, eventId);
        intent.putExtra(TICKET_BOUGHT_ORDER_ID, orderId);


        // The caller gets the bought flag with event and order ids; orderId is 0 unless a link or
        // the page supplied one.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


//endregion

// --------------------------
//region Private methods
    private void addSettings(WebView localWebView){
        // JavaScript is needed for the checkout pages and for the evaluateJavascript reads in
        // onPageFinished; DOM storage follows the same need.
        localWebView.getSettings().setJavaScriptEnabled(true);
        localWebView.getSettings().setAllowFileAccess(true);
        localWebView.getSettings().setAllowContentAccess(true);
        localWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        localWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        localWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // Multiple windows are allowed while scripts cannot open them on their own.
        localWebView.getSettings().setSupportMultipleWindows(true);
        //these 2 make sure we support a wider variety of sites (css viewport settings...)
        localWebView.getSettings().setLoadWithOverviewMode(true);
        localWebView.getSettings().setUseWideViewPort(true);

        localWebView.getSettings().setDomStorageEnabled(true);

        localWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //Cancel the alert dialog that pops up
                result.cancel();
                // Returning true tells the WebView the alert is handled, so it shows no dialog of
                // its own.
                return true;
            }
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Every way out of the dialog, whether positive, negative or cancelled by back or
                // outside tap, settles the JsResult exactly once, so the page's confirm() call
                // always returns.
                new AlertDialog.Builder(BookingActivity.this)
                    .setTitle(configRepo.getValue("alertTitleLoseProgress"))
                    .setMessage(message)
                    .setPositiveButton(configRepo.getValue("ok"), (dialog, which) -> {
                        dialog.dismiss();
                        result.confirm();
                    })
                    .setNegativeButton(configRepo.getValue("utilNo"), (dialog, which) -> result.cancel())
                    .setOnCancelListener(dialog -> result.cancel())
                    .show();

                // return true so that webview knows that we handle the confirm / cancel by ourselves
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                //Cancel the prompt dialog that pops up
                result.cancel();
                // Prompts are refused the same way as alerts, so the page receives the cancel
                // result.
                return true;
            }
        });
    }

//endregion

// --------------------------
//region Overrides (Default)
    @Override
    protected void handleExtras(Intent intent){
        super.handleExtras(intent);

        // Missing extras fall back to 0 for the event and 1 for the organizer.
        eventId = intent.getLongExtra("eventId",0);
        eventOrgId = intent.getIntExtra("eventOrgId",1);
        eventSource = AnalyticsLog.EventSource.valueOf(Utils.coalesce(intent.getStringExtra("eventSource"), ""));
        eventSourceWidgetName = Utils.coalesce(intent.getStringExtra("eventSourceWidgetName"), "");
        widget_utmcontent = Utils.coalesce(intent.getStringExtra("EVENT_SOURCE_WIDGET_UTM_CONTENT"), "");
        // Resetting the start time here anchors the order window to when the checkout was opened
        // with these extras.
        startBuyingTicketTime = Calendar.getInstance().getTime();
    }

    @Override
    public void onBackPressed() {
        // Marks the next history update as reached by going back, whether the WebView steps back
        // or the activity closes.
        logFromBack = true;
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

//endregion

// --------------------------
//region Helper Classes
    private class BookingWebViewClient extends WebViewClient {

        /**
         * Read by the activity's observer; true shows the loader, false fades it out.
         */
        private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

        public LiveData<Boolean> getIsLoading() {
            return isLoading;
        }

        /**
         * Built-in patterns used when remote config has no regex for a key. String.matches must
         * match the whole URL, hence the leading and trailing wildcards.
         */
        private final String BILLETTO_DOMAIN = ".*billetto\\..*";
        private final String NAVIGATION = ".*billetto\\..*/ticket_buyer/.*";
        /**
         * Needs five or six digits at the very end after "e/", so an event URL ending in "-123456"
         * matches but one followed by "/social" does not.
         */
        private final String EVENT_PAGE = ".*billetto\\..*e/.*[0-9][0-9][0-9][0-9][0-9][0-9]?";
        /**
         * One or more digits followed by "/social" at the end of the URL.
         */
        private final String SOCIAL_PAGE = ".*billetto\\..*e/.*[0-9][0-9]*/social";
        private final String MOBILE_PAY = ".*public\\.mobilepay\\.dk.*";
        private final String SWISH_PAY = ".*swish.*";
        private final String QUICK_PAY = ".*payment\\.quickpay\\.net.*";

        /**
         * The remote config's "remote_urls" object may hold, per key, an object whose "regex"
         * field replaces the built-in pattern. If the manager, object, field or usable regex is
         * missing, the switch picks the constant. It returns null only for a key the switch does
         * not list.
         */
        private Boolean checkRemoteUrlMatch(String url, String settingKey) {
            BTRemoteConfigManager btRemoteConfigManager = BTRemoteConfigManager.getInstance();

            if(btRemoteConfigManager != null) {
                JSONObject urls = btRemoteConfigManager.getJSONObject("remote_urls");
                if (urls != null) {
                    JSONObject regexField = urls.optJSONObject(settingKey);
                    if (regexField != null) {
                        String regex = regexField.optString("regex");
                        if (Utils.isSomething(regex)) {
                            return url.matches(regex);
                        }
                    }
                }
            }

            switch (settingKey) {
                case "purch_fun_navigation":
                    return url.matches(NAVIGATION);
                case "purch_fun_eventpage":
                    return url.matches(EVENT_PAGE);
                case "purch_fun_socialpage":
                    return url.matches(SOCIAL_PAGE);
                case "purch_fun_pay_mobilepay":
                    return url.matches(MOBILE_PAY);
                case "purch_fun_pay_quickpay":
                    return url.matches(QUICK_PAY);
                case "purch_fun_pay_swish":
                    return url.matches(SWISH_PAY);
                case "purch_fun_billettodomain":
                    return url.matches(BILLETTO_DOMAIN);
            }
            return null;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // A committed page resets the manual-load counter that handleUrl uses to detect
            // redirect loops.
            redirects = 0;
            if (url.endsWith("waiting_list")) {
                Timber.d("Entered waiting list");
            }

            // Each suffix is tested separately, so one URL logs at most the steps whose suffixes
            // it ends with; all logs carry the back-navigation flag.
            if (url.endsWith("edit")) {
                AnalyticsLog.logPurchaseEdit(
                    getApplicationContext(),
                    (int) eventId,
                    eventSource.toString(),
                    eventSourceWidgetName,
                    logFromBack);
            }

            if (url.endsWith("booking_questions")) {
                AnalyticsLog.logBookingQuestions(
                    BookingActivity.this.getApplicationContext(),
                    (int) eventId,
                    eventSource.toString(),
                    eventSourceWidgetName,
                    logFromBack);
            }
            if (url.endsWith("services")) {
                AnalyticsLog.logPurchaseServices(
                    getApplicationContext(),
                    (int) eventId,
                    eventSource.toString(),
                    eventSourceWidgetName,
                    logFromBack);
            }
            if (url.endsWith("payment")) {
                AnalyticsLog.logPurchasePayment(
                    getApplicationContext(),
                    (int) eventId,
                    eventSource.toString(),
                    eventSourceWidgetName,
                    logFromBack);
            }
            if (url.endsWith("addons")) {
                AnalyticsLog.logPurchaseAddons(
                    getApplicationContext(),
                    (int) eventId,
                    eventSource.toString(),
                    eventSourceWidgetName,
                    logFromBack);
            }

            // Reaching a checkout-flow page hides the loader that onPageStarted showed for the
            // domain.
            if (checkRemoteUrlMatch(url, "purch_fun_navigation")){
                isLoading.setValue(false);
            }

            // Cleared after the logs so only the first update after a back press is marked.
            logFromBack = false;
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older callback; it takes the same path as the request-based one except for the app
            // payment check.
            return handleUrl(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final String url = request.getUrl().toString();
            Timber.d("URL shouldOverrideUrlLoading: " + url);

            // Links for the app payment are always consumed: they open the installed app, or a
            // toast is shown and the WebView does not load them.
            if(checkRemoteUrlMatch(url, "purch_fun_pay_swish")) {
                if(isSwishInstalled(Utils.getApplicationContext())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    Utils.showToast(Utils.getApplicationContext(), "Could not locate Swish app. Please check if it is installed", true);
                    return true;
                }
            }

            return handleUrl(view, url);
        }

        /**
         * getPackageInfo throws NameNotFoundException for a package that is not installed, which
         * is mapped to false.
         */
        public boolean isSwishInstalled(Context context) {
            PackageManager pm = context.getPackageManager();
            try {
                pm.getPackageInfo("se.bankgirot.swish", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) { return false; }
        }

        /**
         * Returns false to let the WebView load the URL itself and true when it is handled here.
         * The finished page must load in the WebView so onPageFinished can read it, and the event
         * page also returns false after finishing the activity.
         */
        private boolean handleUrl(WebView view, String url) {
            if(isSocialPage(url)) {
                //we show the finished page as a native screen
                return false;
            } else if(isEventPage(url)) {
                setResult(RESULT_NO_TICKETS);
                finish();
                return false;
            }

            if(url.startsWith("billetto://")) {
                //this is hackish and only covers the current payment methods
                //we can have the current implementation and additionally check if the order has been added to our organizer (by checkOrderOnResume())

                // URL scheme to open the native app followed by its type and id, e.g.
                // billetto://s:123456
                String path = url.substring(11);
                // substring(11) strips the 11-character scheme prefix; a path "s:123456" then
                // yields orderId 123456 from the text after the last colon.
                if(path.startsWith("s")) {
                    //only for 's' we read the order id and show the ticket page
                    orderId = Long.parseLong(url.substring(url.lastIndexOf(":")+1));
                    showConfirmationPage(true);
                } else {
                    showConfirmationPage(false);
                }
                return true;
            }

            else if (checkRemoteUrlMatch(url, "purch_fun_pay_mobilepay")
                    || checkRemoteUrlMatch(url, "purch_fun_pay_quickpay")) {
                // Payment-host URLs open in an outside handler with NEW_TASK, and the method
                // returns true so the WebView does not also load them.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            //any other url is loaded in the webview
            else {

                // The counter counts URLs loaded manually by this client since the last committed
                // page. It is reset when a page commits or when it reaches 10. On the 10th load
                // the first language is dropped and the page is reloaded.
                if (++redirects >= 10) {
                    // With a counter at 9, the next manual load makes it 10, resets it, retries in
                    // the next language and lets the WebView handle this URL itself.
                    redirects = 0;
                    tooManyRedirects();
                    return false;
                } else {
                    view.loadUrl(url);
                }
            }
            return true;
        }

        private boolean isEventPage(String url) {
            return checkRemoteUrlMatch(url, "purch_fun_eventpage");
        }

        private boolean isSocialPage(String url) {
            return checkRemoteUrlMatch(url, "purch_fun_socialpage");
        }

        /**
         * Package-private counter shared by handleUrl and doUpdateVisitedHistory.
         */
        int redirects = 0;

        private void tooManyRedirects() {
            // With a cascade of a, b, c the retry loads with b, c; once it is empty a loop is no
            // longer retried.
            if (languageCascade.length > 0) {
                //use the next language in cascade
                languageCascade = Arrays.copyOfRange(languageCascade, 1, languageCascade.length);
                //try again (with next language)
                webView.loadUrl(localizedUrlToLoad());
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error); //Even if you decide to handle non-HTTP errors, make sure you call through to the super implementation for any that you don't.
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Two separate scripts read revenue and order id; each result reaches its callback as
            // a JSON string, so text values arrive quoted and missing ones as "null".
            if(isSocialPage(url)) {
                //When the page url changes from first to social, the checkout finished
                webView.evaluateJavascript("(function() { \n" +
                                "   for(key in window.dataLayer) {\n" +
                                "      var element = window.dataLayer[key];\n" +
                                "      if(element['event'] == \"event purchase\") {\n" +
                                "         return  element[\"ecommerce\"][\"purchase\"][\"actionField\"][\"revenue\"];\n" +
                                "      }\n" +
                                "   }\n" +
                                "})();",
                        revenue -> {
                            if (!revenue.equals("null")) {
                                try {
                                    // A quoted revenue such as "249.50" is unquoted and parsed to
                                    // 249.5; any failure keeps the previous value and currency.
                                    orderValue = Float.parseFloat(revenue.replace("\"", ""));
                                    orderCurrency = configRepo.getCurrentOrganization().getCurrency();
                                } catch (Exception e) {
                                    // revenue or currency not available, keep previous values
                                }
                            }
                        });

                webView.evaluateJavascript("(function() { return window.ORDER_ID; })();",
                        orderId -> {
                            try {
                                // A missing ORDER_ID arrives as "null" and fails parsing, so no
                                // confirmation is shown from this page.
                                BookingActivity.this.orderId = Long.parseLong(orderId.replace("\"", ""));
                                showConfirmationPage(true);
                            } catch (NumberFormatException e) {
                                // no valid order id on the page
                            }
                        });
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only domain pages show the loader; pages on other hosts leave it as it was.
            if(checkRemoteUrlMatch(url, "purch_fun_billettodomain")) {
                isLoading.setValue(true);
            }
        }
    }

//endregion
}
