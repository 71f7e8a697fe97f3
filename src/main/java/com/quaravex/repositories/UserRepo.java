/*
 * Keeps the signed-in user's session and data in the local Realm database and forwards user-scoped
 * requests to ApiV2Manager, attaching the stored v2 token. A login (email, provider or token
 * check) yields an AuthTokenV2; the login paths then fetch the profile with getMe, store User and
 * token together through saveUser and put the token string in Settings. A session counts as logged
 * in only while both a User row and an AuthTokenV2 row exist, and getAuthTokenV2Token returns null
 * otherwise, so network calls made while logged out carry a null token. Local edits (likes,
 * playlist contents) and their remote calls are separate methods that callers pair themselves.
 * logoutEmployee and logoutUser delete stored rows, and the full logout also clears WebView
 * storage and resets GetStreamManager.
 */
package com.quaravex.repositories;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.core.util.Pair;

import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.controllers.tools.Callback;
import com.quaravex.helpers.AttendeeResult;
import com.quaravex.models.dataclasses.SparseLocationIPAPI;
import com.quaravex.models.v1.Attendee;
import com.quaravex.models.v1.Conversation;
import com.quaravex.models.v1.ConversationParticipant;
import com.quaravex.models.v1.Employee;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.EventInterface;
import com.quaravex.models.v1.FeedItem;
import com.quaravex.models.v1.Location;
import com.quaravex.models.v1.Message;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v1.Organizer;
import com.quaravex.models.v1.SearchEvent;
import com.quaravex.models.v1.Ticket;
import com.quaravex.models.v1.User;
import com.quaravex.models.v2.AuthTokenV2;
import com.quaravex.models.v2.BoughtTicketEventV2;
import com.quaravex.models.v2.BoughtTicketV2;
import com.quaravex.models.v2.BoxOfficeOrder;
import com.quaravex.models.v2.BoxOfficeTicket;
import com.quaravex.models.v2.EmergencyScanTicket;
import com.quaravex.models.v2.ListEvent;
import com.quaravex.models.v2.PlayList;
import com.quaravex.models.v2.SaveEventsTask;
import com.quaravex.models.v2.ScanEvent;
import com.quaravex.models.v2.ScanEventTerminals;
import com.quaravex.models.v2.ScanTicket;
import com.quaravex.models.v2.ScanTicketHolder;
import com.quaravex.models.v2.ScanTicketHolderTicketType;
import com.quaravex.models.v2.TicketBuyerOrderV2;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.network.ApiV2Manager;
import com.quaravex.network.HttpHelper;
import com.quaravex.network.getstream.GetStreamManager;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.interfaces.UserRepoInterface;
import com.quaravex.tools.JSONResponse;
import com.quaravex.tools.Utils;
import com.quaravex.tools.clerkio.AlgoliaManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UserRepo extends BaseRepository implements UserRepoInterface {

    /**
     * Each constructor call overwrites this field, so getLastRepo returns the most recently built
     * instance, or null before any instance exists.
     */
    private static UserRepo lastRepoUsage = null;
    /**
     * Google's OAuth2 token endpoint, the target of the form POST in getGoogleAccessToken; it is a
     * public, non-final static, so other code can reassign it before the call.
     */
    public static String GOOGLE_TOKEN_URL = "https://www.googleapis.com/oauth2/v3/token";

    /**
     * Registers the new instance as the one getLastRepo hands out.
     */
    public UserRepo(ApiV2Manager apiV2Manager) {
        super(apiV2Manager);
        lastRepoUsage = this;
    }

    public static UserRepo getLastRepo() {
        return lastRepoUsage;
    }

    /**
     * A User row alone, or an AuthTokenV2 row alone, counts as logged out; both tables must be
     * non-empty. getAuthTokenV2Token relies on this check, so it returns null whenever either row
     * is missing.
     */
    public boolean isLoggedIn() {
        Realm db = Realm.getDefaultInstance();
        RealmResults<User> users = db.allObjects(User.class);
        RealmResults<AuthTokenV2> authTokenV2s = db.allObjects(AuthTokenV2.class);
        return users.size() > 0 && authTokenV2s.size() > 0;
    }

    /**
     * True for a full member login or for the anonymous flag kept in Settings.
     */
    public boolean isMemberOrAnonLoggedIn() {
        return isLoggedIn() || isAnonymousLoggedIn();
    }

    /**
     * The Settings flag is read only when no full login exists. A leftover anonymous flag
     * therefore reports false once a User and token are stored, so the two states never both
     * report true.
     */
    public boolean isAnonymousLoggedIn() {
        if (isLoggedIn()) {
            return false;
        }
        return Settings.getInstance().isAnonLoggedIn();
    }

    /**
     * Writes straight through to Settings and does not look at the Realm login state.
     * isAnonymousLoggedIn still returns false while a full login exists.
     */
    public void setAnonymousLoggedIn(boolean isAnon, Context context) {
        Settings.getInstance(context).setAnonLoggedIn(isAnon, context);
    }
    /**
     * When several User rows exist, the first in query order is returned. Every "current user"
     * lookup in this class goes through here, so they all resolve to the same row.
     */
    public User getLoggedInUser() {

        Realm db = Realm.getDefaultInstance();
        RealmResults<User> users = db.allObjects(User.class);
        return users.size() > 0 ? users.first() : null;
    }
    /**
     * Like getLoggedInUser, this picks the first AuthTokenV2 row. Callers outside this class reach
     * it only through getAuthTokenV2Token, which also requires a stored User.
     */
    private AuthTokenV2 getAuthTokenV2() {
        Realm db = Realm.getDefaultInstance();
        RealmResults<AuthTokenV2> tokens = db.allObjects(AuthTokenV2.class);
        return tokens.size() > 0 ? tokens.first() : null;
    }

    /**
     * Sets the name on the first stored User inside a lazy Realm transaction, then upserts the
     * whole result set. With no User row, the empty results are still passed to
     * copyToRealmOrUpdate and nothing is changed.
     */
    public void setTerminalName(final String terminalName) {
        Utils.doLazyRealmTransaction(db -> {
            RealmResults<User> me = db.where(User.class).findAll();
            if (me.size() > 0) {
                User u = me.first();
                u.setTerminalName(terminalName);
            }
            db.copyToRealmOrUpdate(me);
        });
    }

    /**
     * Same pattern as setTerminalName, applied to the first Employee row. That row is the one
     * loginUsingOrganizerKey writes with local id 1.
     */
    public void setEmployeeTerminalName(final String terminalName) {
        Utils.doLazyRealmTransaction(db -> {
            RealmResults<Employee> me = db.where(Employee.class).findAll();
            if (me.size() > 0) {
                Employee e = me.first();
                e.setTerminalName(terminalName);
            }
            db.copyToRealmOrUpdate(me);
        });
    }

    /**
     * orderId is compared as a string here, which is why getFirstTicketOnOrderId converts its int
     * argument with String.valueOf before running the same query.
     */
    public List<BoughtTicketV2> getTicketsFromOrderId(String orderid)
    {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<BoughtTicketV2> tickets = mRealm.where(BoughtTicketV2.class).equalTo("orderId", orderid).findAll();
        return tickets;
    }
    /**
     * Returns a live RealmResults, so its contents follow later writes to BoughtTicketV2, such as
     * the deletions made after transferTickets.
     */
    public RealmResults<BoughtTicketV2> getTicketsFromEventId(Long eventId)
    {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<BoughtTicketV2> tickets = mRealm.where(BoughtTicketV2.class).equalTo("eventId", eventId).findAll();
        return tickets;
    }
    /**
     * Same live-query behaviour as getTicketsFromEventId, applied to TicketBuyerOrderV2 rows
     * matched by eventId.
     */
    public RealmResults<TicketBuyerOrderV2> getOrdersFromEventId(Long eventId)
    {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<TicketBuyerOrderV2> orders = mRealm.where(TicketBuyerOrderV2.class).equalTo("eventId", eventId).findAll();
        return orders;
    }
    /**
     * Returns every stored bought ticket with no filter; logoutUser clears this table.
     */
    public RealmResults<BoughtTicketV2> getTicketsFromRealm() {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(BoughtTicketV2.class).findAll();
    }
    public RealmResults<BoughtTicketEventV2> getBoughtEventsFromRealm() {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(BoughtTicketEventV2.class).findAll();
    }

    /**
     * Null when no User is stored. unLikeStoredEvent unboxes this value into a long, so it needs a
     * logged-in user.
     */
    public Long getLoggedInId() {
        return getLoggedInUser() == null ? null : getLoggedInUser().getUserId();
    }
    /**
     * Uses Long.equals, so a null argument, or no stored user, always gives false. Example:
     * otherUserId 42 and stored user 42 gives true; any other id gives false.
     */
    public boolean isLoggedIn(Long otherUserId) {
        return otherUserId != null && otherUserId.equals(getLoggedInId());
    }

    /**
     * String.valueOf on a null Long gives the four-character text "null", so without a stored user
     * this returns that text rather than null.
     */
    public String getStringUserId() {
        return String.valueOf(getLoggedInId());
    }

    /**
     * The id goes out as a decimal string; the token comes from getAuthTokenV2Token and is null
     * when logged out.
     */
    public void getUserInfo(Long otherUserId, AsyncCallback<User> callback) {
        apiV2Manager.getUserInfo(String.valueOf(otherUserId), getAuthTokenV2Token(), callback);
    }

    public void updateUserPhoneNumber(User activeUser, String phone, AsyncCallback<JSONResponse> callback) {
        apiV2Manager.updatePhoneNumber(getAuthTokenV2Token(), activeUser, phone, callback);
    }

    public void connectProvider(String accessToken, LoginProviderType providerType, AsyncCallback<Boolean> callback) {
        apiV2Manager.connectProvider(getAuthTokenV2Token(), accessToken, providerType, callback);
    }

    /**
     * Returns the part of the stored name before the first space. Example: "Ana Maria Lopez" gives
     * "Ana". A name that starts with a space splits into an empty first element, so " Ana" gives
     * "". A missing user or a null name also gives "".
     */
    public String getFriendlyName() {
        User u = getLoggedInUser();

        if (u != null) {
            String userName = u.getName();

            if (userName != null) {
                return userName.split(" ")[0];
            }
        }
        return "";
    }

    /**
     * Sends an asynchronous GET through the shared HttpHelper client. When params are given they
     * are appended as a query string before building the request; the callback receives OkHttp's
     * enqueue results on OkHttp's own thread.
     */
    public void callGet(String url, Map<String, Object> params, JSONResponse.Callback callback) {
        HttpHelper httpHelper = apiV2Manager.getHTTPHelper();

        if (params != null && params.size() > 0) {
            // Example: params {city: "New York", page: 2} build "?city=New%20York&page=2&", and
            // the trailing "&" is cut off before appending. Only values pass through Uri.encode;
            // keys go in as given. Pair order follows the map's keySet iteration order.
            StringBuilder urlBuilder = new StringBuilder("?");
            for (String key : params.keySet()) {
                Object v = params.get(key);

                // A null value becomes an empty value, so the key still appears, as in "key=".
                if (v == null) {
                    v = "";
                }

                urlBuilder.append(key).append("=").append(Uri.encode(v.toString())).append("&");
            }

            url = url + urlBuilder.substring(0, urlBuilder.length() - 1);
        }

        Request request = httpHelper.buildGet(url, null);
        httpHelper.httpClient.newCall(request).enqueue(callback);
    }

    /**
     * Turns each Event into a SearchEvent, optionally drops ended events, and hands the rest to
     * SaveEventsTask, which receives the callback. A null list is treated as empty.
     */
    public void saveAsSearchEvents(List<Event> events, boolean onlyForETicket, boolean resetBeforeInserting, AsyncCallback<Boolean> callback) {

        if (events == null) {
            events = new ArrayList<>();
        }

        List<SearchEvent> searchEvents = new ArrayList<>();

        for (Event e : events) {
            SearchEvent se = SearchEvent.fromEvent(e);
            Date now = new Date();

            // An event is kept if it has no end date, if filtering is off, or if its end is still
            // in the future. Example: with onlyForETicket true, an event that ended an hour ago is
            // dropped, but one with a null end is kept.
            if (se.getEnd() == null || !onlyForETicket || now.before(se.getEnd())) {
                searchEvents.add(se);
            }
        }

        // The clear runs before the task is started, so with resetBeforeInserting the old
        // SearchEvent rows are removed before the new batch is written.
        if (resetBeforeInserting) {
            clearSearchEvent();
        }

        SaveEventsTask saveEventsTask = new SaveEventsTask(callback);
        saveEventsTask.execute(searchEvents.toArray(new SearchEvent[0]));
    }

    /**
     * Revalidates the organizer key of the stored employee. A missing or empty key fails at once,
     * on the calling thread, with a Throwable whose message is "401". Otherwise it reruns
     * loginUsingOrganizerKey with the same key and terminal name, which rewrites the Employee row
     * on success.
     */
    public void isCurrentOrgKeyValid(final OrganizerRepo orgRepo, AsyncCallback<Employee> callback) {
        String authTokenForAPIv1 = orgRepo.getEmployee() != null ? orgRepo.getEmployee().getOrganizerKey() : null;

        if (Utils.nullOrEmpty(authTokenForAPIv1)) {
            callback.failure(new Throwable("401"));
        } else {
            loginUsingOrganizerKey(authTokenForAPIv1, orgRepo.getEmployee().getTerminalName(), callback);
        }
    }

    /**
     * Requests each event individually and calls back once every request has finished.
     */
    public void searchEventsByIds_Inefficient(List<Integer> resultIds,
                                              final ConfigRepo configRepo,
                                              final AsyncCallback<List<Event>> resultCallback) {

        final List<Event> finalEvents = new ArrayList<>();
        // A one-element array acts as a mutable counter the anonymous callbacks can capture. Every
        // success and every failure decrements it, and the list is delivered once it reaches zero.
        // Example: ids [5, 9, 12] with 9 failing deliver a two-event list after the third
        // response. Events appear in completion order, not id order.
        final int[] count = {resultIds.size()};

        // An empty id list starts no requests, so resultCallback is invoked right away.
        if (resultIds.isEmpty()) {
            invokeSuccess(resultCallback, finalEvents);
            return;
        }

        // Each id starts its own request with its own callback object; all of them share
        // finalEvents and count.
        for (int id : resultIds) {
            apiV2Manager.getEventOnId(id, new AsyncCallback<Event>() {
                @Override
                public void success(Event event) {
                    count[0]--;
                    finalEvents.add(event);
                    callCallbackIfNeeded(count[0]);
                }

                // Receives the value just decremented, so the delivery happens on whichever
                // response brings the counter to zero.
                private void callCallbackIfNeeded(int count) {
                    if (count <= 0) {
                        invokeSuccess(resultCallback, finalEvents);
                    }
                }

                // A failed id still counts as finished, so one error cannot keep resultCallback
                // from firing; the missing event is simply absent from the list.
                @Override
                public void failure(Throwable error) {
                    count[0]--;
                    callCallbackIfNeeded(count[0]);
                }
            }, configRepo);
        }

    }
    @Override
    public Event getStoredEventOnId(long eventId) {
        // findFirst yields null when no Event with that id is stored.
        Realm db = Realm.getDefaultInstance();
        return db.where(Event.class).equalTo("eventId", eventId).findFirst();
    }
    /**
     * Returns the first stored ticket of the order, or null. The int id is turned into text
     * because orderId is matched as a string, as in getTicketsFromOrderId.
     */
    public BoughtTicketV2 getFirstTicketOnOrderId(int orderId){
        Realm db = Realm.getDefaultInstance();
        RealmResults<BoughtTicketV2> ticketV2 = db.where(BoughtTicketV2.class).equalTo("orderId", String.valueOf(orderId)).findAll();
        if(ticketV2.size() > 0){
            return  ticketV2.first();
        }else{
            return  null;
        }

    }

    /**
     * Looks in the SearchEvent table, which saveAsSearchEvents fills, rather than the Event table;
     * null when absent.
     */
    public SearchEvent getStoredSearchEventOnId(long eventId) {
        Realm db = Realm.getDefaultInstance();
        return db.where(SearchEvent.class).equalTo("eventId", eventId).findFirst();
    }

    /**
     * Looks up the stored bought-ticket event, which transferTickets deletes once no tickets
     * remain for it.
     */
    public BoughtTicketEventV2 getEventOnTicket(long eventId)
    {
        Realm db = Realm.getDefaultInstance();
        RealmResults<BoughtTicketEventV2> ticketEvent = db.where(BoughtTicketEventV2.class).equalTo("eventId", eventId).findAll();
        if(ticketEvent.size() > 0){
            return ticketEvent.first();
        }else{
            return  null;
        }
    }

    @Override
    public void loginUserWithEmail(
            Activity activity,
            String email, String password, AsyncCallback<Object[]> callback) {

        // On a token the flow continues into handleLoginSuccess, which fetches the profile and
        // stores it. The outer callback gets a null value on success, so callers learn only that
        // login completed.
        apiV2Manager.loginUsingEmail(
                email, password,
                new AsyncCallback<AuthTokenV2>() {
                    @Override
                    public void success(AuthTokenV2 value) {
                        Timber.d("Success v2");

                        handleLoginSuccess(activity, value, callback);
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure 2");
                        invokeFailure(callback, error);
                    }
                });
    }

    /**
     * Checks an existing token string with the server and fetches the profile using the token the
     * server returns. It then stores user and token and writes the token into Settings, the same
     * end state as a fresh login.
     */
    public void checkResaveUser(Activity btActivity, String token, AsyncCallback<Void> callback) {
        apiV2Manager.checkToken(token, new AsyncCallback<AuthTokenV2>() {
            @Override
            public void success(AuthTokenV2 value) {
                AuthTokenV2 authTokenV2 = value;

                apiV2Manager.getMe(authTokenV2.getToken(), new AsyncCallback<User>() {
                    @Override
                    public void success(User value) {
                        // Saving, the Settings write and the success callback all run in one
                        // runnable posted to the main thread, so the callback fires only after
                        // both writes have been issued.
                        Utils.runOnMain(() -> {
                                    saveUser(value, authTokenV2);
                                    Settings.getInstance(btActivity).setV2Token(authTokenV2.getToken(), btActivity);
                                    invokeSuccess(callback, null);
                                }
                        );
                    }

                    @Override
                    public void failure(Throwable error) {
                        invokeFailure(callback, error);
                    }
                });
            }

            @Override
            public void failure(Throwable error) {
                // Only a failed token check is reported to Crashlytics; a failed profile fetch is
                // passed to the callback without being recorded.
                FirebaseCrashlytics.getInstance().recordException(error);
                invokeFailure(callback, error);
            }
        });
    }

    /**
     * Shared finish step for email and provider logins: it fetches the profile with the new token,
     * stores it, saves the token string in Settings and reports success with a null value. Unlike
     * checkResaveUser, it runs on whatever thread getMe calls back on rather than posting to the
     * main thread.
     */
    private void handleLoginSuccess(Activity activity, AuthTokenV2 authTokenV2, AsyncCallback<Object[]> callback) {
        apiV2Manager.getMe(authTokenV2.getToken(), new AsyncCallback<User>() {
            @Override
            public void success(User value) {
                // User and token are written in one transaction, so isLoggedIn becomes true only
                // after both are stored.
                saveUser(value, authTokenV2);
                Settings.getInstance(activity).setV2Token(authTokenV2.getToken(), activity);
                invokeSuccess(callback, null);
            }

            @Override
            public void failure(Throwable v2Error) {
                invokeFailure(callback, v2Error);
            }
        });
    }

    /**
     * Upserts the user and, when given, the token in one lazy Realm transaction. A null token
     * leaves any stored AuthTokenV2 as it is, which is what the one-argument overload relies on
     * for profile-only updates.
     */
    public void saveUser(User user, AuthTokenV2 authTokenV2) {
        Utils.doLazyRealmTransaction(db -> {
            db.copyToRealmOrUpdate(user);

            if (authTokenV2 != null) {
                db.copyToRealmOrUpdate(authTokenV2);
            }
        });
    }

    public void saveUser(User user) { saveUser(user, null); }

    public void getMe(AsyncCallback<User> callback) {
        apiV2Manager.getMe(getAuthTokenV2Token(), callback);
    }

    /**
     * Marks a stored event as planned by the current user in local Realm only and returns the same
     * object; the server side goes through like. It requires a logged-in user, because the user's
     * fields are read without a null check.
     */
    public EventInterface likeStoredEvent(EventInterface ei) {
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();
        ei.setPlanned(true);
        // The counter is raised on every call, whether or not the user was already listed as an
        // attendee. Example: 4 becomes 5.
        ei.setPlanned_counter(ei.getPlanned_counter() + 1);

        //add me as attendee
        List<Attendee> attendees = ei.getAttendees();
        Attendee me = new Attendee();
        boolean already = false;
        User user = getLoggedInUser();

        // The loop looks for an attendee with the user's id; one match is enough to skip adding a
        // second entry.
        for (Attendee atc: attendees)
        {
            if (atc.getAttendeeId() == user.getUserId())
                already = true;

        }

        if (!already) {
            me.setKind("user");
            me.setAttendeeId(user.getUserId());
            me.setName(user.getName());
            me.setProfilePictureUrl(user.getProfilePictureUrl());
            me.setCoverPictureUrl(user.getCoverPictureUrl());
            me.setSharingUrl(user.getSharingUrl());

            me.setAutoFollow(false);
            me.setAttendanceStatus("planned");

            // The new entry goes to index 0, so the current user appears first in the attendee
            // list.
            ei.getAttendees().add(0, me);
        }

        // Only Event and SearchEvent are handled; the upsert goes to the table matching the
        // object's runtime class.
        if (ei instanceof Event) {
            db.copyToRealmOrUpdate((Event) ei);
        } else {
            db.copyToRealmOrUpdate((SearchEvent) ei);
        }

        db.commitTransaction();

        return ei;
    }

    /**
     * Local-only update: converts the event to a ListEvent, appends it and raises eventCount by
     * one; addEventToPlaylist makes the matching server call. The playlist row must already be
     * stored, since the result of findFirst is used without a null check.
     */
    public void addEventToPlayList(EventInterface event, long playlistId)
    {
        Realm db = Realm.getDefaultInstance();
        PlayList list = db.where(PlayList.class).equalTo("id", playlistId).findFirst();
        ListEvent listEvent = ListEvent.parseEventToListEvent(event);
        db.beginTransaction();
        list.getEvents().add(listEvent);
        list.setEventCount(list.getEventCount()+1);
        db.copyToRealmOrUpdate(list);
        db.commitTransaction();
    }

    /**
     * Local-only counterpart of deleteEventFromPlaylist. Each matching entry found removes it from
     * the playlist and lowers eventCount by one, all inside one transaction.
     */
    public void deleteEventFromPlayList(long eventId, long playlistId)
    {
        Realm mRealm = Realm.getDefaultInstance();
        PlayList list = mRealm.where(PlayList.class).equalTo("id", playlistId).findFirst();
        mRealm.beginTransaction();
        for (int i = 0; i < list.getEvents().size(); i++)
        {
            if (list.getEvents().get(i).getEventId()== eventId)
            {
                list.getEvents().remove(i);
                list.setEventCount(list.getEventCount()-1);
            }
        }
        mRealm.copyToRealmOrUpdate(list);
        mRealm.commitTransaction();
    }

    /**
     * Reverses likeStoredEvent locally: clears the planned flag, lowers the counter (5 becomes 4)
     * and removes the current user's "planned" attendee entries. getLoggedInId is unboxed into a
     * long, so a logged-in user is required.
     */
    public EventInterface unLikeStoredEvent(EventInterface ei) {
        Realm db = Realm.getDefaultInstance();

        db.beginTransaction();
        ei.setPlanned(false);
        ei.setPlanned_counter(ei.getPlanned_counter() - 1);

        long myId = getLoggedInId();

        // The loop walks backwards so that removing index i does not shift entries it has not
        // visited yet.
        for (int i = ei.getAttendees().size() - 1; i >= 0; i--) {
            Attendee a = ei.getAttendees().get(i);
            // Only entries with status "planned" are removed; an entry for the same user with any
            // other status stays.
            if (a.getAttendeeId() == myId &&
                    a.getAttendanceStatus().equals("planned")) {
                ei.getAttendees().remove(i);
            }
        }

        if (ei instanceof Event) {
            db.copyToRealmOrUpdate((Event) ei);
        } else {
            db.copyToRealmOrUpdate((SearchEvent) ei);
        }

        db.commitTransaction();

        return ei;
    }

    @Override
    public void loginUsingOrganizerKey(
            final String organizerKey,
            final String terminalName,
            final AsyncCallback<Employee> callback) {

        // On success, the stored Employee is written with local id 1, so repeated logins replace
        // the same row instead of adding new ones. The key and terminal name are stored for later
        // use by isCurrentOrgKeyValid and setEmployeeTerminalName.
        apiV2Manager.checkOrganiserKey(
                organizerKey,
                new AsyncCallback<Boolean>() {
                    @Override
                    public void success(Boolean booleanVal) {
                        Realm db = Realm.getDefaultInstance();
                        db.beginTransaction();

                        Employee e = new Employee();
                        int employeeId = 1;
                        e.setLocalEmployeeId(employeeId);
                        e.setTerminalName(terminalName);
                        e.setOrganizerKey(organizerKey);
                        e.setAuthTokenForAPIv2("");

                        db.copyToRealmOrUpdate(e);
                        db.commitTransaction();

                        invokeSuccess(callback, e);
                    }

                    @Override
                    public void failure(Throwable error) {
                        invokeFailure(callback, error);
                    }
                });
    }

    /**
     * Ends the organizer-terminal session. Employee and ScanEvent rows are always cleared first.
     * If a member user is still logged in, only the employee's own events and their scan data are
     * removed; otherwise the full logoutUser wipe runs.
     */
    public void logoutEmployee() {
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();

        db.clear(Employee.class);
        db.clear(ScanEvent.class);


        db.commitTransaction();

        if (isLoggedIn()) {
            db.beginTransaction();

            // erase the employee's events and their scan data too
            RealmResults<OrgEvent> orgEvents = db.where(OrgEvent.class).equalTo("employee", true).findAll();
            RealmQuery<ScanTicket> scanTicketQuery = db.where(ScanTicket.class);
            RealmQuery<ScanTicketHolder> scanTicketHolderQuery = db.where(ScanTicketHolder.class);
            RealmQuery<ScanTicketHolderTicketType> scanTicketHolderTicketTypesQuery = db.where(ScanTicketHolderTicketType.class);
            RealmQuery<ScanEventTerminals> scanEventTerminalsQuery = db.where(ScanEventTerminals.class);
            RealmQuery<EmergencyScanTicket> emergencyScanTicketQuery = db.where(EmergencyScanTicket.class);


            // Builds one OR query per scan table over every employee event. Example: for events 7
            // and 8, the ScanTicket query becomes event_id == 7 OR event_id == 8; or() is inserted
            // only before the second and later conditions. ScanTicket and EmergencyScanTicket use
            // the field name event_id, the others eventId.
            int i = 0;
            for (OrgEvent event : orgEvents) {
                if (i++ > 0) {
                    scanTicketQuery = scanTicketQuery.or();
                    scanTicketHolderQuery = scanTicketHolderQuery.or();
                    scanTicketHolderTicketTypesQuery = scanTicketHolderTicketTypesQuery.or();
                    scanEventTerminalsQuery = scanEventTerminalsQuery.or();
                    emergencyScanTicketQuery = emergencyScanTicketQuery.or();
                }

                scanTicketQuery = scanTicketQuery.equalTo("event_id", event.getEventId());
                scanTicketHolderQuery = scanTicketHolderQuery.equalTo("eventId", event.getEventId());
                scanTicketHolderTicketTypesQuery = scanTicketHolderTicketTypesQuery.equalTo("eventId", event.getEventId());
                scanEventTerminalsQuery = scanEventTerminalsQuery.equalTo("eventId", event.getEventId());
                emergencyScanTicketQuery = emergencyScanTicketQuery.equalTo("event_id", event.getEventId());

            }

            // With no employee events the queries carry no conditions and findAll would match
            // every row, so the deletes run only when at least one condition was added.
            if (i > 0) {
                // The queries already hold the event ids as literal values, so deleting the
                // OrgEvent rows first does not change what the scan-table queries match.
                orgEvents.clear();
                scanTicketQuery.findAll().clear();
                scanTicketHolderQuery.findAll().clear();
                scanTicketHolderTicketTypesQuery.findAll().clear();
                scanEventTerminalsQuery.findAll().clear();
                emergencyScanTicketQuery.findAll().clear();
            }

            db.commitTransaction();
        } else {
            logoutUser();
        }
    }

    /**
     * Deletes every listed model in one transaction, including User and AuthTokenV2, so isLoggedIn
     * turns false once it commits. WebView data and the GetStream state are cleared after the
     * commit.
     */
    public void logoutUser() {
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();

        db.clear(Attendee.class);
        db.clear(Conversation.class);
        db.clear(ConversationParticipant.class);
        db.clear(Employee.class);
        db.clear(Event.class);
        db.clear(FeedItem.class);
        db.clear(Location.class);
        db.clear(Message.class);
        db.clear(Organizer.class);
        db.clear(OrgEvent.class);
        db.clear(SearchEvent.class);
        db.clear(Ticket.class);
        db.clear(User.class);
        db.clear(AuthTokenV2.class);
        db.clear(BoughtTicketEventV2.class);
        db.clear(BoughtTicketV2.class);
        db.clear(BoxOfficeOrder.class);
        db.clear(BoxOfficeTicket.class);
        db.clear(EmergencyScanTicket.class);
        db.clear(ListEvent.class);
        db.clear(PlayList.class);
        db.clear(ScanEvent.class);
        db.clear(ScanEventTerminals.class);
        db.clear(ScanTicket.class);
        db.clear(ScanTicketHolder.class);
        db.clear(ScanTicketHolderTicketType.class);
        db.clear(TicketTypeV2.class);

        db.commitTransaction();
        clearWebviews();
        GetStreamManager.getInstance().reset();
    }

    /**
     * Wipes WebStorage data and all cookies. The cookie removal is asynchronous, with no callback,
     * and flush() writes the cookie store's current state to disk.
     */
    private void clearWebviews() {
        WebStorage.getInstance().deleteAllData();

        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Removes every stored Event row in a lazy transaction; the SearchEvent table is left alone.
     */
    public void clearEvents() {
        Utils.doLazyRealmTransaction(db -> db.clear(Event.class));
    }

    /**
     * Removes every SearchEvent row. saveAsSearchEvents calls this when resetBeforeInserting is
     * set.
     */
    public void clearSearchEvent() {
        Utils.doLazyRealmTransaction(db -> db.clear(SearchEvent.class));
    }

    @Override
    public void loginUserWithProviderAccessToken(Activity activity, final String providerAccessToken, final LoginProviderType provider, final AsyncCallback<Object[]> callback) {
        // Same flow as email login: the provider's token is traded for an AuthTokenV2, and
        // handleLoginSuccess then fetches and stores the user.
        apiV2Manager.loginUsingProviderAccessToken(providerAccessToken, provider, new AsyncCallback<AuthTokenV2>() {

            @Override
            public void success(AuthTokenV2 value) {
                Timber.d("Success v2");

                handleLoginSuccess(activity, value, callback);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure 2");
                invokeFailure(callback, error);
            }
        });
    }

    /**
     * Exchanges an authorization code for an access token with a form POST, using grant_type
     * authorization_code, to GOOGLE_TOKEN_URL. A new OkHttpClient is created per call, and both
     * callbacks run on OkHttp's background thread.
     */
    public void getGoogleAccessToken(String authCode, final Callback<String> callback) {
        OkHttpClient client = new OkHttpClient();

        FormBody requestBody = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("client_id",  "YOUR_GOOGLE_CLIENT_ID")
                .add("client_secret", "YOUR_GOOGLE_CLIENT_SECRET")
                .add("redirect_uri", "")
                .add("code", authCode)
                .build();


        Request request = new Request.Builder()
                .url(GOOGLE_TOKEN_URL)
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport error is passed on as the IOException.
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {

                String authToken = null;

                try {
                    JSONObject responseJSON = new JSONObject(response.body().string());
                    // optString returns an empty string when access_token is missing, so a reply
                    // without the field ends in onFailure(null) below rather than in an exception.
                    authToken = responseJSON.optString("access_token");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                if (authToken != null && !authToken.isEmpty()) {
                    callback.onSuccess(authToken);
                } else {
                    callback.onFailure(null);
                }
            }
        });
    }

    /**
     * Validates a token and stores only the returned AuthTokenV2, with no User. isLoggedIn stays
     * false until a User row is saved as well, for example through saveUser or checkResaveUser.
     */
    public void loginUserUsingTokens(String token, final AsyncCallback<AuthTokenV2> callback) {
        apiV2Manager.checkToken(
                token,
                new AsyncCallback<AuthTokenV2>() {
                    @Override
                    public void success(AuthTokenV2 value) {
                        Timber.d("Success v2");
                        Utils.doLazyRealmTransaction(db -> db.copyToRealmOrUpdate(value));
                        invokeSuccess(callback, value);
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure 2");
                        invokeFailure(callback, error);
                    }
                });
    }

    @Override
    public void checkEmailAvailability(final String email, final AsyncCallback<Boolean> callback) {
        apiV2Manager.checkEmailAvailability(email, callback);
    }

    /**
     * Same check as checkEmailAvailability, delivered through the JSONResponse.BoolCallback type
     * instead of AsyncCallback.
     */
    public void checkEmailAvailabilityYesNo(final String email, final JSONResponse.BoolCallback callback) {
        apiV2Manager.checkEmailAvailabilityYesNo(email, callback);
    }

    /**
     * Passes the result of getCurrentLocationSparse straight through; no token is sent.
     */
    public void getSparseLocationFromNetwork(final AsyncCallback<SparseLocationIPAPI> callback) {
        apiV2Manager.getCurrentLocationSparse(new AsyncCallback<SparseLocationIPAPI>() {
            @Override
            public void success(SparseLocationIPAPI value) {
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void createUser(
            final String email,
            final String password,
            final String name,
            Bitmap profilePicture,
            Pair<String, String> regTokenAndProviderType,
            final AsyncCallback<Boolean> callback) {

        // Registration runs only after the server reports the address as free. A false answer ends
        // in failure with the message "Email not available", and no account is created. The method
        // stores nothing locally and does not log the user in.
        apiV2Manager.checkEmailAvailability(email,
                new AsyncCallback<Boolean>() {
                    @Override
                    public void success(Boolean value) {

                        Timber.d("Success");

                        if (!value) {
                            invokeFailure(callback,
                                    new Throwable("Email not available"));
                            return;
                        }

                        apiV2Manager.createUser(
                                email,
                                password,
                                name,
                                "1",
                                profilePicture,
                                regTokenAndProviderType,
                                new AsyncCallback<Boolean>() {
                                    @Override
                                    public void success(Boolean value) {
                                        invokeSuccess(callback, value);
                                    }

                                    @Override
                                    public void failure(Throwable error) {
                                        invokeFailure(callback, error);
                                    }
                                });
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure 2");
                        invokeFailure(callback, error);
                    }
                });
    }

    @Override
    public void getTickets(
            AsyncCallback<Boolean> callback,
            boolean showFreeAsWell) {
        // The two-argument form always passes showFreeTickets = true and removeOldAndCancelled =
        // true, and passes showFreeAsWell on as showOldTickets.
        getTickets(callback, true, showFreeAsWell, true);
    }
    @Override
    public void getTickets(AsyncCallback<Boolean> callback, boolean showFreeTickets, boolean showOldTickets, boolean removeOldAndCancelled) {

        // Null when logged out; it is passed to ApiV2Manager unchanged together with the three
        // flags.
        String v2token = getAuthTokenV2Token();

        apiV2Manager.getTickets(v2token,
                new AsyncCallback<Boolean>() {
                    @Override
                    public void success(Boolean value) {
                        invokeSuccess(callback, value);
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure fetchTickets V2");
                        Timber.d(error);
                        invokeFailure(callback, error);
                    }
                }, showFreeTickets, showOldTickets, removeOldAndCancelled);
    }

    @Override
    public void getBoughtEventIds(AsyncCallback<List<Long>> callback, boolean showFreeTickets, boolean showOldTickets) {

        // Unlike getTickets, no token is passed from this class; the list of event ids comes back
        // as given.
        apiV2Manager.getBoughtEventIds(new AsyncCallback<List<Long>>() {
            @Override
            public void success(List<Long> value) {
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure fetchTickets V2");
                Timber.d(error);
                invokeFailure(callback, error);
            }
        }, showFreeTickets, showOldTickets);
    }

    @Override
    public void getEventOnId(final long eventId,
                             final ConfigRepo configRepo,
                             final AsyncCallback<Event> callback) {

        // The configRepo is handed through to ApiV2Manager unchanged.
        apiV2Manager.getEventOnId(eventId, new AsyncCallback<Event>() {
            @Override
            public void success(Event value) {
                Timber.d("Success getEvent on Id");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure getEvent on Id");
                Timber.d(error);

                invokeFailure(callback, error);
            }
        }, configRepo);
    }

    /**
     * Passes this repository itself to requestAllEvents along with the ids and config.
     */
    public void getEventsOnIds(Collection<Long> eventIds, ConfigRepo configRepo, AsyncCallback<List<Event>> callback) {
        apiV2Manager.requestAllEvents(eventIds, this, configRepo, callback);
    }

    @Override
    public void getForeignEvent(final long eventId,
                                final int orgId,
                                final Context context,
                                final ConfigRepo configRepo,
                                final AsyncCallback<Event> callback) {
        // The organization id in Settings is switched to orgId for the duration of the request and
        // restored on both success and failure. Example: current 3, foreign 12 means 12 is stored
        // until the response arrives, then 3 is put back. Any other code reading the setting
        // during that window sees 12.
        final int currentOrgId = Settings.getInstance().getOrganizationId();

        Settings.getInstance(context).setOrganizationId(orgId, context);

        apiV2Manager.getEventOnId(eventId, new AsyncCallback<Event>() {
            @Override
            public void success(Event value) {
                Timber.d("Success getEvent on Id");
                Settings.getInstance(context).setOrganizationId(currentOrgId, context);
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure getEvent on Id");
                Timber.d(error);
                Settings.getInstance(context).setOrganizationId(currentOrgId, context);
                invokeFailure(callback, error);
            }
        }, configRepo);
    }

    @Override
    public void getAttendeeOnEvent(long eventId, int page, AsyncCallback<List<com.quaravex.models.v1.Attendee>> callback) {
    }

    /**
     * Passes the server's Boolean straight through; no token is sent and nothing is stored.
     */
    @Override
    public void requestForgottenPassword(final String email, final AsyncCallback<Boolean> callback) {
        apiV2Manager.requestForgottenPassword(email, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                invokeFailure(callback, error);
            }
        });
    }

    /**
     * Replaces the whole Event table: all rows are cleared and the list is upserted in one lazy
     * transaction. List.remove(Object) drops the first null element from the caller's list, which
     * is modified in place.
     */
    public void saveEventsToRealm(List<Event> events, boolean resetBefore) {
        Utils.doLazyRealmTransaction(db -> {

            db.clear(Event.class);
            events.remove(null);

            db.copyToRealmOrUpdate(events);
        }
        );

    }

    private void removeDuplicateIds(List<Event> evs) {
        List<Event> events = evs;
        List<Long> ids = new ArrayList<>();
        List<Event> invalids = new ArrayList<>();

        for (Event e : events) {
            if (ids.contains(e.getEventId())) {
                invalids.add(e);
            }
            ids.add(e.getEventId());
        }

        events.removeAll(invalids);
    }

    /**
     * Loads events for the given user and wraps each one, in the order received, as a FeedItem of
     * type "event" that carries that userId.
     */
    @Override
    public void getFeed(
            final long userId,
            final int maxPages,
            final ConfigRepo configRepo,
            final AsyncCallback<List<FeedItem>> callback) {

        apiV2Manager.getEventsForUser(
                getAuthTokenV2Token(),
                userId,
                configRepo,
                new AsyncCallback<List<Event>>() {
                    @Override
                    public void success(List<Event> value) {
                        Timber.d("Success getFeed");
                        List<FeedItem> feedItems = new ArrayList<>();

                        // mapping events into FeedItem types.
                        for (Event e : value) {
                            FeedItem feedItem = new FeedItem();
                            feedItem.setEvent(e);
                            feedItem.setUserId(userId);
                            feedItem.setType("event");
                            feedItems.add(feedItem);
                        }
                        invokeSuccess(callback, feedItems);
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure getFeed");
                        Timber.d(error);
                        invokeFailure(callback, error);
                    }
                });
    }

    @Override
    public void getFollowing(
            final long userId,
            final int maxPages,
            final AsyncCallback<AttendeeResult> callback) {

        // The true flag is passed through to ApiV2Manager along with maxPages; the result is
        // forwarded unchanged.
        apiV2Manager.getFollowing(getAuthTokenV2Token(), userId, maxPages, true, new AsyncCallback<AttendeeResult>() {
            @Override
            public void success(AttendeeResult value) {
                Timber.d("Success getFollowing");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure getFollowing");
                Timber.d(error);
                invokeFailure(callback, error);
            }
        });
    }

    public void getLikedEventsIds(AsyncCallback<List<Integer>> callback) {
        apiV2Manager.getLikedEvents(getAuthTokenV2Token(), callback);
    }

    /**
     * Two-step chain: the liked event ids are fetched first, then passed with the caller's
     * callback to AlgoliaManager. Failure of the first step goes straight to the callback.
     * android.util.Pair is written out in full because androidx.core.util.Pair is the Pair
     * imported in this file.
     */
    public void getLikedPublishedEvents(AsyncCallback<android.util.Pair<List<Event>, List<Integer>>> callback) {
        getLikedEventsIds(new AsyncCallback<List<Integer>>() {
            @Override
            public void success(List<Integer> value) {
                AlgoliaManager.INSTANCE.searchAlgoliaEventsCatchMissingIds(value, callback);
            }

            @Override
            public void failure(Throwable error) {
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void getFollowers(
            final long userId,
            final int maxPages,
            final AsyncCallback<AttendeeResult> callback) {

        apiV2Manager.getFollowers(
                getAuthTokenV2Token(),
                userId,
                maxPages,
                true,
                new AsyncCallback<AttendeeResult>() {
                    @Override
                    public void success(AttendeeResult value) {
                        Timber.d("Success getFollowers");
                        invokeSuccess(callback, value);
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure getFollowers");
                        Timber.d(error);
                        invokeFailure(callback, error);
                    }
                });
    }

    @Override
    public void like(
            final long eventId,
            final AsyncCallback<Boolean> callback) {

        // Server-side only; the stored event is not changed here, and likeStoredEvent does the
        // local marking.
        apiV2Manager.like(getAuthTokenV2Token(), eventId, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success plan");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure plan");
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void unlike(
            long eventId,
            final AsyncCallback<Boolean> callback) {

        // Server-side only, like like; unLikeStoredEvent makes the matching local change.
        apiV2Manager.unlike(getAuthTokenV2Token(), eventId, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success unplan");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure unplan");
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void follow(
            final long userId,
            final AsyncCallback<Boolean> callback) {

        // Sends the follow request with the current token; nothing is stored locally.
        apiV2Manager.follow(getAuthTokenV2Token(), userId, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success follow");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure follow");
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void unfollow(
            final long userId,
            final AsyncCallback<Boolean> callback) {

        // Sends the unfollow request with the current token; nothing is stored locally.
        apiV2Manager.unfollow(getAuthTokenV2Token(), userId, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success unfollow");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure unfollow");
                error.printStackTrace();
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void scrapeEventId(String url, AsyncCallback<Integer> callback) {
        // Calls a static ApiV2Manager method, so neither the instance nor a token takes part.
        ApiV2Manager.scrapeEventId(url, new AsyncCallback<Integer>() {
            @Override
            public void success(Integer value) {
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void getPlaylists(final AsyncCallback<List<PlayList>> callback) {
        // Playlists are requested for the organization id currently held in Settings, which
        // getForeignEvent may have switched for the moment.
        int currentOrgId = Settings.getInstance().getOrganizationId();

        apiV2Manager.getPlaylists(getAuthTokenV2Token(), currentOrgId, new AsyncCallback<List<PlayList>>() {
            @Override
            public void success(List<PlayList> value) {
                Timber.d("Success getPlaylists");
                Realm db = Realm.getDefaultInstance();
                db.beginTransaction();
                // Returned playlists are upserted; stored playlists absent from the response are
                // not removed.
                db.copyToRealmOrUpdate(value);
                db.commitTransaction();
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure getPlaylists");
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void createPlaylist(final String name, List<Long> eventIds, final AsyncCallback<PlayList> callback) {
        // With no stored user, the method returns without starting a request, and the callback is
        // never called.
        if (getLoggedInUser() == null) {
            return;
        }

        apiV2Manager.createPlaylist(
                getAuthTokenV2Token(),
                name,
                getLoggedInId(),
                getLoggedInUser().getName(),
                eventIds,
                new AsyncCallback<PlayList>() {
                    @Override
                    public void success(PlayList value) {
                        Timber.d("Success createPlaylist");
                        Realm db = Realm.getDefaultInstance();
                        db.beginTransaction();
                        // The returned playlist is stored with eventCount set to 0 before the
                        // upsert.
                        value.setEventCount(0L);
                        db.copyToRealmOrUpdate(value);
                        db.commitTransaction();

                        invokeSuccess(callback, value);
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure createPlaylist");
                        invokeFailure(callback, error);
                    }
                });
    }

    @Override
    public void addEventToPlaylist(long playlistId, long eventId, final AsyncCallback<Boolean> callback) {
        // Remote-only. The local counterpart addEventToPlayList differs in letter case and takes
        // (event, playlistId) rather than (playlistId, eventId).
        apiV2Manager.addEventToPlaylist(getAuthTokenV2Token(), playlistId, eventId, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success addEventToPlaylist");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure addEventToPlaylist");
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void deleteEventFromPlaylist(long playlistId, long eventId, final AsyncCallback<Boolean> callback) {
        // Remote-only counterpart of deleteEventFromPlayList, which edits the stored playlist.
        apiV2Manager.removeEventFromPlaylist(getAuthTokenV2Token(), playlistId, eventId, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success removeEventToPlaylist");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure removeEventToPlaylist");
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void followPlaylist(final PlayList playList, final AsyncCallback<PlayList> callback) {

        // The API reports Void, so on success the same PlayList object passed in is handed back;
        // local Realm is not changed.
        apiV2Manager.followPlaylist(
                getAuthTokenV2Token(),
                playList.getId(),
                new AsyncCallback<Void>() {
                    @Override
                    public void success(Void value) {
                        Timber.d("Success followPlaylist");
                        invokeSuccess(callback, playList);
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure followPlaylist");
                        invokeFailure(callback, error);
                    }
                });
    }

    @Override
    public void unfollowPlaylist(final PlayList playList, final AsyncCallback<PlayList> callback) {
        // Same shape as followPlaylist: the input playlist is echoed on success, and nothing is
        // written locally.
        apiV2Manager.unfollowPlaylist(
                getAuthTokenV2Token(),
                playList.getId(),
                new AsyncCallback<Void>() {
                    @Override
                    public void success(Void value) {
                        Timber.d("Success unfollowPlaylist");
                        invokeSuccess(callback, playList);
                    }

                    @Override
                    public void failure(Throwable error) {
                        Timber.d("Failure unfollowPlaylist");
                        invokeFailure(callback, error);
                    }
                });
    }

    @Override
    public void editProfile(
            Activity activity,
            String name,
            String email,
            Bitmap profilePicture,
            final AsyncCallback<User> callback) {
        // Null when no user is stored; it is sent as the id of the profile to edit.
        String id = getCurrentStringId();

        // The bitmap decides which ApiV2Manager overload is used. Both paths upsert the returned
        // User, so the stored profile matches the server's reply.
        if (profilePicture != null) {
            apiV2Manager.editProfile(getAuthTokenV2Token(), id, name, email, profilePicture, new AsyncCallback<User>() {
                @Override
                public void success(User value) {
                    Timber.d("Success editProfile");
                    Realm db = Realm.getDefaultInstance();
                    db.beginTransaction();
                    db.copyToRealmOrUpdate(value);
                    db.commitTransaction();
                    invokeSuccess(callback, value);
                }

                @Override
                public void failure(Throwable error) {
                    Timber.d("Failure editProfile");
                    error.printStackTrace();
                    invokeFailure(callback, error);
                }
            });
        } else {
            apiV2Manager.editProfile(getAuthTokenV2Token(), id, name, email, new AsyncCallback<User>() {
                @Override
                public void success(User value) {
                    Utils.doLazyRealmTransaction(db -> db.copyToRealmOrUpdate(value));
                    invokeSuccess(callback, value);
                }

                @Override
                public void failure(Throwable error) {
                    Timber.d("Failure editProfile");
                    error.printStackTrace();
                    invokeFailure(callback, error);
                }
            });
        }
    }

    @Override
    public void deleteProfile(Activity activity, String email, String reason, final AsyncCallback<Boolean> callback) {
        // Only the server request is made; local Realm data and Settings are left as they are
        // here.
        apiV2Manager.deleteAccount(getAuthTokenV2Token(), email, reason, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success deleteProfile");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure deleteProfile");
                error.printStackTrace();
                invokeFailure(callback, error);
            }
        });
    }

    /**
     * Same id as getStringUserId when a user exists, but null rather than the text "null" when
     * none is stored.
     */
    private String getCurrentStringId() {
        User user = getLoggedInUser();

        return user != null ?
                String.valueOf(user.getUserId()) : null;
    }

    @Override
    public void connectFacebook(String accessToken, final AsyncCallback<Boolean> callback) {
        // Links the account using the current token; the Boolean result is forwarded unchanged.
        apiV2Manager.connectFacebook(getAuthTokenV2Token(), accessToken, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success connectFacebook");
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure connectFacebook");
                error.printStackTrace();
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void deletePlaylist(final long playListId, AsyncCallback<Boolean> callback) {
        // After the server confirms, the stored playlist with that id is removed inside a lazy
        // transaction, and only then is success reported.
        apiV2Manager.deletePlaylist(getAuthTokenV2Token(), playListId, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Success delete  playlist");

                Utils.doLazyRealmTransaction(db -> {
                    db.where(PlayList.class).equalTo("id", playListId).findFirst().removeFromRealm();
                });

                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure delete  playlist");
                Timber.d(error);
                invokeFailure(callback, error);
            }
        });
    }

    /**
     * Transfer tickets to another user/email
     */
    @Override
    public void transferTickets(
            final long eventId,
            final List<String> ticketIds,
            String email,
            String message,
            final AsyncCallback<Boolean> callback) {
        // The request body is built before any network call, so a JSONException fails the callback
        // and returns without contacting the server.
        JSONObject json = null;
        try {
            json = BoughtTicketV2.getTransferJSON(eventId, ticketIds, email, message);
        } catch (JSONException e) {
            invokeFailure(callback, e);
            return;
        }

        apiV2Manager.transferTickets(getAuthTokenV2Token(), json, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("Successful transfer");

                // Transferred tickets are deleted locally one id at a time. If none remain for the
                // event, its BoughtTicketEventV2 row is deleted too. Example: with tickets A and
                // B, transferring A keeps the event; transferring B later removes it.
                Utils.doLazyRealmTransaction(db -> {
                    for (String id : ticketIds) {
                        db.where(BoughtTicketV2.class).equalTo("id", id).findAll().clear();
                    }

                    if (db.where(BoughtTicketV2.class).equalTo("eventId", eventId).findAll().size() == 0) {
                        db.where(BoughtTicketEventV2.class).equalTo("eventId", eventId).findAll().clear();
                    }
                });

                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                Timber.d("Failure transfer");
                Timber.d(error);
                invokeFailure(callback, error);
            }
        });
    }

    /**
     * Checks whether the wait list is enabled for the event
     */
    @Override
    public void isWaitListEnabled(long eventId, final AsyncCallback<Boolean> callback) {
        // The eventId and the current token are passed through, and the Boolean is forwarded.
        apiV2Manager.isWaitListEnabled(eventId, getAuthTokenV2Token(), new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void isWaitListJoined(long eventId, final AsyncCallback<Boolean> callback) {
        // Same pattern as isWaitListEnabled, querying whether this user is already on the list.
        apiV2Manager.isWaitListJoined(eventId, getAuthTokenV2Token(), new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void joinWaitList(long eventId, String fullName, String email, long eventTicketTypeId, boolean receiveUpdates, final AsyncCallback<Boolean> callback) {
        JSONObject json = new JSONObject();
        try {
            // The body holding name, email, ticket type id and receiveUpdates is built by
            // Event.getWaitListJoinJSON and logged with Timber before sending.
            json = Event.getWaitListJoinJSON(fullName, email, eventTicketTypeId, receiveUpdates);
            Timber.d(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            invokeFailure(callback, e);
        }

        apiV2Manager.joinWaitList(eventId, json, getAuthTokenV2Token(), new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void leaveWaitList(long eventId, String email, final AsyncCallback<Boolean> callback) {
        JSONObject json = new JSONObject();
        try {
            // The leave request body is built from the email by Event.getWaitListLeaveJSON.
            json = Event.getWaitListLeaveJSON(email);
        } catch (JSONException e) {
            e.printStackTrace();
            invokeFailure(callback, e);
        }

        apiV2Manager.leaveWaitList(eventId, json, getAuthTokenV2Token(), new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                invokeSuccess(callback, value);
            }

            @Override
            public void failure(Throwable error) {
                invokeFailure(callback, error);
            }
        });
    }

    @Override
    public void setFirstTimeOrgQuestionnaire(int organizationId, final String answer, final AsyncCallback<Boolean> callback){
        // On success the caller always receives true, whatever Boolean the server returned, and
        // the callback is called directly rather than through invokeSuccess.
        apiV2Manager.setFirstTimeOrgQuestionnaireAns(getAuthTokenV2Token(), organizationId, answer, new AsyncCallback<Boolean>() {

            @Override
            public void success(Boolean value) {
                callback.success(true);
            }

            @Override
            public void failure(Throwable error) {
                callback.failure(error);
            }
        });
    }

    @Override
    public void getFirstTimeOrgQuestionnaire(int organizationId, final AsyncCallback<JSONResponse> callback){
        // Forwards the raw JSONResponse directly to the caller's callback.
        apiV2Manager.getFirstTimeOrgQuestionnaireAns(getAuthTokenV2Token(), organizationId, new AsyncCallback<JSONResponse>() {

            @Override
            public void success(JSONResponse value) {
                callback.success(value);
            }

            @Override
            public void failure(Throwable error) {
                callback.failure(error);
            }
        });
    }


    /**
     * Returns null unless isLoggedIn holds and a token row exists. Nearly every network method
     * here passes this value, so calls made while logged out send a null token.
     */
    public String getAuthTokenV2Token() {
        if (isLoggedIn() && getAuthTokenV2() != null) {
            return getAuthTokenV2().getToken();
        }

        return null;
    }

    /**
     * For callers that need a String; it gives an empty string where getAuthTokenV2Token gives
     * null.
     */
    public String getNonNullAuthTokenV2Token() {
        String retVal = getAuthTokenV2Token();
        return retVal == null ? "" : retVal;
    }
}
