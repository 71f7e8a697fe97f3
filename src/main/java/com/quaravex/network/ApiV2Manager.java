/*
 * Wraps the ticketing backend's REST API for the app. Each public method builds a path and query,
 * turns it into an OkHttp request through HttpHelper, enqueues it, and reports the parsed result
 * or an error to an AsyncCallback. Most paths are appended to the mutable baseUrl, which several
 * methods switch to an organization's or locale's host and restore only when the response arrives,
 * so requests built on this instance in that window share the switched host. Credentials travel
 * either as an access_token or organizer_api_key query parameter or as a Bearer header. Bought
 * tickets, box office orders and scanner barcodes are also written into the default Realm inside a
 * transaction before the callback is told of success.
 */
package com.quaravex.network;

import android.graphics.Bitmap;

import androidx.collection.LongSparseArray;
import androidx.core.util.Pair;

import com.quaravex.Secrets;
import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.helpers.AttendeeResult;
import com.quaravex.models.dataclasses.BTAuthKey;
import com.quaravex.models.dataclasses.BTAuthKeyType;
import com.quaravex.models.dataclasses.SparseLocationIPAPI;
import com.quaravex.models.v1.Attendee;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.EventSectionWrapper;
import com.quaravex.models.v1.Location;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v1.Translations;
import com.quaravex.models.v1.User;
import com.quaravex.models.v2.AuthTokenV2;
import com.quaravex.models.v2.BoughtTicketEventV2;
import com.quaravex.models.v2.BoughtTicketV2;
import com.quaravex.models.v2.BoxOfficeOrder;
import com.quaravex.models.v2.BoxOfficeTicket;
import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.models.v2.ListEvent;
import com.quaravex.models.v2.MobileConfiguration;
import com.quaravex.models.v2.PlayList;
import com.quaravex.models.v2.ScanEvent;
import com.quaravex.models.v2.ScanEventTerminals;
import com.quaravex.models.v2.ScanTicket;
import com.quaravex.models.v2.ScanTicketHolder;
import com.quaravex.models.v2.ScanTicketHolderTicketType;
import com.quaravex.models.v2.TicketBuyerOrderV2;
import com.quaravex.models.v2.TicketState;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.models.v2.TimeSlot;
import com.quaravex.network.helpers.NameValuePair;
import com.quaravex.network.helpers.ParseManager;
import com.quaravex.network.helpers.ShareUrlInfoTask;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.JSONResponse;
import com.quaravex.tools.Utils;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One instance holds the host state shared by all calls. Each request method reads baseUrl at the
 * moment it builds its request, not when the response comes back.
 */
public class ApiV2Manager {
    /**
     * The base URL given to the constructor. setBaseUrlBack restores baseUrl from it, and
     * setBaseUrlCountry derives organization hosts from it by replacing its tickets.example
     * segment, so switching only has an effect when that segment is present.
     */
    private final String stdBaseUrl;
    /**
     * Paths are appended to this with no separator added, so the slash between host and a path
     * such as api/me has to come from the base URL itself.
     */
    private String baseUrl;
    private final HttpHelper httpHelper;
    /**
     * completeEveryAndClean appends kept events here, and the list lives for as long as this
     * instance. parseAndStoreTicketsResponse declares a local list with the same name that shadows
     * this field.
     */
    private List<Event> eventsToReturn = new ArrayList<>();

    /**
     * Profile images are scaled to 115 by 115 pixels before PNG encoding, both at user creation
     * and in the image variant of editProfile.
     */
    private static final int PROFILE_PICTURE_HEIGHT = 115;
    private static final int PROFILE_PICTURE_WIDTH = 115;
    public static final String UNKNOWN_FB_ID = "unknown_facebook_uid";
    public static final String UNKNOWN_PROVIDER_ID = "unknown_external_provider_uid";
    /**
     * Public and not final, so other code can repoint getCurrentLocationSparse. It is used as a
     * complete URL, without baseUrl.
     */
    public static String IP_LOCATION_URL = "http://ip-api.com/json";

    /**
     * baseUrl and stdBaseUrl start out equal. Only the client wrapped in HttpHelper is kept, and
     * every request below is enqueued on it.
     */
    public ApiV2Manager(String baseUrl, OkHttpClient okHttpClient) {
        this.baseUrl = baseUrl;
        this.stdBaseUrl = baseUrl;
        this.httpHelper = new HttpHelper(okHttpClient);
    }

    /**
     * The private post, patch, delete and get helpers read baseUrl when they build the request and
     * then enqueue it asynchronously. The host is therefore fixed at call time, even if baseUrl is
     * switched or restored before the response returns.
     */
    private void post(String path, String body, JSONResponse.Callback responseCallback) {
        Request request = httpHelper.buildPost(baseUrl + path, body);
        httpHelper.httpClient.newCall(request).enqueue(responseCallback);
    }

    /**
     * Adds a single header to the request. Callers pass pairByToken here to send the Bearer token
     * instead of a query parameter.
     */
    private void post(String path, String body, NameValuePair header, JSONResponse.Callback responseCallback) {
        Request request = httpHelper.buildPost(baseUrl + path, body, header);
        httpHelper.httpClient.newCall(request).enqueue(responseCallback);
    }

    private void patch(String path, String body, JSONResponse.Callback responseCallback) {
        Request request = httpHelper.buildPatch(baseUrl + path, body);
        httpHelper.httpClient.newCall(request).enqueue(responseCallback);
    }

    private void delete(String path, NameValuePair header, JSONResponse.Callback responseCallback) {
        Request request = httpHelper.buildDelete(baseUrl + path, header);
        httpHelper.httpClient.newCall(request).enqueue(responseCallback);
    }

    private void get(String path, JSONResponse.Callback responseCallback) {
        Request request = httpHelper.buildGet(baseUrl + path);
        httpHelper.httpClient.newCall(request).enqueue(responseCallback);
    }

    private void get(String path, NameValuePair header, JSONResponse.Callback responseCallback) {
        Request request = httpHelper.buildGet(baseUrl + path, header);
        httpHelper.httpClient.newCall(request).enqueue(responseCallback);
    }

    /**
     * Resolves the path against the current organization's host without leaving baseUrl switched,
     * because getCurrentBaseUrl restores it before returning.
     */
    private void get_useCurrentOrg(String path, NameValuePair header, ConfigRepo configRepo, JSONResponse.Callback responseCallback) {
        Request request = httpHelper.buildGet(getCurrentBaseUrl(configRepo) + path, header);

        httpHelper.httpClient.newCall(request).enqueue(responseCallback);
    }

    /**
     * Switches, copies and switches back in one synchronous step. With a current organization it
     * returns that organization's host; without one, baseUrl is not switched and its value at that
     * moment is returned. In both cases baseUrl is left at stdBaseUrl afterwards.
     */
    public String getCurrentBaseUrl(ConfigRepo configRepo) {
        setBaseUrlToCurrent(configRepo);
        String url = baseUrl;
        setBaseUrlBack();
        return url;
    }

    /**
     * Does nothing when there is no current organization, so baseUrl keeps whatever value it had.
     */
    private void setBaseUrlToCurrent(ConfigRepo configRepo) {
        if (configRepo.getCurrentOrganization() != null) {
            setBaseUrlCountry(configRepo.getCurrentOrganization().getDomain());
        }
    }

    /**
     * Works from stdBaseUrl rather than the current baseUrl, so repeated switches do not compound.
     * String.replace changes every occurrence of tickets.example and returns the URL unchanged
     * when there is none.
     */
    private void setBaseUrlCountry(String siteDomain) {
        baseUrl = stdBaseUrl.replace("tickets.example", siteDomain);
    }

    /**
     * Callers run this from their response callbacks, on both success and failure, to undo
     * setBaseUrlCountry or setBaseUrlToCurrent.
     */
    private void setBaseUrlBack() {
        baseUrl = stdBaseUrl;
    }

    public void getTranslations(String locale, AsyncCallback<Translations> callback) {
        // Locales shorter than two characters return at once and the callback is never called.
        // Longer ones are cut to their first two characters, so "da_DK" requests locales/da.json.
        if (locale.length() < 2) return;
        String path = "locales/" + locale.substring(0, 2) + ".json";

        get(path, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    Translations trs = Translations.parseJSON(jsonResponse.getJson());
                    callback.success(trs);
                } catch (JSONException exc) {
                    callback.failure(exc);
                }
            }
        });
    }

    public void requestParticipant(long eventId, int pageNumber, AsyncCallback<List<Attendee>> callbackAttendees) {
        // Paging uses the page query parameter. The list sits under data.Users and each entry is
        // parsed with the v1 attendee parser.
        String path = "events/" + eventId + "/participants?page=" + pageNumber;

        get(path, new JSONResponse.Callback(callbackAttendees) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    List<Attendee> attendees = new ArrayList<>();
                    JSONArray array;
                    JSONObject participants = jsonResponse.getJson().getJSONObject("data");
                    array = participants.getJSONArray("Users");

                    for (int i=0; i<array.length(); i++) {
                        Attendee attendee = Attendee.parseJSONv1AttendeeGoing(array.getJSONObject(i));

                        attendees.add(attendee);
                    }
                    callbackAttendees.success(attendees);
                } catch (Exception exception) {
                    callbackAttendees.failure(new Throwable("Exception: " + exception.getMessage()));
                }
            }
        });
    }

    public void requestForgottenPassword(String email, final AsyncCallback<Boolean> callback) {
        String formattedPhoneLanguage = Utils.getDomainFromPhoneLanguage();
        // The host here comes from the phone's language, not from an organization: "tickets" plus
        // Utils.getDomainFromPhoneLanguage replaces the tickets.example segment. baseUrl stays
        // switched until one of the callbacks below runs setBaseUrlBack, so requests built on this
        // instance in between also go to that host.
        String siteDomain = "tickets" + formattedPhoneLanguage;

        setBaseUrlCountry(siteDomain);

        // The email is added as a query parameter by Utils.addUrlParameter and the body is empty.
        // Any success response counts as true.
        post(Utils.addUrlParameter("api/users/password", "email", email), "", new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                // Restoring baseUrl in both onSuccess and onFailure keeps it from staying on the
                // language host once the call has ended.
                setBaseUrlBack();
                callback.success(true);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                setBaseUrlBack();
                super.onFailure(call, e);
            }
        });
    }

    public void setFirstTimeOrgQuestionnaireAns(String token, int orgId, String ansJsonString, AsyncCallback<Boolean> callback) {
        // Uses the same host switch as requestForgottenPassword, keyed on the domain that
        // Utils.getOrgInfo returns for orgId. The answers string is posted unchanged with a Bearer
        // header.
        String siteDomain = "tickets" + Utils.getOrgInfo(orgId).domain;

        setBaseUrlCountry(siteDomain);

        post("api/organizer/questions", ansJsonString, pairByToken(token), new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                setBaseUrlBack();
                callback.success(true);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                setBaseUrlBack();
                super.onFailure(call, e);
            }
        });
    }

    public void getFirstTimeOrgQuestionnaireAns(String token, int orgId, AsyncCallback<JSONResponse> callback) {
        // Reads the questionnaire answers back from the organization's host and hands the raw
        // JSONResponse to the caller without parsing it.
        String siteDomain = "tickets" + Utils.getOrgInfo(orgId).domain;

        setBaseUrlCountry(siteDomain);

        get("api/organizer/questions", pairByToken(token), new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                setBaseUrlBack();
                callback.success(jsonResponse);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                setBaseUrlBack();
                super.onFailure(call, e);
            }
        });
    }

    public void updatePhoneNumber(String token, User user, String phoneString, AsyncCallback<JSONResponse> callback) {
        // The token goes in the query. The body follows a data/id/type/attributes envelope with
        // type identities, and name and email are sent again from the User so that the PATCH
        // carries them alongside the new phone number.
        String path = "api/account/profile?access_token=" + token;
        JSONObject root = new JSONObject();

        try {
            JSONObject attributes = new JSONObject();

            attributes.put("name", user.getName());
            attributes.put("email", user.getEmail());
            attributes.put("phone_number", phoneString);

            root.put("data", new JSONObject()
                    .put("id", user.getUserId())
                    .put("type", "identities")
                    .put("attributes", attributes));
        } catch (JSONException exc) {
            // A JSON error here is only printed. The PATCH is still sent with whatever root holds
            // at that point.
            exc.printStackTrace();
        }

        // Success forwards the raw response unparsed.
        patch(path, root.toString(), new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callback.success(jsonResponse);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Builds a multipart POST to api/users from the data object (type users plus attributes) and
     * the optional PNG bytes. A password is added only for email sign-up: no pair and a non-empty
     * password. The pair's key and value are added only for external sign-up: a pair and an empty
     * password. When a pair and a non-empty password are both given, neither is added.
     */
    private Request requestForUserCreation(final Pair<String, String> pair, final String email, final String password, final String name, final String organizerId, final Bitmap image) {
        JSONObject root = new JSONObject();
        JSONObject data = new JSONObject();
        byte[] imageBytes = null;

        if (image != null) {
            // Passing true enables filtering. The bitmap is resized to exactly 115 by 115 whatever
            // its aspect ratio, and PNG ignores the quality value of 100 because it is lossless.
            Bitmap scaledImage = Bitmap.createScaledBitmap(image, PROFILE_PICTURE_WIDTH, PROFILE_PICTURE_HEIGHT, true);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            scaledImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
            imageBytes = stream.toByteArray();
        }

        try {
            JSONObject attributes = new JSONObject();

            attributes.put("name", name);
            attributes.put("email", email);
            attributes.put("organization_id", organizerId);

            if (pair == null && password.length() >= 1) {
                attributes.put("password", password);
            }

            if (pair != null && password.length() < 1) {
                attributes.put(pair.first, pair.second);
            }

            data.put("type", "users");
            data.put("attributes", attributes);

            root.put("data", data);
        } catch (JSONException exc) {
            exc.printStackTrace();
        }

        return httpHelper.buildMultipartPostUsers(baseUrl + "api/users", data, imageBytes);
    }

    /**
     * Uses a raw OkHttp Callback wrapped in JSONResponse. A non-success reply fails with the first
     * error the response reports instead of a status line, and success carries no user data.
     */
    public void createUser(String email, String password, String name, String organizerId, Bitmap image, final Pair<String, String> fbIdToken, final AsyncCallback<Boolean> callback) {
        Request request = requestForUserCreation(fbIdToken, email, password, name, organizerId, image);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONResponse jsonResponse = new JSONResponse(response);
                if (jsonResponse.isSuccess()) {
                    callback.success(true);
                } else {
                    callback.failure(jsonResponse.getFirstError());
                }
            }
        });
    }

    /**
     * Collapses the result to a boolean: true on success, and false for any failure, whether from
     * the network or the server.
     */
    public void checkEmailAvailabilityYesNo(String email, final JSONResponse.BoolCallback callback) {
        checkEmailAvailability(email, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean result) {
                callback.onResult(result);
            }

            @Override
            public void failure(Throwable error) {
                callback.onResult(false);
            }
        });
    }

    public void checkEmailAvailability(String email, final AsyncCallback<Boolean> callback) {
        // JSONObject.quote escapes quotes and backslashes in the email so the body stays valid
        // JSON. Reaching onSuccess is enough to report the address as available.
        post("api/users/email", "{\"email\":" + JSONObject.quote(email) + "}", new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callback.success(true);
            }
        });
    }

    public void getMobileConfiguration(boolean withOrgIncluded, final AsyncCallback<MobileConfiguration> callback) {
        // The app version label is sent as a query value. withOrgIncluded appends the include
        // parameter after it with &.
        String path = "api/mobile_configuration?version=billetto-android-3.8.19";

        if (withOrgIncluded) {
            path += "&include=organizations";
        }
        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    MobileConfiguration mc = MobileConfiguration.parseJSON(jsonResponse.getJson());

                    callback.success(mc);
                } catch (JSONException exc) {
                    // The JSONException detail is dropped, so callers only see the fixed message.
                    callback.failure(new Throwable("JSON exception"));
                }
            }
        });
    }

    public void getCurrentLocationSparse(final AsyncCallback<SparseLocationIPAPI> callback) {
        // Uses IP_LOCATION_URL directly instead of baseUrl, with a raw Callback. A non-2xx reply
        // fails with its message and code, and errors while reading the body or mapping it fail
        // with the exception text.
        Request request = httpHelper.buildGet(IP_LOCATION_URL);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject sparseJson = new JSONObject(response.body().string());

                        // The as field is removed from the JSON before the Gson mapping, so
                        // SparseLocationIPAPI never receives it.
                        sparseJson.remove("as");

                        SparseLocationIPAPI currentLocationSparse = new Gson().fromJson(sparseJson.toString(), SparseLocationIPAPI.class);

                        callback.success(currentLocationSparse);
                    } catch (Exception exc) {
                        callback.failure(new Throwable("Exception: " + exc));
                    }
                } else {
                    callback.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Password grant. The client id, a client secret from Secrets keyed by the trimmed package
     * name, and a fixed scope list go into the query, while the credentials go into a JSON body
     * built by hand.
     */
    public void loginUsingEmail(String email, String password, final AsyncCallback<AuthTokenV2> callback) {
        // Login username/password query

        Secrets secrets = new Secrets();
        String key = "YOUR_CLIENT_ID";
        //noinspection ConstantConditions
        String secret = String.format("&client_secret=%s", secrets.getClientSecret(Utils.getPackageNameTrimmed(Utils.getApplicationContext())));
        String scopes = "&scope=read_scanner_event_statistics read_scanner_special_codes read_scanner_barcodes place_organizer_till_order read_organizer_till_order read_organizer_event read_tickets add_device";
        String path = "oauth/token?grant_type=password&client_id=" + key + secret + scopes;
        // The body is assembled by string concatenation, which is why both values pass through
        // Utils.escapeQuote first.
        String body = "{\"email\":\"" + Utils.escapeQuote(email) + "\",\"password\":\"" + Utils.escapeQuote(password) + "\"}";
        Request request = httpHelper.buildPost(baseUrl + path, body);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // putting back data since we need to enclose it according the parse json method
                        JSONObject enclosed = new JSONObject();
                        enclosed.put("data", json);
                        AuthTokenV2 auth = AuthTokenV2.parseJSONv2(enclosed);

                        callback.success(auth);
                    } catch (Exception e) {
                        callback.failure(new Throwable("Exception: " + e));
                    }
                } else {
                    // An HTTP error reply fails with the status text and code, e.g.
                    // "Unauthorized(401)", without reading the body.
                    callback.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Validates an organizer API key by asking for the smallest possible page of organizer events,
     * page 1 of size 1. Any success counts as acceptance, and the returned events are ignored.
     */
    public void checkOrganiserKey(final String organiserKey, final AsyncCallback<Boolean> callbackKey) {
        String path = "api/organizer/events?organizer_api_key=" + organiserKey + "&page[number]=1&page[size]=1";

        get(path, new JSONResponse.Callback(callbackKey) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callbackKey.success(true);
            }
        });
    }

    public void checkToken(final String token, final AsyncCallback<AuthTokenV2> callbackAuth) {
        // Queries the token info endpoint and builds AuthTokenV2 from the reply together with the
        // token string, which is handed to the parser separately.
        String path = "oauth/token/info?access_token=" + token;
        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackAuth.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        AuthTokenV2 a = AuthTokenV2.parseJSONv2AuthToken(token, json);

                        callbackAuth.success(a);
                    } catch (Exception e) {
                        callbackAuth.failure(new Throwable("Exception: " + e));
                    }
                } else {
                    callbackAuth.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void getPlaylists(final String token, int orgId, final AsyncCallback<List<PlayList>> callbackPlaylist) {
        // Requests the organization's playlists with their events and owners included in a single
        // call. The included section is indexed first so that the playlist loop below can resolve
        // its references.
        String path = "api/playlists.json?include=events,owner&filter[org]=" + orgId + "&access_token=" + token;
        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackPlaylist.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject playlistsJSON = new JSONObject(response.body().string());
                        List<PlayList> playlists = new ArrayList<>();
                        JSONArray eventsObject;
                        LongSparseArray<ListEvent> allTheEvents = new LongSparseArray<>();
                        LongSparseArray<String> playlistsOwners = new LongSparseArray<>();

                        // included holds two kinds of entries used here: api_v2_events, stored by
                        // id as ListEvent, and users, whose attributes.name is stored by id as the
                        // owner name. Entries of any other type are ignored.
                        if (playlistsJSON.has("included")) {
                            eventsObject = playlistsJSON.getJSONArray("included");

                            for (int i = 0; i < eventsObject.length(); i++) {
                                JSONObject eventObject = eventsObject.getJSONObject(i);

                                if (eventObject.getString("type").equals("api_v2_events")) {
                                    ListEvent e = ListEvent.parseJSONv2(eventObject);
                                    allTheEvents.put(eventObject.getLong("id"), e);
                                } else if (eventObject.getString("type").equals("users")) {
                                    JSONObject attributes = eventObject.getJSONObject("attributes");
                                    String name = attributes.getString("name");

                                    playlistsOwners.put(eventObject.getLong("id"), name);
                                }
                            }
                        }

                        JSONArray jsonArray = playlistsJSON.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            PlayList p = PlayList.parseJSONV2Created(jsonObject);
                            List<ListEvent> events = new ArrayList<>();

                            // Each playlist is parsed with stub events that carry only ids, and
                            // these are replaced by the included versions. An id that is absent
                            // from included gets null from LongSparseArray.get, so a null entry
                            // ends up in the list.
                            for (ListEvent e : p.getEvents()) {
                                events.add(allTheEvents.get(e.getEventId()));
                            }
                            p.getEvents().clear();
                            p.getEvents().addAll(events);
                            // The owner is resolved the same way, so an owner missing from
                            // included leaves the owner name null.
                            p.setOwnerName(playlistsOwners.get(p.getOwnerId()));
                            playlists.add(p);
                        }
                        callbackPlaylist.success(playlists);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackPlaylist.failure(new Throwable("Exception: " + e.getMessage()));
                    }
                } else {
                    callbackPlaylist.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void followPlaylist(final String token, long playListId, final AsyncCallback<Void> callbackPlaylist) {
        // The token travels in the query and the body is empty. Success carries no value, so the
        // callback receives null.
        String path = "api/playlists/" + playListId + "/subscribe?access_token=" + token;
        Request request = httpHelper.buildPost(baseUrl + path, "");

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackPlaylist.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callbackPlaylist.success(null);
                } else {
                    callbackPlaylist.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void unfollowPlaylist(final String token, long playlistId, final AsyncCallback<Void> callbackUnfollow) {
        String path = "api/playlists/" + playlistId + "/unsubscribe?access_token=" + token;
        Request request = httpHelper.buildPost(baseUrl + path, "");

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackUnfollow.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callbackUnfollow.success(null);
                } else {
                    callbackUnfollow.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void deletePlaylist(final String token, long playlistId, final AsyncCallback<Boolean> callbackPlaylist) {
        // The DELETE is built here and sent by the private overload, which turns any 2xx status
        // into true.
        String path = "api/playlists/" + playlistId + "?access_token=" + token;
        Request request = httpHelper.buildDelete(baseUrl + path);
        deletePlaylist(request, playlistId, callbackPlaylist);
    }

    private void deletePlaylist(Request request, long playListId, final AsyncCallback<Boolean> callbackPlaylist) {
        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackPlaylist.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callbackPlaylist.success(true);
                } else {
                    callbackPlaylist.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void createPlaylist(final String token, String playListName, final long userId, final String userName, List<Long> eventIds, final AsyncCallback<PlayList> callbackPlaylist) {
        // Each event id is followed by a comma, so ids 4 and 9 give event_ids=4,9, with a trailing
        // comma. userId and userName are not sent; they are applied to the parsed result locally.
        StringBuilder stringBuilder = new StringBuilder();

        for (Long id : eventIds) {
            stringBuilder.append(id.longValue());
            stringBuilder.append(",");
        }

        String path = "api/playlists?name=" + playListName + "&event_ids=" + stringBuilder  + "&access_token=" + token;
        Request request = httpHelper.buildPost(baseUrl + path, "");

        createPlaylists(request, userId, userName, callbackPlaylist);
    }

    private void createPlaylists(Request request, final long userId, final String userName, final AsyncCallback<PlayList> callbackPlaylist) {
        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackPlaylist.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject playlistsJSON = new JSONObject(response.body().string());
                        JSONObject jsonObject = playlistsJSON.getJSONObject("data");
                        // The response's data object is parsed as "managed" and stamped with the
                        // id and name passed to createPlaylist.
                        PlayList p = PlayList.parseJSONV2Created(jsonObject, "managed", userId, userName);

                        callbackPlaylist.success(p);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackPlaylist.failure(new Throwable("Exception: " + e));
                    }
                } else {
                    callbackPlaylist.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Same password grant as loginUsingEmail, but the Facebook token goes in the query and the
     * body is empty.
     */
    public void loginUsingFacebookAccessToken(String fbAccessToken, final AsyncCallback<AuthTokenV2> callback) {
        Secrets secrets = new Secrets();
        String key = "YOUR_CLIENT_ID";
        //noinspection ConstantConditions
        String secret = String.format("&client_secret=%s", secrets.getClientSecret(Utils.getPackageNameTrimmed(Utils.getApplicationContext())));
        String scopes = "&scope=read_scanner_event_statistics read_scanner_special_codes read_scanner_barcodes place_organizer_till_order read_organizer_till_order read_organizer_event read_tickets add_device";
        String path = "oauth/token?fb_access_token=" + fbAccessToken + "&grant_type=password&client_id=" + key + secret + scopes;
        Request request = httpHelper.buildPost(baseUrl + path, "");

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONResponse jsonResponse = new JSONResponse(response);
                // parseError starts as true, so both a non-success reply and a success whose body
                // fails to parse end in one failure call carrying JSONResponse's first error. It
                // is cleared only after success has been delivered.
                boolean parseError = true;

                if (jsonResponse.isSuccess()) {
                    try {
                        // encloseIn("data") nests the body under data, the same shape
                        // loginUsingEmail builds by hand.
                        AuthTokenV2 auth = AuthTokenV2.parseJSONv2(jsonResponse.encloseIn("data"));

                        callback.success(auth);

                        parseError = false;
                    } catch (JSONException ignored) {}
                }
                if (parseError) callback.failure(jsonResponse.getFirstError());
            }
        });
    }

    /**
     * Extends the Facebook login to any LoginProviderType. The provider's param name and token go
     * into the query, and the request goes through the shared post helper and so uses baseUrl.
     */
    public void loginUsingProviderAccessToken(String externalProviderAccessToken, LoginProviderType providerType, final AsyncCallback<AuthTokenV2> callback) {
        Secrets secrets = new Secrets();
        String key = "YOUR_CLIENT_ID";
        //noinspection ConstantConditions
        String secret = String.format("&client_secret=%s", secrets.getClientSecret(Utils.getPackageNameTrimmed(Utils.getApplicationContext())));
        String scopes = "&scope=read_scanner_event_statistics read_scanner_special_codes read_scanner_barcodes place_organizer_till_order read_organizer_till_order read_organizer_event read_tickets add_device";
        String path = "oauth/token?token=" + externalProviderAccessToken + "&provider=" + providerType.getParamName() + "&grant_type=password&client_id=" + key + secret + scopes;
        String body = "";

        post(path, body, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                boolean parseError = true;

                // isSuccess is checked again inside onSuccess, so a body that fails to parse still
                // falls through to getFirstError below.
                if (jsonResponse.isSuccess()) {
                    try {
                        AuthTokenV2 auth = AuthTokenV2.parseJSONv2(jsonResponse.encloseIn("data"));

                        callback.success(auth);

                        parseError = false;
                    } catch (JSONException ignored) {}
                }
                if (parseError) callback.failure(jsonResponse.getFirstError());
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                callback.failure(exception);
            }
        });
    }

    /**
     * The include list always starts with event and can grow to event,ticket_types,order.
     * upcomingOnly adds a server filter and also makes the parser drop ended events. With all
     * three flags true the query ends include=event,ticket_types,order&filter[tickets]=upcoming.
     */
    public void getTickets(String token, final AsyncCallback<Boolean> callback, final boolean upcomingOnly, final boolean includeOrders, final boolean includeTicketTypes) {
        String path = "api/tickets?access_token=" + token + "&include=event";

        if (includeTicketTypes) path = path + ",ticket_types";
        if (includeOrders) path = path + ",order";
        if (upcomingOnly) path = path + "&filter[tickets]=upcoming";
        get(path, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                // Parsing and storage are handed to Utils.runOnMain instead of running in the
                // OkHttp callback. The Realm instance is opened inside that runnable, on the
                // thread it runs on.
                Utils.runOnMain(() -> parseAndStoreTicketsResponse(jsonResponse, upcomingOnly, callback));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Replaces every stored bought ticket, ticket event and buyer order with the contents of one
     * tickets response. If a Realm transaction is already open it joins it; otherwise it opens its
     * own and commits or cancels it, so a caller that is already inside a transaction keeps
     * control of the commit.
     */
    private void parseAndStoreTicketsResponse(JSONResponse jsonResponse, boolean upcomingOnly, AsyncCallback<Boolean> callback) {
        Realm realm = Realm.getDefaultInstance();
        boolean wasInTransaction = realm.isInTransaction();

        try {
            if (!wasInTransaction) realm.beginTransaction();
            // The clear runs inside the same transaction as the inserts, so cancelling on a parse
            // error also undoes the clear. When the transaction belongs to a caller, that decision
            // is the caller's.
            clearTickets(realm);

            List<BoughtTicketV2> ticketsToReturn = new ArrayList<>();
            // This local list shadows the field eventsToReturn and holds only the
            // BoughtTicketEventV2 objects of this response.
            List<BoughtTicketEventV2> eventsToReturn = new ArrayList<>();
            List<TicketBuyerOrderV2> ordersToReturn = new ArrayList<>();
            // Ticket types are kept as pairs whose name is the type id and whose value is the type
            // name, which is why the lookup below compares getTypeId with getName.
            List<NameValuePair> ticketTypes = new ArrayList<>();

            JSONObject ticketInfo = jsonResponse.getJson();

            if (ticketInfo.has("included")) {
                JSONArray eventsJsonList = ticketInfo.getJSONArray("included");

                for (int j=0; j<eventsJsonList.length(); j++) {
                    JSONObject jsonObject = eventsJsonList.getJSONObject(j);

                    // included is dispatched on its type string into events, ticket types and
                    // orders. Any other type is skipped.
                    if (jsonObject.getString("type").equals("api_v2_events")) {
                        BoughtTicketEventV2 e = BoughtTicketEventV2.parseJSONv2Ticket(jsonObject);

                        // With upcomingOnly set, only events that have not ended are kept.
                        if (!upcomingOnly || !EventUtils.isEnded(e)) eventsToReturn.add(e);
                    } else if (jsonObject.getString("type").equals("api_v2_ticket_types")) {
                        JSONObject attributes = jsonObject.getJSONObject("attributes");
                        String id = jsonObject.getString("id");
                        String name = attributes.getString("name");

                        ticketTypes.add(new NameValuePair(id, name));
                    } else if (jsonObject.getString("type").equals("api_v2_orders")) {
                        TicketBuyerOrderV2 order = TicketBuyerOrderV2.parse(jsonObject);

                        ordersToReturn.add(order);
                    }
                }
            }

            if (ticketInfo.has("data")) {
                JSONArray jsonArray = ticketInfo.getJSONArray("data");

                for (int i=0; i<jsonArray.length(); i++) {
                    JSONObject ticketJson = jsonArray.getJSONObject(i);
                    BoughtTicketV2 ticket = BoughtTicketV2.parseJSON(ticketJson);

                    // Each ticket scans the pairs linearly, and the first pair with a matching id
                    // sets the display name, so a ticket with type id 42 gets the name stored
                    // under 42. When nothing matches, setTypeName is not called.
                    for (NameValuePair pair : ticketTypes) {
                        if (ticket.getTypeId().equals(pair.getName())) {
                            ticket.setTypeName(pair.getValue());
                            break;
                        }
                    }
                    ticketsToReturn.add(ticket);
                }
            }

            // Each order takes the event id of the first ticket that carries its order id. Orders
            // with no matching ticket are left as parsed.
            if (ordersToReturn.size() > 0 && ticketsToReturn.size() > 0) {
                for (TicketBuyerOrderV2 order : ordersToReturn)
                    for (BoughtTicketV2 ticket : ticketsToReturn)
                        if (ticket.getOrderId().equals(order.getId())) {
                            order.setEventId(ticket.getEventId());
                            break;
                        }
            }

            // copyToRealmOrUpdate upserts by primary key. All three lists are written before the
            // commit, so they become visible together.
            realm.copyToRealmOrUpdate(ticketsToReturn);
            realm.copyToRealmOrUpdate(eventsToReturn);
            realm.copyToRealmOrUpdate(ordersToReturn);
            if (!wasInTransaction) realm.commitTransaction();
            callback.success(true);
        } catch (JSONException| ParseException e) {
            if (!wasInTransaction) realm.cancelTransaction();
            callback.failure(new Throwable("Exception: " + e));
        }
    }

    /**
     * Clears the stored results of all three classes. Realm allows this only inside a write
     * transaction, which parseAndStoreTicketsResponse provides.
     */
    private void clearTickets(Realm realm) {
        realm.where(BoughtTicketV2.class).findAll().clear();
        realm.where(BoughtTicketEventV2.class).findAll().clear();
        realm.where(TicketBuyerOrderV2.class).findAll().clear();
    }

    /**
     * Fetches the organizer's till view of one event, with the available ticket types and their
     * till information in included, and merges the two kinds of entries into TicketTypeV2 objects
     * tagged with eventId.
     */
    public void getTicketTypes(final Long eventId, BTAuthKey authKey, final AsyncCallback<List<TicketTypeV2>> callbackTicketList) {
        String path = "api/organizer/events/" + eventId + "?include=till_settings,event,event.till_information,event.till_information.available_ticket_types,event.till_information.available_ticket_types.till_information";

        path = addOrgKeyOrToken(path, authKey);

        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackTicketList.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    List<TicketTypeV2> ticketTypes = new ArrayList<>();

                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        JSONArray jsonArray = json.getJSONArray("included");

                        for (int i=0; i<jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            if (jsonObject.getString("type").equals("api_v2_ticket_types")) {
                                TicketTypeV2 ticketType = TicketTypeV2.parseJSONV2(jsonObject);

                                ticketType.setEventId(eventId);
                                ticketTypes.add(ticketType);
                            } else if (jsonObject.getString("type").equals("till_ticket_type_informations")) {
                                // A till information entry can only update a ticket type parsed
                                // earlier in this same loop. It matches only when its ticket type
                                // appears before it in included; otherwise it is skipped.
                                Long id = Long.parseLong(jsonObject.getString("id"));
                                JSONObject attributes = jsonObject.getJSONObject("attributes");
                                JSONArray range = attributes.getJSONArray("range");

                                for (TicketTypeV2 ticketType : ticketTypes) {
                                    if (id.equals(ticketType.getId())) {
                                        // The available count is the range array's length minus
                                        // one, so a range of 6 entries gives 5.
                                        ticketType.setAvailable(range.length() - 1);
                                        // price_with_fee is copied only when it is present and not
                                        // null, converted from its string form to cents by
                                        // TicketTypeV2.convertPriceToCents.
                                        if (attributes.has("price_with_fee") && !attributes.isNull("price_with_fee"))
                                            ticketType.setPriceWithFeeCents(TicketTypeV2.convertPriceToCents(attributes.getString("price_with_fee")));
                                        break;
                                    }
                                }
                            }
                        }
                        callbackTicketList.success(ticketTypes);
                    } catch (JSONException | ParseException e) {
                        callbackTicketList.failure(new Throwable("Exception: " + e));
                    }
                } else {
                    callbackTicketList.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Appends the credential as a query parameter chosen by its type: access_token for AuthToken,
     * organizer_api_key for OrganiserKey. For any other type the path is returned unchanged and
     * carries no credential.
     */
    private String addOrgKeyOrToken(String path, BTAuthKey auth) {
        if (auth.getType() == BTAuthKeyType.AuthToken) {
            path = Utils.addUrlParameter(path, "access_token", auth.getKey());
        }
        if (auth.getType() == BTAuthKeyType.OrganiserKey) {
            path = Utils.addUrlParameter(path, "organizer_api_key", auth.getKey());
        }
        return path;
    }

    public void addEventToPlaylist(final String token, long playListId, long eventId, final AsyncCallback<Boolean> callbackDelete) {
        // The event id and the token both go in the query and the POST body is empty. Any 2xx
        // status counts as success.
        String path = "api/playlists/" + playListId + "/events?id=" + eventId + "&access_token=" + token;
        Request request = httpHelper.buildPost(baseUrl + path,"");

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackDelete.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callbackDelete.success(true);
                } else {
                    callbackDelete.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void removeEventFromPlaylist(final String token, long playlistId, long eventId, final AsyncCallback<Boolean> callbackDelete) {
        String path = "api/playlists/" + playlistId + "/events/" + eventId + "?access_token=" + token + "&id=";
        Request request = httpHelper.buildDelete(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackDelete.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callbackDelete.success(true);
                } else {
                    callbackDelete.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Places a box office order. TicketTypeV2.getUploadJSONV2 serializes the selected ticket types
     * with the key string, the result is posted to the till endpoint with tickets included, and
     * the created order and its tickets are stored in Realm before success is reported.
     */
    public void buyTickets(List<TicketTypeV2> orderTickets, BTAuthKey authKey, AsyncCallback<BoxOfficeOrder> callbackBuy) {
        String path = "api/organizer/till?include=tickets";

        path = addOrgKeyOrToken(path, authKey);

        Request request = null;

        try {
            request = httpHelper.buildPost(baseUrl + path, TicketTypeV2.getUploadJSONV2(orderTickets, authKey.getKey()).toString());
        } catch (JSONException e) {
            callbackBuy.failure(new Throwable("Exception: " + e));
            return;
        }
        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackBuy.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        JSONObject data = json.getJSONObject("data");
                        List<BoxOfficeTicket> tickets = new ArrayList<>();
                        BoxOfficeOrder order = BoxOfficeOrder.parseOrderJSONV2(data, orderTickets.get(0).getEventId()); //TODO review it is possible to have different eventId on orderTickets
                        JSONArray ticketArray;

                        if (json.has("included")) {
                            ticketArray = json.getJSONArray("included");
                            for (int i = 0; i < ticketArray.length(); i++) {
                                JSONObject e = ticketArray.getJSONObject(i);

                                if (e.getString("type").equals("tickets")) {
                                    BoxOfficeTicket bot = BoxOfficeTicket.parseJSONV2(e);

                                    tickets.add(bot);
                                }
                            }
                        }
                        // The order and its tickets are saved in a single transaction on the
                        // default Realm of the callback's thread.
                        Realm realm = Realm.getDefaultInstance();

                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(order);
                        realm.copyToRealmOrUpdate(tickets);
                        realm.commitTransaction();
                        callbackBuy.success(order);
                    } catch (JSONException | ParseException e) {
                        callbackBuy.failure(e);
                    }
                } else {
                    callbackBuy.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Syncs scanner data for one event. It downloads barcodes with their tickets and holders,
     * links the three levels in memory, and stores the barcodes, the deduplicated holders, the
     * holder ticket types, a terminals record and a ScanEvent with the new sync state, all in one
     * Realm transaction.
     */
    public void getOrganizerBarcodesForEvent(BTAuthKey authKey, final long eventId, final ScanEvent lastEvent, final AsyncCallback<ScanEvent> callback) {
        // A null key fails at once with a hint to log in again, before any request is made.
        if (authKey == null) {
            callback.failure(new Throwable("No token given: try login and logout again"));
            return;
        }

        String
                path = "api/barcodes?vendor_id=billetto&event_id=" + eventId;
        path += "&include=ticket,ticket.holder";

        // When a previous ScanEvent has a version above zero, that version is sent as the filter
        // value. With no previous event, or version 0, no filter is added.
        if (lastEvent != null && lastEvent.getVersion() > 0) {
            path += "&filter=" + lastEvent.getVersion();
        }
        path = addOrgKeyOrToken(path, authKey);

        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.d("SYNC onResponse");
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.d("SYNC onResponse");
                if (response.isSuccessful()) {
                    int ticketsCount = 0;
                    // The transaction opens before the body is read, so every write below lands
                    // together, or none does when parsing fails.
                    Realm dynamicSaveRealm = Realm.getDefaultInstance();

                    dynamicSaveRealm.beginTransaction();
                    try {
                        JSONObject json = new JSONObject(response.body().string());

                        if (json.has("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            // Barcodes are keyed by ticket id, and the HashMultimap lets several
                            // barcodes share one ticket.
                            Multimap<Long, ScanTicket> ticketMap = HashMultimap.create();
                            ticketsCount += jsonArray.length();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject t = jsonArray.getJSONObject(i);
                                ScanTicket ticket = ScanTicket.parseScanTicket(t);

                                ticketMap.put(ticket.getTicket_id(), ticket);
                            }

                            // Filled from the included ticket entries and keyed by holder id, this
                            // map leads from a holder entry back to its barcodes.
                            Multimap<Long, ScanTicket> holderMap = HashMultimap.create();

                            if (json.has("included")) {
                                JSONArray fullTicketsInfo = json.getJSONArray("included");

                                // The result depends on the order of included: a holder entry only
                                // reaches barcodes whose tickets entry came before it, because
                                // holderMap fills while this loop runs. With [ticket 7 with holder
                                // 3, holder 3] the link is made; with [holder 3, ticket 7] the
                                // barcode gets no holder data.
                                for (int i = 0; i<fullTicketsInfo.length(); i++) {
                                    JSONObject entity = fullTicketsInfo.getJSONObject(i);
                                    String type = entity.getString("type");
                                    long entityId = entity.getLong("id");

                                    // The tickets type is compared ignoring case, while the holder
                                    // type below must match exactly.
                                    if (type.equalsIgnoreCase("tickets")) {
                                        Collection<ScanTicket> collection = ticketMap.get(entityId);

                                        for (ScanTicket t : collection) {
                                            t = ScanTicket.addIncludedTicketData(entity, t);
                                            holderMap.put(t.getHolder_id(), t);
                                        }
                                    } else if (type.equals("api_v2_ticket_holders")) {
                                        Collection<ScanTicket> collection = holderMap.get(entityId);

                                        for (ScanTicket t : collection) {
                                            t = ScanTicket.addTicketHolderData(entity, t);
                                            // The enriched barcode is put back under its ticket
                                            // id. HashMultimap ignores a put whose key and value
                                            // pair is already present.
                                            ticketMap.put(t.getTicket_id(), t);
                                        }
                                    }
                                }
                            }

                            // Both TreeSets deduplicate by id through their comparators, so a
                            // holder with several tickets is stored once. When two barcodes yield
                            // the same id, the first one added is kept.
                            Set<ScanTicketHolder> holders = new TreeSet<>(new Comparator<ScanTicketHolder>() {
                                @Override
                                public int compare(ScanTicketHolder holder1, ScanTicketHolder holder2) {
                                    return holder1.getTicketHolderId().compareTo(holder2.getTicketHolderId());
                                }
                            });
                            Set<ScanTicketHolderTicketType> holdersTicketTypes = new TreeSet<>(new Comparator<ScanTicketHolderTicketType>() {
                                @Override
                                public int compare(ScanTicketHolderTicketType o1, ScanTicketHolderTicketType o2) {
                                    return o1.getId().compareTo(o2.getId());
                                }
                            });

                            // Revoked barcodes are still saved below but add no holder and no
                            // holder ticket type. Each live barcode is stamped with its holder's
                            // id before its holder ticket type is derived from it.
                            for (ScanTicket t : ticketMap.values()) {
                                if (!t.isRevoked()) {
                                    ScanTicketHolder sth = ScanTicketHolder.parseWithTicket(t);

                                    holders.add(sth);
                                    t.setTicketHolderId(sth.getTicketHolderId());
                                    ScanTicketHolderTicketType holderTicket = ScanTicketHolderTicketType.parseWithTicket(t);

                                    holdersTicketTypes.add(holderTicket);
                                }
                            }

                            Timber.d("Tickets: " + ticketMap.size());
                            dynamicSaveRealm.copyToRealmOrUpdate(ticketMap.values());

                            Timber.d("Ticket holders: " + holders.size());
                            for (ScanTicketHolder th : holders) {
                                // Each holder passes through ScanTicketHolder.setTheSearchString
                                // before it is saved.
                                dynamicSaveRealm.copyToRealmOrUpdate(ScanTicketHolder.setTheSearchString(th));
                            }


                            Timber.d("TicketHolderTicketTypes: " + holdersTicketTypes.size());
                            dynamicSaveRealm.copyToRealmOrUpdate(holdersTicketTypes);

                            // A terminals record keyed by the event id is upserted on every sync
                            // whose response has a data array.
                            ScanEventTerminals eventTerminals = ScanEventTerminals.parseEventId(eventId);

                            dynamicSaveRealm.copyToRealmOrUpdate(eventTerminals);
                        }

                        // meta is read even when data is missing, in which case ticketsCount stays
                        // 0. A missing meta key throws and cancels the whole transaction.
                        JSONObject meta = json.getJSONObject("meta");
                        ScanEvent eventToken = ScanEvent.parseScanEvent(meta, eventId, ticketsCount);

                        dynamicSaveRealm.copyToRealmOrUpdate(eventToken);
                        dynamicSaveRealm.commitTransaction();
                        callback.success(eventToken);
                    } catch (JSONException | ParseException exc) {
                        dynamicSaveRealm.cancelTransaction();
                        // The failure reports the HTTP status text and code, not the parse error.
                        callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                    }
                } else {
                    callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Sends the caller's JSON unchanged as a PATCH to api/barcodes, with the credential in the
     * query, after logging the payload. Nothing is written locally.
     */
    public void patchOrganizerBarcodes(BTAuthKey authKey, JSONObject json, final AsyncCallback<Boolean> callback) {
        String path = "api/barcodes";

        path = addOrgKeyOrToken(path, authKey);
        Timber.d("SYNC: [apiV2] %s", json.toString());
        Request request = httpHelper.buildPatch(baseUrl + path, json.toString());

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.success(true);
                } else {
                    Timber.d(response.message() + " (" + response.code() + ")");
                    callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Posts the caller's transfer JSON as it is. Any 2xx reply is success.
     */
    public void transferTickets(String token, JSONObject transferBarcodesJson, final AsyncCallback<Boolean> callback) {
        String path = "api/transfers?access_token=" + token;
        Request request = httpHelper.buildPost(baseUrl + path, transferBarcodesJson.toString());

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.success(true);
                } else {
                    callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    /**
     * Reads data.attributes.enabled. A missing key or a value that is not a boolean fails the
     * callback instead of reporting false.
     */
    public void isWaitListEnabled(long eventId, String token, final AsyncCallback<Boolean> callback) {
        String path = "api/waitlists/" + eventId + "?access_token=" + token;
        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());

                        json = json.getJSONObject("data");
                        json = json.getJSONObject("attributes");

                        boolean enabled = json.getBoolean("enabled");

                        callback.success(enabled);
                    } catch (JSONException e) {
                        callback.failure(new Throwable("Exception: " + e));
                    }
                } else {
                    callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    public void isWaitListJoined(long eventId, String token, final AsyncCallback<Boolean> callback) {
        // Same shape as isWaitListEnabled, but for the current user's membership: it reads the
        // joined flag from the me sub-path.
        String path = "api/waitlists/" + eventId + "/me?access_token=" + token;
        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());

                        json = json.getJSONObject("data");
                        json = json.getJSONObject("attributes");

                        boolean joined = json.getBoolean("joined");

                        callback.success(joined);
                    } catch (JSONException e) {
                        callback.failure(new Throwable("Exception: " + e));
                    }
                } else {
                    callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    public void joinWaitList(long eventId, JSONObject waitListJson, String token, final AsyncCallback<Boolean> callback) {
        // Posts the wait list JSON to the join action, with the token in the query.
        String path = "api/waitlists/" + eventId + "/join?access_token=" + token;
        Request request = httpHelper.buildPost(baseUrl + path, waitListJson.toString());

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.success(true);
                } else {
                    callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    public void leaveWaitList(long eventId, JSONObject waitListJson, String token, final AsyncCallback<Boolean> callback) {
        String path = "api/waitlists/" + eventId + "/leave?access_token=" + token;
        // Leaving uses a DELETE that carries a JSON body, whereas joining uses a POST.
        Request request = httpHelper.buildDelete(baseUrl + path, waitListJson.toString());

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.success(true);
                } else {
                    callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
                }
            }
        });
    }

    public void getBoxOfficeOrders(final long eventId, BTAuthKey authKey, String terminal, final AsyncCallback<List<BoxOfficeOrder>> callbackList) {
        // Lists one terminal's box office orders for an event with their tickets included. Each
        // order is stamped with eventId, and orders and tickets are upserted in one transaction
        // before the orders are returned.
        String path = "api/organizer/events/" + eventId + "/orders?filter[terminal]=" + terminal + "&include=tickets";

        path = addOrgKeyOrToken(path, authKey);

        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackList.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    List<BoxOfficeOrder> orders = new ArrayList<>();
                    List<BoxOfficeTicket> tickets = new ArrayList<>();

                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        JSONArray jsonArray;

                        if (json.has("data")) {
                            jsonArray = json.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject orderJson = jsonArray.getJSONObject(i);
                                BoxOfficeOrder displayOrder = BoxOfficeOrder.parseOrderJSONV2(orderJson, eventId);

                                orders.add(displayOrder);
                            }
                        }
                        if (json.has("included")) {
                            jsonArray = json.getJSONArray("included");

                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject ticket = jsonArray.getJSONObject(i);

                                if (ticket.getString("type").equals("tickets")) {
                                    BoxOfficeTicket bot = BoxOfficeTicket.parseJSONV2(ticket);

                                    tickets.add(bot);
                                }
                            }
                        }
                        Realm realm = Realm.getDefaultInstance();

                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(orders);
                        realm.copyToRealmOrUpdate(tickets);
                        realm.commitTransaction();
                        callbackList.success(orders);
                    } catch (JSONException|ParseException e) {
                        callbackList.failure(new Throwable("Exception: " + e));
                    }
                } else {
                    callbackList.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void refundOrder(long orderId, BTAuthKey authKey, final AsyncCallback<Boolean> callbackRefund) {
        // Posts an empty refund request for the whole order. Only the HTTP status decides success.
        String path = "api/organizer/orders/" + orderId + "/refunds";

        path = addOrgKeyOrToken(path, authKey);

        Request request = httpHelper.buildPost(baseUrl + path, "");

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackRefund.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callbackRefund.success(true);
                } else {
                    callbackRefund.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void getFrontpageWidgets(final String authToken, final AsyncCallback<JSONArray> callback) {
        // Keeps only widget entries and reshapes each into its widget_params object through
        // parseWidgets. A null body is treated the same as an HTTP failure.
        String path = "api/widgets?access_token=" + authToken;
        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        JSONArray widgetsArray = parseWidgets(json);

                        callback.success(widgetsArray);
                        return;
                    } catch (JSONException exc) {
                        callback.failure(exc);
                        return;
                    }
                } else {
                    callback.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                }
            }
        });
    }

    public void getLikedEvents(String authToken, final AsyncCallback<List<Integer>> callback) {
        // Calls the same widgets endpoint as getFrontpageWidgets but reads only
        // meta.liked_event_ids. A missing meta or array gives an empty list.
        String path = "api/widgets?access_token=" + authToken;

        get(path, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                List<Integer> eventsIds = new ArrayList<>();
                JSONObject meta = jsonResponse.getJson().optJSONObject("meta");

                if (meta != null) {
                    JSONArray array = meta.optJSONArray("liked_event_ids");

                    if (array != null) {
                        for (int i = 0; i < array.length(); ++i) {
                            // optInt with a default of -1 skips entries that are not numbers, so
                            // [12, "x", 40] gives [12, 40]. A literal -1 is skipped as well.
                            if (array.optInt(i, -1) != -1) {
                                eventsIds.add(array.optInt(i));
                            }
                        }
                    }
                }
                callback.success(eventsIds);
            }
        });
    }

    /**
     * Strips every double quote from the string, and passes null through as null.
     */
    @SuppressWarnings("unused")
    private String removeQuotes(String input) {
        return input == null ? null : input.replace("\"", "");
    }

    @SuppressWarnings("unused")
    private void requestRecommendedEvents(String authToken, final AsyncCallback<List<Event>> callback) {
        String path = "api/recommended_events?access_token=" + authToken;
        Request request = httpHelper.buildGet(baseUrl + path);

        httpHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        List<Event> events = getEventsForRecommended(json);

                        callback.success(events);
                        return;
                    } catch (JSONException exc) {
                        callback.failure(new Throwable("Exception: " + exc));
                        return;
                    }
                }
                // Reached only for a non-2xx status, because both branches above return.
                callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
            }
        });
    }

    private List<Event> getEventsForRecommended(JSONObject json) throws JSONException {
        List<Event> events = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");

        if (data != null) {
            for (int i = 0; i< data.length(); ++i) {
                // An entry whose id is missing, not numeric, or not above zero is skipped.
                final long id = data.getJSONObject(i).optLong("id", -1);

                if (id > 0) {
                    Event event = new Event();

                    event.setEventId(id);
                    events.add(event);
                }
            }
        }
        return events;
    }

    /**
     * Builds Events straight from calendar entries, without fetching each event. State, name,
     * image, dates, category, sold-out flag and location come from attributes, and missing values
     * default to empty strings or false.
     */
    private List<Event> getEventsFromUser(JSONObject json) throws JSONException {
        List<Event> events = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); ++i) {
                final JSONObject object = data.getJSONObject(i);
                final JSONObject attributes = object.getJSONObject("attributes");
                final long id = object.optLong("id", -1);
                if (id > 0) {
                    Event event = new Event();
                    event.setEventId(id);
                    event.setState(getStateFromJson(attributes));
                    event.setName(attributes.optString("name", ""));
                    event.setImageUrl(attributes.optString("image_url", ""));
                    // If a date fails to parse, the exception is printed and the event is still
                    // added. A failing start date also skips parsing the end date.
                    try {
                        event.setStart(Formatter.stringFromApiToDate(attributes.optString("starts_at", "")));
                        event.setEnd(Formatter.stringFromApiToDate(attributes.optString("ends_at", "")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    event.setCategory(attributes.optString("category", ""));
                    // is_sold_out true maps to the sold_out state name; anything else, including a
                    // missing flag, maps to enabled.
                    event.setTicketState((attributes.optBoolean("is_sold_out", false) ? TicketState.sold_out : TicketState.enabled).name());
                    final Location location = new Location();
                    // The single location string fills both venue and city.
                    location.setVenue(attributes.optString("location", ""));
                    location.setCity(attributes.optString("location", ""));
                    event.setLocation(location);
                    events.add(event);
                }
            }
        }
        return events;
    }

    /**
     * pending_cancellation true overrides the state field and returns "canceled". Otherwise the
     * state is returned as given, or an empty string when it is missing.
     */
    public static String getStateFromJson(JSONObject json) {
        String eventState = json.optString("state", "");
        if (json.optBoolean("pending_cancellation", false)) {
            return "canceled";
        }
        return eventState;
    }

    /**
     * Takes ids from the front of the array and drops any that are zero, negative or unreadable,
     * since optLong gives 0 for those. The bound is inclusive: with 10 ids and amount 3, length is
     * 3 and indexes 0 to 3, four ids, are used. With amount null or at least 9, all 10 are used.
     * An empty array gives length -1 and an empty list.
     */
    private void requestAndAppendEvery(final JSONArray ids, final String sectionName, final int sortIndex, final boolean filterOutSoldOut, final UserRepo userRepo, ConfigRepo configRepo, final Integer amount, final AsyncCallback<List<Event>> callback) {
        int allLength = ids.length() - 1;
        int length = amount != null && amount < allLength ? amount : allLength;
        final ArrayList<Long> idsList = new ArrayList<>();

        for (int i = 0; i<=length; ++i) {
            long id = ids.optLong(i);
            if (id > 0) {
                idsList.add(id);
            }
        }

        requestAndAppendEvery(idsList, sectionName, sortIndex, filterOutSoldOut, userRepo, configRepo, callback);
    }

    /**
     * Loads each id through requestAllEvents, then filters and tags the results in place with
     * completeEveryAndClean before passing that same list to the caller.
     */
    private void requestAndAppendEvery(final ArrayList<Long> idsList, final String sectionName, final int sortIndex, final boolean filterOutSoldOut, final UserRepo userRepo, ConfigRepo configRepo, final AsyncCallback<List<Event>> callback) {
        requestAllEvents(idsList, userRepo, configRepo, new AsyncCallback<List<Event>>() {
            @Override
            public void success(List<Event> result) {
                // completeEveryAndClean mutates result by removing null, ended and, when
                // filterOutSoldOut is set, sold-out events, so the caller receives only the kept
                // ones.
                completeEveryAndClean(result, sectionName, sortIndex, "", filterOutSoldOut);
                callback.success(result);
            }

            @Override
            public void failure(Throwable error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Convenience overload that passes an empty search query and turns sold-out filtering on.
     */
    private void completeEveryAndClean(List<Event> eventsFromCall, String sectionName, int sortIndex) {
        completeEveryAndClean(eventsFromCall, sectionName, sortIndex, "", true);
    }

    /**
     * A null list returns at once. Otherwise, events that are null, sold out while filtering, or
     * ended are removed from the caller's list, and the rest get a section label and are also
     * appended to the eventsToReturn field.
     */
    private void completeEveryAndClean(List<Event> eventsFromCall, String sectionName, int sortIndex, String searchQuery, boolean filterOutSoldOut) {
        if (eventsFromCall == null) {
            return;
        }

        List<Event> eventsToRemove = new ArrayList<>();

        for (Event e : eventsFromCall) {
            Event completedEvent = completeEvent(e, sectionName, sortIndex, searchQuery, filterOutSoldOut);
            if (completedEvent == null || EventUtils.isEnded(completedEvent)) {
                eventsToRemove.add(e);
            } else {
                eventsToReturn.add(completedEvent);
            }
        }
        // Removal happens after the loop because removing while iterating with for-each would
        // throw ConcurrentModificationException.
        eventsFromCall.removeAll(eventsToRemove);
    }


    /**
     * Starts one userRepo.getEventOnId call per id and reports once, after every call has
     * answered. Failed lookups are dropped, so five ids with one failure give four events, in the
     * order the responses arrived rather than id order. An empty collection is answered at once
     * with an empty list.
     */
    public void requestAllEvents(Collection<Long> ids, final UserRepo userRepo, ConfigRepo configRepo, final AsyncCallback<List<Event>> callback) {
        if (ids.size() == 0) {
            callback.success(new ArrayList<>());
            return;
        }

        // The counter sits in a one-element array so the anonymous callbacks can decrement it, and
        // success fires when it reaches zero.
        final int[] innerOnGoingCalls = new int[]{ids.size()};
        final List<Event> eventList = new ArrayList<>();

        for (Long id : ids) {
            userRepo.getEventOnId(id, configRepo, new AsyncCallback<Event>() {
                @Override
                public void success(Event result) {
                    eventList.add(result);
                    decreaseOnGoingCalls();
                }

                @Override
                public void failure(Throwable error) {
                    decreaseOnGoingCalls();
                }

                private void decreaseOnGoingCalls() {
                    innerOnGoingCalls[0] -= 1;

                    if (innerOnGoingCalls[0] <= 0) {
                        callback.success(eventList);
                    }
                }
            });
        }
    }

    /**
     * Extracts the ids from lightweight events and reuses the JSONArray overload with no amount
     * limit.
     */
    private void requestAndAppendEvery(final List<Event> smallEvents, final String sectionName, final int sortIndex, final boolean filterOutSoldOut, final UserRepo userRepo, ConfigRepo configRepo, final AsyncCallback<List<Event>> callback) {
        JSONArray ids = new JSONArray();

        for (int i = 0; i< smallEvents.size(); ++i) {
            ids.put(smallEvents.get(i).getEventId());
        }

        requestAndAppendEvery(ids, sectionName, sortIndex, filterOutSoldOut, userRepo, configRepo, null, callback);
    }

    /**
     * Returns null to signal removal. Otherwise it writes an EventSectionWrapper holding the
     * section name, sort index and search query, serialized by asString, into the event's section,
     * and returns the same object.
     */
    private Event completeEvent(Event event, String sectionName, int sortIndex, String searchQuery, boolean filterOutSoldOut) {
        if (event == null) {
            return null;
        }
        if (filterOutSoldOut && Objects.equals(event.getTicketState(), TicketState.sold_out.name())) {
            return null;
        }

        EventSectionWrapper section = new EventSectionWrapper();

        section.name = sectionName;
        section.sortIndex = sortIndex;
        section.searchQuery = searchQuery;
        event.setSection(section.asString());

        return event;
    }

    /**
     * Builds a new array of widget objects in the original order. Entries that are not objects,
     * have another type, or lack widget_params are dropped.
     */
    private JSONArray parseWidgets(JSONObject json) {
        JSONArray widgets = new JSONArray();
        JSONArray data = json.optJSONArray("data");

        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject widgetData = data.optJSONObject(i);

                if (isWidgetType(widgetData)) {
                    JSONObject w = parseWidget(widgetData.optJSONObject("attributes"));

                    if (w != null) {
                        widgets.put(w);
                    }
                }
            }
        }
        return widgets;
    }

    /**
     * A missing type counts as not a widget instead of throwing.
     */
    private boolean isWidgetType(JSONObject json) {
        boolean isWidget = false;

        if (json != null) {
            try {
                isWidget = "widgets".equals(json.getString("type"));
            } catch (JSONException ignored) {}
        }
        return isWidget;
    }

    /**
     * The widget_params object itself becomes the result, with type taken from widget_type and
     * index added (0 when absent). So {widget_type: list, index: 2, widget_params: {id: 5}}
     * becomes {id: 5, type: list, index: 2}.
     */
    private JSONObject parseWidget(JSONObject attributes) {
        JSONObject widget = null;

        if (attributes == null) {
            return null;
        }

        String type = attributes.optString("widget_type");

        if (type == null) {
            return null;
        }

        JSONObject widgetParams = attributes.optJSONObject("widget_params");

        if (widgetParams != null) {
            try {
                widgetParams.put("type", type);
                widgetParams.put("index", attributes.optInt("index"));
                widget = widgetParams;
            } catch (JSONException ignored) {}
        }
        return widget;
    }

    /**
     * Asks for the sales status on the current organization's host and returns the body unparsed.
     * baseUrl is restored after the callback on success, and after the failure has been reported
     * otherwise.
     */
    public void getEventSalesStatus(long eventId, final AsyncCallback<JSONObject> callback, ConfigRepo configRepo) {
        setBaseUrlToCurrent(configRepo);

        get("api/events/" + eventId + "/sales_status", new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    JSONObject body = jsonResponse.getJson();

                    callback.success(body);
                } catch (Exception exc) {
                    callback.failure(new Throwable(exc));
                }
                // setBaseUrlBack runs after callback.success, so any request the caller starts on
                // this instance from inside its callback is still built against the organization
                // host.
                setBaseUrlBack();
            }

            @Override
            public void onFailure(Call call, IOException ioe) {
                super.onFailure(call, ioe);
                setBaseUrlBack();
            }
        });
    }

    /**
     * Two-step load: first the event with images, ticket types, venue, organizer and attendees
     * included, then its sales status. Both bodies are parsed together by Event.parseJSONv2User.
     */
    public void getEventOnId(final long id, final AsyncCallback<Event> callback, final ConfigRepo configRepo) {
        setBaseUrlToCurrent(configRepo);
        get("api/events/" + id + ".json?include=" + "image,unsplash_image,ticket_types,venue,venue.location,organizer"  + ",attendees", new JSONResponse.Callback(callback) {
            @Override
            public void onFailure(Call call, IOException ioe) {
                super.onFailure(call, ioe);
                setBaseUrlBack();
            }

            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                final JSONObject eventDetails = jsonResponse.getJson();

                // The nested call switches baseUrl again by itself. The setBaseUrlBack that
                // follows runs as soon as that request is enqueued, not after it answers.
                getEventSalesStatus(id, new AsyncCallback<JSONObject>() {
                    @Override
                    public void success(JSONObject body) {
                        Event event = null;
                        try {
                            // A parse error is printed and success is still called, with a null
                            // event.
                            event = Event.parseJSONv2User(eventDetails, body);
                        } catch (JSONException exc) {
                            exc.printStackTrace();
                        } catch (ParseException exc) {
                            exc.printStackTrace();
                        }
                        callback.success(event);
                    }

                    @Override
                    public void failure(Throwable error) {
                        setBaseUrlBack();
                        callback.failure(error);
                    }
                }, configRepo);
                setBaseUrlBack();
            }
        });
    }

    /**
     * The token goes in the query, and the calendar entries are mapped by getEventsFromUser
     * without fetching each event.
     */
    public void getEventsForUser(String authToken, long userId, ConfigRepo configRepo, AsyncCallback<List<Event>> callback) {
        get("api/users/" + userId + "/events/calendar?access_token=" + authToken, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    JSONObject json = jsonResponse.getJson();
                    List<Event> events = getEventsFromUser(json);

                    callback.success(events);
                } catch (JSONException exc) {
                    callback.failure(exc);
                }
            }
        });
    }

    /**
     * Pages through the child events of a parent event on the organization host. The page number
     * is clamped to at least 1, so 0 becomes 1, and future is sent as 1 or 0.
     */
    public void getSubEvents(BTAuthKey authKey, int page, int perPage, long id, boolean future, ConfigRepo configRepo, AsyncCallback<Pair<List<TimeSlot>, Boolean>> callback) {
        String path = "api/organizer/overview/events?page[number]=" + Math.max(1, page) + "&page[size]=" + perPage;
        path += "&filter[parent_id]=" + id;
        path += "&filter[future]=" + ((future ? 1 : 0));
        path = addOrgKeyOrToken(path, authKey);

        Request request = httpHelper.buildGet(getCurrentBaseUrl(configRepo) + path);

        httpHelper.httpClient.newCall(request).enqueue(getSubEventsCallback(callback));
    }

    /**
     * Shared by both sub-event queries: parses data into TimeSlots and pairs them with a has-more
     * flag, which is the negation of isLastPage.
     */
    private Callback getSubEventsCallback(AsyncCallback<Pair<List<TimeSlot>, Boolean>> callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONResponse jsonResponse = new JSONResponse(response);
                if (jsonResponse.isSuccess()) {
                    try {
                        List<TimeSlot> subEvents = new ArrayList<>();
                        JSONArray array = jsonResponse.getJson().getJSONArray("data");

                        for (int i=0; i<array.length(); ++i) {
                            subEvents.add(TimeSlot.Companion.init(array.getJSONObject(i)));
                        }
                        callback.success(new Pair<>(subEvents, !isLastPage(jsonResponse.getJson())));
                    } catch (JSONException exc) {
                        callback.failure(new Throwable(exc.getMessage()));
                    }
                } else
                    callback.failure(new Throwable(response.message() + " (" + response.code() + ")"));
            }
        };
    }

    /**
     * Reports the last page when total <= page * page_size. With total 250 and size 100, page 3
     * gives 250 <= 300, the last page; page 2 gives 250 <= 200, not last. A missing meta, or any
     * of the three fields missing or negative, returns false, which callers read as more pages to
     * come.
     */
    private boolean isLastPage(JSONObject json) {
        final int missing = -1;
        JSONObject meta = json.optJSONObject("meta");

        if (meta == null) {
            return false;
        }

        int total = meta.optInt("total", missing);
        int currentPage = meta.optInt("page", missing);
        int perPage = meta.optInt("page_size", missing);

        return (total >= 0 && currentPage >= 0 && perPage >= 0 && total <= (currentPage * perPage));
    }

    /**
     * Sub-events from dateFrom onward, formatted by Formatter.dateToString. Authentication uses a
     * Bearer header instead of a query parameter, and the path goes to baseUrl rather than the
     * organization host.
     */
    public void getSubEventsWithRange(String authToken, int page, int perPage, long id, Date dateFrom, String range, AsyncCallback<Pair<List<TimeSlot>, Boolean>> callback) {
        String path = "api/events/" + id + "/sub_events?page[number]=" + Math.max(1, page) + "&page[size]=" + perPage;
        path += "&filter[starts_at]=" + Formatter.dateToString(dateFrom);
        path += "&filter[range]=" + range;

        Request request = httpHelper.buildGet(baseUrl + path, pairByToken(authToken));

        httpHelper.httpClient.newCall(request).enqueue(getSubEventsCallback(callback));
    }

    /**
     * Starts the page walk at page 1 with an empty accumulator.
     */
    public void getAllOrgEvents(BTAuthKey authKey, boolean filterOutRecurring, ConfigRepo configRepo, final AsyncCallback<List<OrgEvent>> callback) {
        getAllOrgEvents(1, new ArrayList<>(), authKey, filterOutRecurring, configRepo, callback);
    }

    /**
     * Requests 100 events per page and recurses while getOrgEventsFullInfo reports more pages,
     * appending every page to the same list. The first failing page fails the whole call, and the
     * events gathered so far are not delivered. With total 250, the walk ends after pages 1, 2 and
     * 3.
     */
    private void getAllOrgEvents(final int page, final List<OrgEvent> events, BTAuthKey authKey, final boolean filterOutRecurring, ConfigRepo configRepo, final AsyncCallback<List<OrgEvent>> callback) {
        final int perPage = 100;
        // When recurring events are filtered out, the server returns only the kinds listed here.
        List<String> filterOutKind = filterOutRecurring ? Arrays.asList("scheduled", "regular", "subscription", "sub_event") : null;
        final BTAuthKey authKeyFinal = authKey;

        getOrgEventsFullInfo(page, perPage, authKey, filterOutKind, configRepo, new AsyncCallback<Pair<List<OrgEvent>, Boolean>>() {
            @Override
            public void success(Pair<List<OrgEvent>, Boolean> result) {
                // A null page list is treated as empty.
                events.addAll(result.first == null ? new ArrayList<>() : result.first);
                if (result.second) {
                    getAllOrgEvents(page + 1, events, authKeyFinal, filterOutRecurring, configRepo, callback);
                } else {
                    callback.success(events);
                }
            }

            @Override
            public void failure(Throwable error) {
                callback.failure(error);
            }
        });
    }

    /**
     * The credential is appended before the kind filters, so the filters follow access_token or
     * organizer_api_key. Each kind adds a repeated filter[kind][] parameter.
     */
    public void getOrgEventsFullInfo(int page, int perPage, BTAuthKey authKey, List<String> filterOutKind, ConfigRepo configRepo, final AsyncCallback<Pair<List<OrgEvent>, Boolean>> callback) {
        StringBuilder path = new StringBuilder("api/organizer/events?page[number]=" + page + "&page[size]=" + perPage);
        path = new StringBuilder(addOrgKeyOrToken(path.toString(), authKey));
        if (filterOutKind != null) {
            for (String kind : filterOutKind) {
                path.append("&filter[kind][]=").append(kind);
            }
        }

        get_useCurrentOrg(path.toString(), null, configRepo, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    List<OrgEvent> orgEvents = new ArrayList<>();
                    JSONArray array = jsonResponse.getJson().getJSONArray("data");

                    for (int i=0; i<array.length(); ++i) {
                        orgEvents.add(OrgEvent.parseJSONv2(array.getJSONObject(i)));
                    }
                    callback.success(new Pair<>(orgEvents, !isLastPage(jsonResponse.getJson())));
                } catch (JSONException exc) {
                    callback.failure(new Throwable(exc.getMessage()));
                }
            }
        });
    }

    /**
     * Fetches total sales for an organizer event. When ticket types are wanted and the key is a
     * user token, a second request for per-ticket-type figures runs and both bodies are merged. An
     * organizer API key always gets the totals only.
     */
    public void getSalesOverview(long orgEventId, boolean ticketTypes, BTAuthKey authKey, final AsyncCallback<List<EventStatsCellData>> callback) {
        String path = "api/events/" + orgEventId + "/sales_overview";

        path = addOrgKeyOrToken(path, authKey);

        get(path, null, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse totalStatsJSON) {
                if (ticketTypes && authKey.getType() == BTAuthKeyType.AuthToken) {
                    getTicketSalesOverview(orgEventId, authKey.getKey(), new JSONResponse.Callback(callback) {
                        @Override
                        public void onSuccess(JSONResponse jsonResponse) {
                            callback.success(EventStatsCellData.merge(totalStatsJSON.getJson(), jsonResponse.getJson()));
                        }
                    });
                } else {
                    callback.success(EventStatsCellData.parse(totalStatsJSON.getJson()));
                }
            }
        });
    }

    /**
     * Passes the caller's JSONResponse.Callback straight through with a Bearer header, so parsing
     * is left to the caller.
     */
    public void getTicketSalesOverview(long eventId, final String authToken, JSONResponse.Callback callback) {
        String path = "api/events/" + eventId + "/ticket_type_sales_overviews";

        get(path, pairByToken(authToken), callback);
    }

    /**
     * Returns the data value as an array, or null when data is absent or not an array, because
     * optJSONArray does not throw.
     */
    public void stripeConnectCredentials(String authToken, final AsyncCallback<JSONArray> callback) {
        String path = "api/organizer/stripe_connect_credentials";

        get(path, pairByToken(authToken), new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callback.success(jsonResponse.getJson().optJSONArray("data"));
            }

            @Override
            public void onFailure(Call call, IOException ioe) {
                super.onFailure(call, ioe);
            }
        });
    }

    /**
     * Requests sales over time for the 30 days up to today, both formatted as yyyy-MM-dd in the
     * device's default time zone. If today is day 40 of the year, the start is day 10.
     */
    private void salesRunningAverage(long eventId, final BTAuthKey authKey, final AsyncCallback<List<EventStatsCellData.ReportingData>> callback) {
        String path = "api/events/" + eventId + "/sales_overview/sales_over_time";
        Date currentDate = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar oldDateCalendar = Calendar.getInstance();
        String end = format.format(currentDate);

        oldDateCalendar.add(Calendar.DAY_OF_YEAR, -30);
        path += "?start_date=" + new SimpleDateFormat("yyyy-MM-dd").format(oldDateCalendar.getTime()) + "&end_date=" + end;

        path = addOrgKeyOrToken(path, authKey);

        get(path, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                // The single parsed ReportingData is wrapped in a one-element list to fit the
                // shared callback type.
                EventStatsCellData.ReportingData reportingData = ParseManager.Companion.getShared().parseSalesRollingAverage(jsonResponse.getJson());

                callback.success(Arrays.asList(reportingData));
            }
        });
    }

    /**
     * Common path for the reporting endpoints. reportType picks the sub-resource, so "orders"
     * gives api/reporting/events/<id>/orders.
     */
    private void reportData(String reportType, long eventId, String authToken, final AsyncCallback<List<EventStatsCellData.ReportingData>> callback) {
        String path = "api/reporting/events/" + eventId + "/" + reportType;

        get(path, pairByToken(authToken), new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                EventStatsCellData.ReportingData reportingData = ParseManager.Companion.getShared().parseReportData(jsonResponse.getJson());

                callback.success(Arrays.asList(reportingData));
            }
        });
    }

    public void reportImpressions(long eventId, String authToken, AsyncCallback<List<EventStatsCellData.ReportingData>> callback) {
        reportData("impressions", eventId, authToken, callback);
    }

    public void reportBalance(long eventId, String authToken, AsyncCallback<List<EventStatsCellData.ReportingData>> callback) {
        reportData("balance", eventId, authToken, callback);
    }

    public void reportOrders(long eventId, String authToken, AsyncCallback<List<EventStatsCellData.ReportingData>> callback) {
        reportData("orders", eventId, authToken, callback);
    }

    public void reportRunningAverage(long eventId, BTAuthKey authKey, final AsyncCallback<List<EventStatsCellData.ReportingData>> callback) {
        salesRunningAverage(eventId, authKey, callback);
    }

    /**
     * Builds the Authorization header used by every header-authenticated call, with the token
     * after the Bearer scheme.
     */
    private NameValuePair pairByToken(String authToken) {
        return new NameValuePair("Authorization", "Bearer " + authToken);
    }

    /**
     * Same page walk as getAllOrgEvents, with filterEvents deciding whether the kind filter is
     * sent.
     */
    public void getEventsUsingOrganizerKey(BTAuthKey authKey, boolean filterEvents, ConfigRepo configRepo, AsyncCallback<List<OrgEvent>> callbackEvents) {
        getAllOrgEvents(1, new ArrayList<>(), authKey, filterEvents, configRepo, callbackEvents);
    }

    public void getMe(String authToken, final AsyncCallback<User> callback) {
        get("api/me", pairByToken(authToken), new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    User user = User.parseJSONv2(jsonResponse.getJson());

                    callback.success(user);
                } catch (JSONException exc) {
                    callback.failure(exc);
                }
            }
        });
    }

    /**
     * Fetches one page of up to 500 followers. The page number is passed through unchanged.
     */
    public void getFollowers(String authToken, long id, int page, boolean filterOutUnknowns, AsyncCallback<AttendeeResult> callback) {
        final int userCountPageSize = 500;
        final String path = "api/users/" + id + "/followers" + "?page=" + page + "&per_page=" + userCountPageSize;

        getFollow(path, authToken, filterOutUnknowns, callback);
    }

    public void getFollowing(String authToken, long id, int page, boolean filterOutUnknowns, AsyncCallback<AttendeeResult> callback) {
        final int userCountPageSize = 500;
        final String path = "api/users/" + id + "/following" + "?page=" + page + "&per_page=" + userCountPageSize;

        getFollow(path, authToken, filterOutUnknowns, callback);
    }

    /**
     * With filterOutUnknowns set, users that Utils.isInsignificantUser rejects are dropped.
     * totalCount still comes from meta.total_entries, so it can exceed the list size; without meta
     * it is 0.
     */
    private void getFollow(String path, String authToken, boolean filterOutUnknowns, AsyncCallback<AttendeeResult> callback) {
        get(path, pairByToken(authToken), new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    JSONObject json = jsonResponse.getJson();
                    List<Attendee> attendees = new ArrayList<>();
                    JSONArray array = json.getJSONArray("data");

                    for (int i=0; i<array.length(); ++i) {
                        Attendee attendee = Attendee.parseJSONv2 (array.getJSONObject(i));

                        if (!filterOutUnknowns || !Utils.isInsignificantUser(attendee))
                            attendees.add(attendee);
                    }

                    JSONObject meta = json.optJSONObject("meta");
                    int totalCount = meta != null ? meta.optInt("total_entries") : 0;

                    callback.success(new AttendeeResult(attendees, totalCount));
                } catch (Exception exc) {
                    callback.failure(new Throwable("Exception: " + exc.getMessage()));
                }
            }
        });
    }

    public void unlike(final String authToken, final long eventId, final AsyncCallback<Boolean> callback) {
        String path = "api/events/" + eventId + "/favorite";

        likeUnlike(path, authToken, callback, false);
    }

    public void like(final String authToken, final long eventId, final AsyncCallback<Boolean> callback) {
        String path = "api/events/" + eventId + "/favorite";

        likeUnlike(path, authToken, callback, true);
    }

    /**
     * The same favorite path takes a POST with an empty body to add and a DELETE to remove, both
     * with a Bearer header.
     */
    private void likeUnlike(String path, String authToken, AsyncCallback<Boolean> callback, boolean like) {
        JSONResponse.Callback responseCallback = new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callback.success(true);
            }
        };

        if (like) post(path, "", pairByToken(authToken), responseCallback);
        else      delete(path, pairByToken(authToken), responseCallback);
    }

    public void follow(String authToken, long id, AsyncCallback<Boolean> callback) {
        final String path = "api/users/" + id + "/follow";

        followUnfollowCall(path, authToken, callback, true);
    }

    public void unfollow(String authToken, long id, AsyncCallback<Boolean> callback) {
        final String path = "api/users/" + id + "/unfollow";

        followUnfollowCall(path, authToken, callback, false);
    }

    /**
     * Unlike likeUnlike, following and unfollowing use different paths as well as different HTTP
     * methods.
     */
    private void followUnfollowCall(String path, String authToken, AsyncCallback<Boolean> callback, boolean isFollow) {
        JSONResponse.Callback jsonCallback = new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callback.success(true);
            }
        };

        if (isFollow) post(path, "", pairByToken(authToken), jsonCallback);
        else          delete(path, pairByToken(authToken), jsonCallback);
    }

    /**
     * Static, so no instance is needed. ShareUrlInfoTask resolves the share link, and only the
     * event id is passed on; the resolved URL is dropped.
     */
    public static void scrapeEventId(String shareUrl, final AsyncCallback<Integer> callback) {
        ShareUrlInfoTask.getOriginalURL(shareUrl, true, new ShareUrlInfoTask.Callback() {
            @Override
            public void onSuccess(String url, int eventId) {
                callback.success(eventId);
            }

            @Override
            public void onFailure(Exception exception) {
                callback.failure(exception);
            }
        });
    }

    /**
     * Sends a DELETE with a JSON body that repeats the user id in data and again in attributes
     * next to the password, authenticated by a Bearer header. A JSON error fails at once, without
     * a request.
     */
    public void deleteAccount(String authToken, String userId, String password, AsyncCallback<Boolean> callback) {
        try {
            // path holds the full URL, baseUrl included, because buildDelete is called directly
            // instead of through the delete helper.
            String  path = baseUrl + "api/me";
            JSONObject attributes = new JSONObject();

            attributes.put("id", userId);
            attributes.put("password", password);

            JSONObject data = new JSONObject();

            data.put("id", userId);
            data.put("type", "users");
            data.put("attributes", attributes);

            JSONObject finalJSON = new JSONObject();

            finalJSON.put("data", data);

            Request request = httpHelper.buildDelete(path, finalJSON.toString(), pairByToken(authToken));

            httpHelper.httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.failure(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        callback.success(true);
                    } else {
                        callback.failure(new Throwable(response.message() + "(" + response.code() + ")"));
                    }
                }
            });
        } catch (JSONException exc) {
            callback.failure(exc);
        }
    }

    /**
     * Text-only variant. The JSON body is built by concatenation, with name and emailPhoneNumber
     * quoted by JSONObject.quote and id inserted as written, and is sent as a PUT.
     */
    public void editProfile(String authToken, final String id, final String name, final String emailPhoneNumber, final AsyncCallback<User> callback) {
        String path = "api/users/" + id;
        String attributes = "{\"name\":" + JSONObject.quote(name) + ", \"email\":" + JSONObject.quote(emailPhoneNumber) + "}";
        String data = "{\"id\":" + id + ", \"type\":\"users\", \"attributes\" : " + attributes + " }";
        String body = "{" + "\"data\" : " + data + "}";

        editProfile(httpHelper.buildPut(baseUrl + path, body, pairByToken(authToken)), callback);
    }

    /**
     * Image variant: scales the image to 115 by 115 PNG and sends a multipart PUT. image must not
     * be null, because it is scaled unconditionally.
     */
    public void editProfile(String authToken, final String userId, final String name, final String emailPhoneNumber, Bitmap image, final AsyncCallback<User> callback) {
        String path = "api/users/" + userId;
        Bitmap scaledImage = Bitmap.createScaledBitmap(image, PROFILE_PICTURE_WIDTH, PROFILE_PICTURE_HEIGHT, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        scaledImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] imageBytes = stream.toByteArray();

        editProfile(httpHelper.buildMultipartPut(baseUrl + path, userId, name, emailPhoneNumber, imageBytes, pairByToken(authToken)), callback);
    }

    public void getUserInfo(String userId, String authToken, final AsyncCallback<User> callback) {
        String path = "api/users/" + userId;

        get(path, pairByToken(authToken), new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    User user = User.parseJSONv2(jsonResponse.getJson());

                    callback.success(user);
                } catch (JSONException exc) {
                    callback.failure(exc);
                }
            }
        });
    }

    /**
     * Shared sender for both edit variants. Any exception while parsing the returned user, not
     * only a JSON error, becomes a failure.
     */
    private void editProfile(Request request, final AsyncCallback<User> callback) {
        httpHelper.httpClient.newCall(request).enqueue(new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    User user = User.parseJSONv2(jsonResponse.getJson());

                    callback.success(user);
                } catch (Exception exc) {
                    callback.failure(exc);
                }
            }
        });
    }

    /**
     * Links a Facebook token to the signed-in account. The token is placed in the JSON body by
     * concatenation, and the call is authenticated by a Bearer header.
     */
    public void connectFacebook(String authToken, String facebookAccessToken, AsyncCallback<Boolean> callback) {
        String path = "api/facebook";
        String body = "{" + "\"access_token\":" + "\"" + facebookAccessToken + "\"" + "}";

        post(path, body, pairByToken(authToken), new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                    callback.success(true);
            }
        });
    }

    /**
     * Generic form of connectFacebook: the provider's param name becomes id and the token becomes
     * access_token.
     */
    public void connectProvider(String authToken, String providerToken, LoginProviderType providerType, final AsyncCallback<Boolean> callback) {
        String path = "api/providers";
        String body = "{"  + "\"id\":" + "\"" + providerType.getParamName() + "\", " + "\"access_token\":\"" + providerToken + "\"}";

        post(path, body, pairByToken(authToken), new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) { callback.success(true); }

            @Override
            public void onFailure(Call call, IOException exception) {
                super.onFailure(call, exception);
            }
        });
    }

    /**
     * Registers one my_tickets request per flag with MultiAsyncCallMerger and starts them with
     * call, handing it upcomingTicketsCallback. upcoming uses the unfiltered path and ended adds
     * filter=past.
     */
    public void getBoughtEventIds(final AsyncCallback<List<Long>> upcomingTicketsCallback, boolean upcoming, boolean ended) {
        final MultiAsyncCallMerger<Long> multicallMerger = new MultiAsyncCallMerger<>();
        final String ticketsAllPath = "api/my_tickets";

        if (upcoming) multicallMerger.add((AsyncCallback<List<Long>> callback) -> get(ticketsAllPath, getTicketCallback(callback)),  "upcoming");
        if (ended)    multicallMerger.add((AsyncCallback<List<Long>> callback) -> get(ticketsAllPath + "?filter=past", getTicketCallback(callback)),  "upcoming");

        multicallMerger.call(upcomingTicketsCallback);
    }

    /**
     * Collects the ids of data entries whose type is events and skips every other type. Any
     * exception, such as a missing data array, fails the callback.
     */
    private JSONResponse.Callback getTicketCallback(AsyncCallback<List<Long>> upcomingTicketsCallback) {
        return new JSONResponse.Callback(upcomingTicketsCallback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                try {
                    List<Long> ids = new ArrayList<>();
                    JSONArray array = jsonResponse.getJson().getJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        if (Objects.equals(object.optString("type"), "events")) {
                            ids.add(Utils.getLong(object, "id"));
                        }
                    }
                    upcomingTicketsCallback.success(ids);
                } catch (Exception exc) {
                    upcomingTicketsCallback.failure(exc);
                }
            }
        };
    }

    /**
     * Exposes the shared HttpHelper so other code can build requests on the same client.
     */
    public HttpHelper getHTTPHelper() {
        return httpHelper;
    }

    /**
     * Returns the advertising settings body as it is. A null JSON body fails with an empty
     * Throwable.
     */
    public void getBillettoAdvertisingState(String authToken, long orgEventId, final AsyncCallback<JSONObject> callback) {
        String path = getBillettoAdvertisingUrl(authToken, orgEventId);
        get(path, new JSONResponse.Callback(callback) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                JSONObject response = jsonResponse.getJson();
                if (response != null) {
                    callback.success(response);
                } else {
                    callback.failure(new Throwable());
                }
            }
        });
    }

    /**
     * Changes only the top-level enabled flag; the limit object is left out of the body.
     */
    public void patchBillettoAdvertisingState(String authToken, long orgEventId, boolean enabled, final AsyncCallback<Boolean> callback) {
        JSONObject json = buildBillettoAdvertisingBody(enabled, null, null, null, null);
        String path = getBillettoAdvertisingUrl(authToken, orgEventId);
        Request request = httpHelper.buildPatch(baseUrl + path, json.toString());

        httpHelper.httpClient.newCall(request).enqueue(new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callback.success(true);
            }
        });
    }

    /**
     * Sends only the limit object. With enabled true, menuCheckbox false, limit 50 and
     * lastPercentage 12.5, the attributes become {limit:{enabled:true, proportional:false,
     * limit:50, percentage:12.5}}.
     */
    public void patchBillettoAdvertisingLimiter(String authToken, long orgEventId, boolean enabled, boolean menuCheckbox, Integer limit, Double lastPercentage, final AsyncCallback<Boolean> callback) {
        JSONObject json = buildBillettoAdvertisingBody(null, enabled, menuCheckbox, limit, lastPercentage);
        String path = getBillettoAdvertisingUrl(authToken, orgEventId);
        Request request = httpHelper.buildPatch(baseUrl + path, json.toString());

        httpHelper.httpClient.newCall(request).enqueue(new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callback.success(true);
            }
        });
    }

    /**
     * Wraps the attributes under data with a fixed type. JSON errors are ignored, and whatever has
     * been built by then is returned.
     */
    private JSONObject buildBillettoAdvertisingBody(Boolean enabled, Boolean percentageLimitEnabled, Boolean percentagePerTicket, Integer limit, Double lastPercentage) {
        JSONObject json = new JSONObject();
        JSONObject inner = new JSONObject();
        JSONObject attributes = buildBillettoAdvertisingAttributes(enabled, percentageLimitEnabled, percentagePerTicket, limit, lastPercentage);

        try {
            inner.put("attributes", attributes);
            inner.put("type", "billetto_advertising");

            json.put("data", inner);
        } catch (JSONException ignored) {}

        return json;
    }

    /**
     * Null arguments are left out instead of being sent as null. The limit object is written only
     * when percentageLimitEnabled is not null, so without it the other three values are dropped.
     */
    private JSONObject buildBillettoAdvertisingAttributes(Boolean enabled, Boolean percentageLimitEnabled, Boolean percentagePerTicket, Integer limit, Double lastPercentage) {
        JSONObject output = new JSONObject();

        try {
            if (enabled != null) output.put("enabled", enabled);
            if (percentageLimitEnabled != null) {
                JSONObject percentageLimitJson = new JSONObject();

                percentageLimitJson.put("enabled", percentageLimitEnabled);
                if (percentagePerTicket != null) percentageLimitJson.put("proportional", percentagePerTicket);
                if (limit != null) percentageLimitJson.put("limit", limit);
                if (lastPercentage != null) percentageLimitJson.put("percentage", lastPercentage);

                output.put("limit", percentageLimitJson);
            }
        } catch (JSONException ignored) {}

        return output;
    }

    /**
     * The token goes in the query, and the result is a path relative to baseUrl.
     */
    private String getBillettoAdvertisingUrl(String authToken, long orgEventId) {
        return "api/events/" + orgEventId + "/billetto_advertising?access_token=" + authToken;
    }

    /**
     * Posts an empty body to mark_as_organizer with a Bearer header and a fixed ref query value.
     * Success carries null.
     */
    public void markAsOrganizer(final String authToken, AsyncCallback<Void> callback) {
        String path = "api/users/mark_as_organizer?ref=android_swapToOrganiser";

        post(path, "", pairByToken(authToken), new JSONResponse.Callback(callback, true) {
            @Override
            public void onSuccess(JSONResponse jsonResponse) {
                callback.success(null);
            }
        });
    }
}
