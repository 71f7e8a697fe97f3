/*
 * Declares the user repository contract for login and account management, tickets, events,
 * playlists, the feed, like and follow actions, wait lists and organizer-key login. Every member
 * except getStoredEventOnId reports its result through an AsyncCallback; getStoredEventOnId
 * returns an Event directly. Several event-loading methods also take a ConfigRepo, and some take
 * an Activity or Context.
 */
package com.quaravex.repositories.interfaces;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.util.Pair;

import com.quaravex.controllers.custom.LoginProviderType;
import com.quaravex.helpers.AttendeeResult;
import com.quaravex.models.v1.Attendee;
import com.quaravex.models.v1.Employee;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.FeedItem;
import com.quaravex.models.v1.User;
import com.quaravex.models.v2.PlayList;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.tools.JSONResponse;

import java.util.List;

public interface UserRepoInterface {
    /**
     * Both login methods deliver an untyped Object[] through the callback, so callers depend on
     * the element order the implementation uses.
     */
    void loginUserWithEmail(Activity activity, String email, String password,
                            AsyncCallback<Object[]> loginCallback);
    void loginUserWithProviderAccessToken(Activity activity, String providerToken,
                                          LoginProviderType providerType, AsyncCallback<Object[]> loginCallback);
    void createUser(String email, String password, String name, Bitmap profilePicture,
                    Pair<String, String> regTokenAndProviderType, AsyncCallback<Boolean> createUserCallback);
    void checkEmailAvailability(String email, AsyncCallback<Boolean> emailCallback);
    void requestForgottenPassword(String email, AsyncCallback<Boolean> callback);
    void editProfile(Activity activity, String name, String email, Bitmap profilePicture, AsyncCallback<User> editProfileCallback);
    void deleteProfile(Activity activity, String email, String reason,
                       AsyncCallback<Boolean> deleteUserCallback);
    /**
     * This getTickets overload adds two more boolean flags; the shorter overload below takes only
     * the refresh flag.
     */
    void getTickets(AsyncCallback<Boolean> boughtTicketsCallback, boolean needTicketsRefresh,
                    boolean refreshWebTickets, boolean isRedirect);
    void getTickets(AsyncCallback<Boolean> boughtTicketsCallback, boolean needTicketsRefresh);
    /**
     * Synchronous counterpart to getEventOnId: the caller gets the Event back immediately instead
     * of waiting on a callback.
     */
    Event getStoredEventOnId(long eventId);
    void getEventOnId(long eventId, ConfigRepo configRepo, AsyncCallback<Event> eventCallback);
    /**
     * Besides the event id, loading a foreign event needs an organization id and a Context as well
     * as the ConfigRepo.
     */
    void getForeignEvent(long eventId, int orgId, Context context,
                         ConfigRepo configRepo, AsyncCallback<Event> eventCallback);
    /**
     * Takes a URL and reports an Integer event id through the callback, whereas the other members
     * identify events by long ids.
     */
    void scrapeEventId(String url, AsyncCallback<Integer> eventIdCallback);
    void getAttendeeOnEvent(long eventId, int limit, AsyncCallback<List<Attendee>> attendeeCallback);
    void getPlaylists(AsyncCallback<List<PlayList>> playlistCallback);
    void getBoughtEventIds(AsyncCallback<List<Long>> eventIdsCallback,
                              boolean refreshFromApi, boolean includeNonLocalTickets);
    void getFeed(long userId, int maxPages, ConfigRepo configRepo, AsyncCallback<List<FeedItem>> feedCallback);
    void getFirstTimeOrgQuestionnaire(int orgId, AsyncCallback<JSONResponse> firstTimeCallback);
    void setFirstTimeOrgQuestionnaire(int orgId, String answers, AsyncCallback<Boolean> setQuesCallback);
    void createPlaylist(String name, List<Long> eventIds, AsyncCallback<PlayList> playlistCallback);
    void deletePlaylist(long playlistId, AsyncCallback<Boolean> playlistCallback);
    void addEventToPlaylist(long playlistId, long eventId, AsyncCallback<Boolean> success);
    void deleteEventFromPlaylist(long playlistId, long eventId, AsyncCallback<Boolean> success);
    /**
     * Following or unfollowing a playlist returns an updated PlayList through the callback,
     * whereas the event like and user follow methods report only a Boolean.
     */
    void followPlaylist(PlayList playlist, AsyncCallback<PlayList> playlistCallback);
    void unfollowPlaylist(PlayList playlist, AsyncCallback<PlayList> playlistCallback);
    void transferTickets(long eventId, List<String> ticketIds, String email,
                         String message, AsyncCallback<Boolean> success);
    void like(long eventId, AsyncCallback<Boolean> success);
    void unlike(long eventId, AsyncCallback<Boolean> success);
    void follow(long userId, AsyncCallback<Boolean> success);
    void unfollow(long userId, AsyncCallback<Boolean> success);
    /**
     * Followers and following come back as an AttendeeResult rather than a plain list, and both
     * take an int limit.
     */
    void getFollowers(long userId, int limit, AsyncCallback<AttendeeResult> attendeeCallback);
    void getFollowing(long userId, int limit, AsyncCallback<AttendeeResult> attendeeCallback);
    void joinWaitList(long eventId, String fullName,
                      String email, long eventTicketTypeId, boolean receiveUpdates, AsyncCallback<Boolean> success);
    void isWaitListEnabled(long eventId, AsyncCallback<Boolean> success);
    void isWaitListJoined(long eventId, AsyncCallback<Boolean> success);
    void leaveWaitList(long eventId, String email, AsyncCallback<Boolean> voidCallback);
    /**
     * Organizer-key login takes a terminal name and yields an Employee, unlike the email and
     * provider logins, which yield Object[].
     */
    void loginUsingOrganizerKey(String organizerKey, String terminalName,
                                               AsyncCallback<Employee> managerCallback);
    void connectFacebook(String token, AsyncCallback<Boolean> success);
}
