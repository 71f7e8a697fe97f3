/*
 * Builds Firebase Analytics events for the app's user and organizer actions: logins, checkout
 * steps, ticket views and scans, onboarding choices, sharing, rating prompts and failures. Each
 * public method fills a Bundle with event-specific keys, often through getEventBundle or
 * addEventSizeToBundle, and passes it to logAnalyticsEvent. logAnalyticsEvent adds connectivity
 * and organization context and sends the bundle under the given event name. No state is kept
 * between calls; every call fetches the FirebaseAnalytics instance again from the Context, and a
 * null Context turns any call that reaches logAnalyticsEvent into a no-op. Category lists are
 * logged as one event per entry on a background dispatcher.
 */
package com.quaravex.tools;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.quaravex.controllers.activities.ScannerActivity;
import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.models.dataclasses.BTAuthKeyType;
import com.quaravex.models.dataclasses.LoginSource;
import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.UserRepo;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yuyakaido.android.cardstackview.Direction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public class AnalyticsLog {

    /**
     * Returns null for a null context so that callers can skip logging instead of failing inside
     * FirebaseAnalytics.getInstance.
     */
    private static FirebaseAnalytics analytics(Context context) {
        if(context == null)
            return null;
        else
            return FirebaseAnalytics.getInstance(context);
    }

    /**
     * Single exit point for every event in this class. It calls analytics(context) twice, once for
     * the null check and once to log, and both resolve from the same Context. The shared keys are
     * added only when params is non-null. A null params is still forwarded to logEvent without
     * them.
     */
    private static void logAnalyticsEvent(Context context, Bundle params, String name) {
        if(analytics(context) != null) {
            if(params != null){
                // Records whether the device was online when the event fired, so events sent later
                // can be told apart from those sent live.
                params.putBoolean("isConnected", NetworkHelper2.INSTANCE.isConnected());
                // Settings may not be initialised yet. In that case "settings_instance" = "null"
                // is written instead of the organization id, so the missing value can be seen in
                // the data.
                if(Settings.getInstance() != null) {
                    params.putInt("organization", Settings.getInstance().getOrganizationId());
                }else{
                    params.putString("settings_instance", "null");
                }
            }
            analytics(context).logEvent(name, params);
        }
    }

    public enum EventSource {
        frontpage, searchbar, filters, map, categories, boughtTicket, userProfile, organizerDashboard, playlist, externalLink, likes, eventMatch, eventMatchSuperlike, orderConfirmationSuggestion, eventPrePurchaseRecommendations, undefined
    }


    /**
     * Reuses the standard add_to_wishlist event and marks it with content_type "like", so likes go
     * through the wishlist funnel.
     */
    public static void logEventLiked(Context context, int eventId, String eventSource, String widgetName) {
        Bundle bundle = getEventBundle(eventId, eventSource, widgetName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "like");
        logAnalyticsEvent(context, bundle, FirebaseAnalytics.Event.ADD_TO_WISHLIST);
    }

    /**
     * Records a ticket sold at the box office. totalRevenue is a boxed Double that is unboxed when
     * passed to addEventSizeToBundle, so it must not be null. A negative total, inventory or sold
     * count is left out of the event.
     */
    public static void logBoxOfficePurchase(Context context, long eventId, String userId, String appUUID, BTAuthKeyType authKeyType, String authKeyValue, int inventorySize, int inventorySold, Double totalRevenue, int ticketPrice, String currencyCode) {
        Bundle params = new Bundle();

        // Auth tokens are replaced by the literal "key_hidden". Any other key type keeps its raw
        // value, so for AuthToken the bundle carries "key_hidden" and never the token.
        String authKeyValueCorrect = authKeyType == BTAuthKeyType.AuthToken ? "key_hidden" : authKeyValue;
        params.putString("eventId", String.valueOf(eventId));
        // String.valueOf on a null String reference gives the text "null", so these keys are
        // always present even when the input is missing.
        params.putString("userId", String.valueOf(userId));
        params.putString("terminal_id", String.valueOf(appUUID));
        params.putString("auth_key_value", String.valueOf(authKeyValueCorrect));

        // The price is stored twice: as text for custom reports and, widened from int to double,
        // under the standard value parameter that pairs with currency.
        params.putString("price_string", String.valueOf(ticketPrice));
        params.putDouble(FirebaseAnalytics.Param.VALUE, ticketPrice);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);

        // addEventSizeToBundle fills the same bundle and returns it. Assigning the result back is
        // only for readability.
        params = addEventSizeToBundle(params, inventorySize, inventorySold, totalRevenue);

        logAnalyticsEvent(context, params, "boxoffice_sale");
    }

    /**
     * Takes the event id as a String, so it uses the String overload of getEventBundle directly.
     */
    public static void logEventWasOpened(Context context, String id, String type, String widgetName){
        Bundle parameters = getEventBundle(id, type, widgetName);
        logAnalyticsEvent(context, parameters, "event_view_open");
    }

    public static void logStartPurchase(Context context, int id, String type, String widgetName) {
        Bundle parameters = getEventBundle(id, type, widgetName);
        logAnalyticsEvent(context, parameters, FirebaseAnalytics.Event.BEGIN_CHECKOUT);
    }

    /**
     * The checkout step methods below differ only in event name. Each stores the back flag as the
     * text "true" or "false" under isFromBack, to separate forward steps from returns.
     */
    public static void logPurchaseEdit(Context context, int id, String type, String widgetName, boolean back) {
        Bundle parameters = getEventBundle(id, type, widgetName);
        parameters.putString("isFromBack", String.valueOf(back));
        logAnalyticsEvent(context, parameters, "checkout_edit");
    }

    public static void logBookingQuestions(Context context, int id, String type, String widgetName, boolean back) {
        Bundle parameters = getEventBundle(id, type, widgetName);
        parameters.putString("isFromBack", String.valueOf(back));
        logAnalyticsEvent(context, parameters, "checkout_booking_q");
    }

    public static void logPurchaseServices(Context context, int id, String type, String widgetName, boolean back) {
        Bundle parameters = getEventBundle(id, type, widgetName);
        parameters.putString("isFromBack", String.valueOf(back));
        logAnalyticsEvent(context, parameters, "checkout_serv");
    }

    public static void logPurchasePayment(Context context, int id, String type, String widgetName, boolean back) {
        Bundle parameters = getEventBundle(id, type, widgetName);
        parameters.putString("isFromBack", String.valueOf(back));
        logAnalyticsEvent(context, parameters, "checkout_pay");
    }

    /**
     * The same bundle is logged under two standard names, purchase and ecommerce_purchase. The
     * second pass through logAnalyticsEvent writes isConnected and organization again, overwriting
     * the same keys with current values.
     */
    public static void logPurchase(Context context, int id, double price, String currency, String type, String widgetName) {
        Bundle parameters = getEventBundle(id, type, widgetName);
        parameters.putDouble("price", price);
        parameters.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        logAnalyticsEvent(context, parameters, FirebaseAnalytics.Event.PURCHASE);
        logAnalyticsEvent(context, parameters, FirebaseAnalytics.Event.ECOMMERCE_PURCHASE);
    }

    public static void logPurchaseAddons(Context context, int id, String type, String widgetName, boolean back) {
        Bundle parameters = getEventBundle(id, type, widgetName);
        parameters.putString("isFromBack", String.valueOf(back));
        logAnalyticsEvent(context, parameters, "checkout_addons");
    }

    /**
     * Converts the event's start and end dates into a coarse EventStartOffset bucket, then
     * delegates to the private overload.
     */
    public static void logTicketOpened(Context context, String id, Date startsAt, Date endsAt) {
        EventStartOffset offset = dateToOffset(startsAt, endsAt);
        logTicketOpened(context, id, offset);
    }

    private static void logTicketOpened(Context context, String eventId, EventStartOffset offset) {
        Bundle parameters = new Bundle();
        parameters.putString("eventId", String.valueOf(eventId));
        // String.valueOf on the enum gives its constant name, for example "same_day". dateToOffset
        // never returns null, so "null" cannot appear here.
        parameters.putString("event_start_offset", String.valueOf(offset));
        logAnalyticsEvent(context, parameters, "ticket_shown");
    }

    /**
     * Uses the same offset bucketing as logTicketOpened but builds the bundle inline and logs
     * under ticket_transfer.
     */
    public static void logTicketTransfer(Context context, String id, Date startsAt, Date endsAt) {
        EventStartOffset offset = dateToOffset(startsAt, endsAt);
        Bundle parameters = new Bundle();
        parameters.putString("eventId", String.valueOf(id));
        parameters.putString("event_start_offset", String.valueOf(offset));
        logAnalyticsEvent(context, parameters, "ticket_transfer");
    }
    /**
     * The organization goes under the "type" key and the query under "location". Readers of the
     * data must use these key names, not the parameter names.
     */
    public static void logSearch(Context context, String userId, String organization, String query, ArrayList<String> categories, int priceClass) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);
        parameters.putString("type", organization);
        parameters.putString("location", query);
        parameters.putString("priceClass", String.valueOf(priceClass));

        logAnalyticsEvent(context, parameters, "event_search");
        // Categories are sent as separate events after the search event. They are dispatched
        // asynchronously, so they may arrive after later events.
        logCategories(context, categories, CategorySources.eventsearch_cat);
    }

    public static void logWelcomeViewShown(Context context) {
        Bundle parameters = new Bundle();

        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Welcome View Shown");
        logAnalyticsEvent(context, parameters, "welcome_view_shown");
    }

    public static void logAppMainViewStarted(Context context) {
        logAnalyticsEvent(context, new Bundle(), "member_frontpage_opened");
    }

    public static void logAlgoliaInitFailed(Context context) {
        Bundle parameters = new Bundle();

        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Algolia Client Initialization Failed");
        logAnalyticsEvent(context, parameters, "login_flow_completed");
    }

    /**
     * userRepo must be non-null. A user id that Utils.isSomething rejects is reported as
     * "Unknown", so the key is always set.
     */
    public static void logSavedLogin(Context context, UserRepo userRepo, boolean asOrganizer) {
        String safeUserId = userRepo.getStringUserId();

        if (!Utils.isSomething(userRepo.getStringUserId()))
            safeUserId = "Unknown";

        Bundle parameters = new Bundle();

        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Saved Login");
        parameters.putString("userId", safeUserId);
        parameters.putString("isOrganiser", asOrganizer ? "Yes" : "No");
        logAnalyticsEvent(context, parameters, "login_saved");
    }
    
    /**
     * Both provider and source are lowercased, so the values are case-insensitive in reports. The
     * user id falls back to "Unknown" as in logSavedLogin.
     */
    public static void logLogin(Context context, UserRepo userRepo, LoginProviderType providerType, LoginSource source, boolean asOrganizer) {
        String safeUserId = userRepo.getStringUserId();

        if (!Utils.isSomething(userRepo.getStringUserId()))
            safeUserId = "Unknown";

        Bundle parameters = new Bundle();
        parameters.putString("authProvider", providerType.getParamName().toLowerCase());
        parameters.putString("authSource", source.name().toLowerCase());
        parameters.putString("userId", safeUserId);
        parameters.putString("isOrganiser", asOrganizer ? "Yes" : "No");

        logAnalyticsEvent(context, parameters, FirebaseAnalytics.Event.LOGIN);
    }

    public static void logFailedLogin(Context context) {
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Failed to login user after successful account registration");
        logAnalyticsEvent(context, parameters, "login_failed_login");
    }

    /**
     * The fixed item name is a default. A non-null body replaces it under the same key, so the
     * event carries only one of the two.
     */
    public static void logFailedGetLatLng(Context context, String body) {
        Bundle parameters = new Bundle();
        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Failure when retrieving from SparseLocationAPI");
        if(body != null){
            parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, body);
        }
        logAnalyticsEvent(context, parameters, "log_failed_get_latlng");
    }

    /**
     * With a null body the event has no item name at all, only the city size as text.
     */
    public static void logSetCitySplashImageFailed(Context context, String body, int size) {
        Bundle parameters = new Bundle();
        if(body != null){
            parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, body);
        }
        parameters.putString("citySize", String.valueOf(size));

        logAnalyticsEvent(context, parameters, "log_fail_set_city_splash_img");
    }

    public static void logFailedNetworkMonitorRegister(Context context) {
        logAnalyticsEvent(context, new Bundle(), "fail_reg_network_monitor");
    }

    /**
     * The organiser key is sent unmasked under auth_key_value, unlike the scanner events, which
     * mask auth tokens.
     */
    public static void logEnteredOrgKey(Context context, String orgKey) {
        Bundle parameters = new Bundle();

        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Logged With Organiser Key");
        parameters.putString("auth_key_value", orgKey);
        logAnalyticsEvent(context, parameters, "login_with_orgkey");
    }

    public static void logEventCreator(Context context, String userId, String organization, boolean backpress) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);
        parameters.putString("url", organization);
        // String.valueOf(boolean) already returns lowercase text, so toLowerCase leaves "true" or
        // "false" unchanged.
        parameters.putString("fromBack", String.valueOf(backpress).toLowerCase());
        logAnalyticsEvent(context, parameters, "event_creator");
    }

    /**
     * Revenue, total and sold are added through addEventSizeToBundle, so negative values are
     * omitted and revenue is rounded to a whole number.
     */
    public static void logEventEditing(Context context, String eventId, String userId, String organization, double revenue, int ticketsTotal, int ticketsSold, boolean backpress) {
        Bundle parameters = new Bundle();
        parameters.putString("eventId", eventId);
        parameters.putString("userId", userId);
        parameters.putString("url", organization);
        parameters.putString("fromBack", String.valueOf(backpress));

        parameters = addEventSizeToBundle(parameters, ticketsTotal, ticketsSold, revenue);

        logAnalyticsEvent(context, parameters, "event_editor");
    }

    public static void logUnsupportedEncodingException(Context context, String base, String cause) {
        Bundle parameters = new Bundle();

        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Unsuported Encoding Exception");
        parameters.putString("cause", cause);
        parameters.putString("base", base);

        logAnalyticsEvent(context, parameters, "unsupported_encoding");
    }

    public static void logSignUp(Context context, LoginProviderType providerType, LoginSource source, boolean asOrganizer) {
        Bundle parameters = new Bundle();

        parameters.putString("authProvider", providerType.getParamName().toLowerCase());
        parameters.putString("authSource", source.name().toLowerCase());
        parameters.putString("isOrganiser", asOrganizer ? "Yes" : "No");
        logAnalyticsEvent(context, parameters, FirebaseAnalytics.Event.SIGN_UP);
    }


    public enum ShareMethod {
        messenger, whatsapp, sms, other
    }

    /**
     * The share method enum is stored by its constant name, for example "whatsapp", as the content
     * type. widget_name is added only when Utils.isSomething accepts it.
     */
    public static void logShare(Context context, ShareMethod method, String eventId, String widgetName) {
        Bundle parameters = new Bundle();

        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Shared Event");
        parameters.putString(FirebaseAnalytics.Param.CONTENT_TYPE, String.valueOf(method));
        parameters.putString("eventId", eventId);

        if (Utils.isSomething(widgetName)) {
            parameters.putString("widget_name", widgetName);
        }

        logAnalyticsEvent(context, parameters, FirebaseAnalytics.Event.SHARE);
    }

    public enum AskRateResult {
        yes_yes, yes_later, yes_no, no_yes, no_no
    }

    /**
     * The result is stored by constant name, for example "yes_later". The rule source goes through
     * String.valueOf, so a null source is sent as "null".
     */
    public static void logAskedRateApp(Context context, AskRateResult result, RateRequestManager.Rule source) {
        Bundle parameters = new Bundle();

        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Asked To Rate");
        parameters.putString(FirebaseAnalytics.Param.CONTENT_TYPE, String.valueOf(result));
        parameters.putString("source", String.valueOf(source));
        logAnalyticsEvent(context, parameters, "asked_rate");
    }

    public enum AskRateTrustpilotResult {
        asked_yes, asked_no, tapped_from_menu
    }

    public static void logAskedRateTrustPilot(Context context, AskRateTrustpilotResult result, RateRequestManager.Rule source) {
        Bundle parameters = new Bundle();

        parameters.putString(FirebaseAnalytics.Param.ITEM_NAME, "Asked To Rate Trustpilot");
        parameters.putString(FirebaseAnalytics.Param.CONTENT_TYPE, String.valueOf(result));
        parameters.putString("source", String.valueOf(source));
        logAnalyticsEvent(context, parameters, "asked_rate_trustpilot");
    }

    /**
     * swipe must be non-null. Its constant name is lowercased before storing, so the direction
     * values are all lowercase.
     */
    public static void logSwipe(Context context, String eventId, Direction swipe){
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.CONTENT, swipe.name().toLowerCase());
        bundle.putString("eventId", eventId);
        logAnalyticsEvent(context, bundle, "eventMatch_swipe");
    }

    public static void logEventMatchEventOpen(Context context, String eventId){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Event Match Event Open");
        bundle.putString("eventId", eventId);
        logAnalyticsEvent(context, bundle, "eventMatch_event_open");
    }

    public static void logEventMatchPageOpen(Context context){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Event Match Page Open");
        logAnalyticsEvent(context, bundle, "eventMatch_page_open");
    }

    /**
     * Generic diagnostic event that reports one variable's value as text, keyed by class and
     * variable name.
     */
    public static void logVariableValue(Context context, String className, String variableName, String variableValue){
        Bundle bundle = new Bundle();
        bundle.putString("class", className);
        bundle.putString("variable", variableName);
        bundle.putString("value", variableValue);
        logAnalyticsEvent(context, bundle, "var_value");
    }

    public static void logNullReference(Context context, String className, String variableName){
        Bundle bundle = new Bundle();
        bundle.putString("class", className);
        bundle.putString("variable", variableName);
        logAnalyticsEvent(context, bundle, "nullref_var");
    }

    /**
     * Same filtering as addEventSizeToBundle, but revenue is stored under "ticketsRevenue" instead
     * of "totalRevenue". Queries must use the matching key for ba_enabled and ba_disabled. For
     * example, 12.6 is stored as "13" and -1 is omitted.
     */
    public static void logEnabledBA(Context context, Long ID, String evenstatus, int ticketSales, int inventorySize, double totalRevenue){
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("userId", evenstatus);

        // Only values that are known are added; negative means unavailable
        if(totalRevenue >= 0) {
            bundle.putString("ticketsRevenue", String.valueOf((int) Math.round(totalRevenue)));
        }
        if(inventorySize >= 0) {
            bundle.putString("ticketsTotal", String.valueOf(inventorySize));
        }
        if(ticketSales >= 0) {
            bundle.putString("ticketsSold", String.valueOf(ticketSales));
        }
        logAnalyticsEvent(context, bundle, "ba_enabled");
    }

    /**
     * Uses the shared helper, so revenue lands under "totalRevenue".
     */
    public static void logDisabledBA(Context context, Long ID, String evenstatus, int ticketSales, int inventorySize, double totalRevenue){
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("userId", evenstatus);

        bundle = addEventSizeToBundle(bundle, inventorySize, ticketSales, totalRevenue);

        logAnalyticsEvent(context, bundle, "ba_disabled");
    }

    /**
     * Stores the failure text as the value of a variable named "throwable", matching the layout of
     * var_value events.
     */
    public static void logToggleFailedBA(Context context, String throwable, Long ID, String evenstatus){
        Bundle bundle = new Bundle();
        bundle.putString("variable", "throwable");
        bundle.putString("value", throwable);
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("userId", evenstatus);
        logAnalyticsEvent(context, bundle, "ba_toggle_failed");
    }

    /**
     * The tooltip and prompt methods below differ only in event name and all carry the same two
     * keys. A null ID is sent as the text "null".
     */
    public static void logTooltipBA(Context context, Long ID, String evenstatus){
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("userId", evenstatus);
        logAnalyticsEvent(context, bundle, "ba_tooltip");
    }

    public static void logTooltipLearnBA(Context context, Long ID, String evenstatus){
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("userId", evenstatus);
        logAnalyticsEvent(context, bundle, "ba_tooltip_learned");
    }

    public static void logPromptOpenedBA(Context context, Long ID, String evenstatus){
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("userId", evenstatus);
        logAnalyticsEvent(context, bundle, "ba_prompt_opened");
    }

    public static void logPromptLearnedBA(Context context, Long ID, String evenstatus){
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("userId", evenstatus);
        logAnalyticsEvent(context, bundle, "ba_prompt_learned");
    }

    public static void logPromptAdsKeptBA(Context context, Long ID, String evenstatus){
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("userId", evenstatus);
        logAnalyticsEvent(context, bundle, "ba_prompt_keptads");
    }

    /**
     * As in logBoxOfficePurchase, an AuthToken key is masked as "key_hidden" before it is written.
     */
    public static void logEmergencyModeEnabled(Context context, Long ID, String appUUID, BTAuthKeyType authKeyType, String authKeyValue){
        String key = authKeyType == BTAuthKeyType.AuthToken ? "key_hidden" : authKeyValue;

        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("terminal_id", appUUID);
        bundle.putString("auth_key_value", key);
        logAnalyticsEvent(context, bundle, "emergency_mode_enabled");
    }

    public static void logEmergencyModeDisabled(Context context, Long ID, String appUUID, BTAuthKeyType authKeyType, String authKeyValue){
        String key = authKeyType == BTAuthKeyType.AuthToken ? "key_hidden" : authKeyValue;

        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("terminal_id", appUUID);
        bundle.putString("auth_key_value", key);
        logAnalyticsEvent(context, bundle, "emergency_mode_disabled");
    }

    public static void logEmergencyTicketScanned(Context context, Long ID, String barcode, String appUUID, BTAuthKeyType authKeyType, String authKeyValue){
        String key = authKeyType == BTAuthKeyType.AuthToken ? "key_hidden" : authKeyValue;

        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("barcode", barcode);
        bundle.putString("terminal_id", appUUID);
        bundle.putString("auth_key_value", key);
        logAnalyticsEvent(context, bundle, "emergency_mode_ticket_scanned");
    }

    /**
     * scanChannel must be non-null because name() is called on it. Event size is added only when
     * totalStats is present. Currency is added only in that case too, and only when non-null.
     */
    public static void logFailTicketScan(Context context, Long ID, String barcode, String appUUID, ScannerActivity.ScanChannel scanChannel, String message, String currencyCode, EventStatsCellData.BTTotalStats totalStats, String authKeyValue, BTAuthKeyType authKeyType) {
        String authKeyValueCorrect = authKeyType == BTAuthKeyType.AuthToken ? "key_hidden" : authKeyValue;
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("barcode", barcode);
        bundle.putString("terminal_id", appUUID);
        bundle.putString("auth_key_value", authKeyValueCorrect);
        bundle.putString("scan_channel", scanChannel.name());
        bundle.putString("scan_ticket_fail", message);

        if(totalStats != null) {
            int delivered = totalStats.total_tickets_delivered;
            int limit = totalStats.total_tickets_count;
            // Revenue is estimated as average price times total ticket count, not actual sales.
            // For example, 150.0 × 200 gives 30000.0, which is stored as "30000".
            double revenue = totalStats.average_ticket_price * limit;

            bundle = addEventSizeToBundle(bundle, limit, delivered, revenue);

            if(currencyCode != null)
                bundle.putString("currency", currencyCode);
        }
        logAnalyticsEvent(context, bundle, "scan_ticket_failed");
    }

    /**
     * Mirrors logFailTicketScan but stores the message under "scan_ticket" and logs scan_ticket.
     * The same masking and totalStats rules apply.
     */
    public static void logTicketScan(Context context, Long ID, String barcode, String appUUID, BTAuthKeyType authKeyType, String authKeyValue, String currencyCode, EventStatsCellData.BTTotalStats totalStats, ScannerActivity.ScanChannel scanChannel, String message) {
        String authKeyValueCorrect = authKeyType == BTAuthKeyType.AuthToken ? "key_hidden" : authKeyValue;
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(ID));
        bundle.putString("barcode", barcode);
        bundle.putString("terminal_id", appUUID);
        bundle.putString("auth_key_value", authKeyValueCorrect);
        bundle.putString("scan_channel", scanChannel.name());
        bundle.putString("scan_ticket", message);

        if(totalStats != null) {
            int delivered = totalStats.total_tickets_delivered;
            int limit = totalStats.total_tickets_count;
            double revenue = totalStats.average_ticket_price * limit;

            bundle = addEventSizeToBundle(bundle, limit, delivered, revenue);

            if(currencyCode != null)
                bundle.putString("currency", currencyCode);
        }
        logAnalyticsEvent(context, bundle, "scan_ticket");
    }

    /**
     * totalRevenue is unboxed into the helper's double parameter, so a null value throws before
     * anything is logged.
     */
    public static void logOrgEventDetailsViewed(Context context, Long eventId, int inventorySold, int inventorySize, Double totalRevenue) {
        Bundle bundle = new Bundle();
        bundle.putString("eventId", String.valueOf(eventId));
        bundle = addEventSizeToBundle(bundle, inventorySize, inventorySold, totalRevenue);
        logAnalyticsEvent(context, bundle, "org_event_detail_viewed");
    }

    /**
     * Kept as an empty method, so calling it logs nothing.
     */
    @Deprecated
    public static void logOnboardingSignInComplete(Context context){
    }

    /**
     * Empty like logOnboardingSignInComplete, so calling it logs nothing.
     */
    @Deprecated
    public static void logOnboardingSignupComplete(Context context){
    }

    public static void logOnboardingStarted(Context context){
        logAnalyticsEvent(context, new Bundle(), "onboarding_started");
    }

    /**
     * The onboarding step methods below store the chosen value as text under "content", with one
     * event name per step.
     */
    public static void logOnboardingUserTypeComplete(Context context, String result){
        Bundle bundle = new Bundle();
        bundle.putString("content", result);
        logAnalyticsEvent(context, bundle, "onboarding_usertype");
    }

    public static void logOnboardingChooseCityComplete(Context context, String result){
        Bundle bundle = new Bundle();
        bundle.putString("content", result);
        logAnalyticsEvent(context, bundle, "onboarding_city");
    }

    public static void logOnboardingChooseCountryComplete(Context context, String result){
        Bundle bundle = new Bundle();
        bundle.putString("content", result);
        logAnalyticsEvent(context, bundle, "onboarding_country");
    }

    /**
     * Logs one onboarding_category event that carries only the shared context keys, then one
     * categories event per chosen entry.
     */
    public static void logOnboardingChooseCategoryComplete(Context context, List<String> result){
        logAnalyticsEvent(context, new Bundle(), "onboarding_category");
        logCategories(context, result, CategorySources.onboarding_cat);
    }

    /**
     * Same pattern as the category step, tagged with the onboarding_subcat source. The array built
     * from the list is not passed on.
     */
    public static void logOnboardingChooseSubcatComplete(Context context, List<String> result){
        logAnalyticsEvent(context, new Bundle(), "onboarding_subcat");
        result.toArray(new String[result.size()]);
        logCategories(context, result, CategorySources.onboarding_subcat);
    }

    // Logs one "categories" event per entry, off the main thread
    public static void logCategories(Context context, List<String> categories, CategorySources source){
        // Null or empty lists return before anything is scheduled, so no work is dispatched.
        if(categories == null || categories.size() < 1)
            return;
        // subs refers to the caller's list itself, not a copy. It is read when the background task
        // runs.
        final List<String> subs = categories;
        // The lambda returns Unit.INSTANCE because the executor takes a Kotlin function type that
        // must return a value.
        CoroutineExecutor.INSTANCE.executeOnIoDispatch(() -> {

            // Each entry becomes its own event, so duplicate entries are logged twice. Each one
            // also passes through logAnalyticsEvent with the captured context.
            for(String val : subs){
                Bundle bundle = new Bundle();
                bundle.putString("content", val);
                bundle.putString("category_source", source.name());
                logAnalyticsEvent(context, bundle, "categories");
            }
            return Unit.INSTANCE;
        });
    }

    public static void logNoCountryOrgInfoMap(Context context, int countryId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CountryNoOrgInfoId");
        bundle.putInt("country_id", countryId);
        logAnalyticsEvent(context, bundle, "missing_init_country");
    }

    /**
     * Records which inputs were missing. A null list shows as "null" and a present list as its
     * size. Coordinates are written as doubles only when latLng is non-null.
     */
    public static void logFailedInitCountryCode(Context context, List<Address> addresses, LatLng latLng) {
        Bundle bundle = new Bundle();
        if(addresses == null)
            bundle.putString("addresses", "null");
        else
            bundle.putInt("addresses_size", addresses.size());

        if(latLng == null) {
            bundle.putString("LatLng", "null");
        }else{
            bundle.putDouble("Longitude", latLng.longitude);
            bundle.putDouble("Latitude", latLng.latitude);
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Init Country Code Failed");
        logAnalyticsEvent(context, bundle, "init_country_code_failed");
    }

    /**
     * The trailing comma after the last constant is valid Java and adds no constant.
     */
    public enum CategorySources{
        onboarding_subcat, onboarding_cat, eventsearch_cat,
    }

    /**
     * Writes into the passed bundle and returns the same object. A negative value means unknown
     * and its key is omitted. Revenue is rounded with Math.round and narrowed to int, so 99.5
     * becomes "100" and 99.4 becomes "99".
     */
    private static Bundle addEventSizeToBundle(Bundle bundle, int numberOfInventory, int inventorySold, double totalRevenue){
        if(totalRevenue >= 0) {
            bundle.putString("totalRevenue", String.valueOf((int) Math.round(totalRevenue)));
        }
        if(numberOfInventory >= 0) {
            bundle.putString("ticketsTotal", String.valueOf(numberOfInventory));
        }
        if(inventorySold >= 0) {
            bundle.putString("ticketsSold", String.valueOf(inventorySold));
        }
        return bundle;
    }

    /**
     * context must be non-null here, because toString is called on it before logAnalyticsEvent
     * could skip a null context.
     */
    public static void logCurrentFragmentContext(Context context, String fmt) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Fragment Hosted In Context");
        bundle.putString("Context", context.toString());
        bundle.putString("fragment", fmt);
        logAnalyticsEvent(context, bundle, "fragment_context");
    }

    /**
     * Buckets for when a ticket is viewed relative to its event. dateToOffset selects the value.
     */
    enum EventStartOffset {
        days_before, same_day, a_hour_before, during_the_event, after_the_event
    }

    /**
     * A missing start or end falls back to days_before. Going by the checks, Utils.timeSinceNow is
     * read as milliseconds until the date, negative once it has passed. For example, a start 30
     * minutes away gives a_hour_before, one 3 hours away later today gives same_day, and one
     * tomorrow gives days_before.
     */
    private static EventStartOffset dateToOffset(Date startsAt, Date endsAt){
        if(startsAt == null || endsAt == null) return EventStartOffset.days_before;
        long cStart = Utils.timeSinceNow(startsAt);
        // Event has started
        if(cStart < 0){
            // The end is checked only after the start has passed. A past end gives after_the_event
            // and a future end gives during_the_event.
            long cEnd = Utils.timeSinceNow(endsAt);
            // Event has ended
            if(cEnd < 0) return EventStartOffset.after_the_event;
            else return EventStartOffset.during_the_event;
        }else{
            // Starts within the next hour
            if(cStart < DateUtils.HOUR_IN_MILLIS){
                return EventStartOffset.a_hour_before;
            }

            // DateUtils.isToday compares against the device's current calendar day, so a start
            // within the hour is caught by the check above first.
            if(DateUtils.isToday(startsAt.getTime())){
                return EventStartOffset.same_day;
            }
            return EventStartOffset.days_before;
        }
    }

    /**
     * Converts an int id to text, so both overloads write eventId as a String.
     */
    private static Bundle getEventBundle(int id, String eventSourceType, String widgetName) {
        return getEventBundle(String.valueOf(id), eventSourceType, widgetName);
    }

    /**
     * eventId and event_source are always written, even when null. widget_name is added only when
     * Utils.isSomething accepts it.
     */
    private static Bundle getEventBundle(String id, String eventSourceType, String widgetName) {
        Bundle bundle = new Bundle();
        bundle.putString("eventId", id);
        bundle.putString("event_source", eventSourceType);

        if(Utils.isSomething(widgetName))
            bundle.putString("widget_name", widgetName);

        return bundle;
    }

    public enum LoginMethod {
        billetto, billettoAfterCreation, facebook, google;

        /**
         * Maps Facebook and Google to their constants. Every other provider keeps the first
         * constant as the default. A null provider makes the switch throw NullPointerException.
         */
        public static LoginMethod fromProvider(LoginProviderType direct_provider) {
            LoginMethod loginMethod = LoginMethod.billetto;

            switch (direct_provider){
                case Facebook:
                    loginMethod = facebook;
                    break;
                case Google:
                    loginMethod = google;
                    break;
            }

            return loginMethod;
        }
    }

}
