/*
 * Process-wide singleton that connects to the Stream notification feed for the logged-in user, and
 * reads activities from it or marks them. initialize must finish before eventFeed or setRead can
 * return anything. It gets a Stream token, taken from the stored user or else fetched from the
 * server, then builds a CloudClient for "user-" plus the user id and opens the "notification"
 * feed. client and feed are shared state that reset clears, so the next initialize rebuilds both.
 * Results arrive through callbacks, and feed reads complete on another thread.
 */
package com.quaravex.network.getstream;

import com.quaravex.controllers.tools.SureCallback;
import com.quaravex.models.v1.User;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;

import io.getstream.cloud.CloudClient;
import io.getstream.cloud.CloudNotificationFeed;
import io.getstream.core.exceptions.StreamException;
import io.getstream.core.models.NotificationGroup;
import io.getstream.core.options.ActivityMarker;

import java.net.MalformedURLException;
import java.util.List;

public class GetStreamManager {

    private static GetStreamManager instance = new GetStreamManager();
    private CloudClient client = null;
    private CloudNotificationFeed feed;
    /**
     * Set through getInstance(UserRepo); getClient and getStreamToken read it, so it must be given
     * before initialize.
     */
    UserRepo userRepo;


    /**
     * A null repo keeps the one already stored, so getInstance() returns the manager with the repo
     * most recently supplied.
     */
    public static GetStreamManager getInstance(UserRepo userRepo){
        if (instance == null)
            instance = new GetStreamManager();
        if (userRepo != null)
            instance.userRepo = userRepo;
        return instance;
    }
    public static GetStreamManager getInstance(){
       return getInstance(null);
    }

    public void reset(){
        feed = null;
        client = null;
    }

    /**
     * The callback fires only when a non-empty token came back; a malformed URL while building
     * reports null instead of a client.
     */
    private void getClient(SureCallback<CloudClient> callback){
        getStreamToken(token -> {
            if (Utils.isSomething(token)) {
                try {
                    client = CloudClient.builder("YOUR_STREAM_API_KEY", token, "user-"+userRepo.getStringUserId() ).build();
                    callback.onResult(client);
                } catch (MalformedURLException e) {
                    callback.onResult(null);
                }

            }
        });
    }

    /**
     * Uses the token already on the logged-in user when there is one. Otherwise it asks the server
     * for the current user and copies the token onto the stored user, so later calls skip the
     * request. Failure reports null.
     */
    private void getStreamToken(SureCallback<String> completion) {
        User user = userRepo.getLoggedInUser();
        if (user != null && Utils.isSomething(user.getStreamToken())){
            completion.onResult(user.getStreamToken());
            return;
        }


        userRepo.getMe(new AsyncCallback<User>() {
            @Override
            public void success(User value) {
                User user = userRepo.getLoggedInUser();
                user.setStreamToken(value.getStreamToken());
                userRepo.saveUser(user);
                completion.onResult(value.getStreamToken());
            }

            @Override
            public void failure(Throwable throwable) {
                completion.onResult(null);
            }
        });
    }


    public void setRead(NotificationGroup<BTNotificationActivity> groups, SureCallback<Boolean> callback){
        // Marks the group read up to its first activity, so the group must hold at least one
        // activity; the result is true when the returned list is non-empty.
        getFeedWithMarker(elements ->  callback.onResult(elements!=null && elements.size()>0), new ActivityMarker().read(groups.getID(), groups.getActivities().get(0).getID()));
    }



    private void onInitialisedCommonEnd(SureCallback<Void> callback) {
        feed = client.notificationFeed("notification");
        callback.onResult(null);
    }

    public void initialize(SureCallback<Void> callback){
        // Both already built, so the callback is answered at once.
        if (feed != null && client != null){
            callback.onResult(null);
            return;
        }
        if (client == null)
            getClient(client -> {
                this.client = client;
                onInitialisedCommonEnd(callback);
            });
        else
            onInitialisedCommonEnd(callback);
    }


    private void getFeedWithMarker(SureCallback<List<NotificationGroup<BTNotificationActivity>>> callback, ActivityMarker activityMarker){
        // Before initialize has opened the feed, callers get null instead of a list.
        if (feed == null){
            callback.onResult(null);
            return;
        }


        try {
            // thenAcceptAsync delivers the list on a pool thread rather than the caller's, so
            // callbacks that touch the UI must switch threads themselves.
            feed.getEnrichedCustomActivities(BTNotificationActivity.class, activityMarker).thenAcceptAsync(callback::onResult);
        } catch (StreamException e) {
            e.printStackTrace();
        }



    }

    public void eventFeed(SureCallback<List<NotificationGroup<BTNotificationActivity>>> callback){
        // Fetching with allSeen also marks every returned group as seen on the feed.
        getFeedWithMarker(callback, new ActivityMarker().allSeen());
    }


    /**
     * Counts the groups not yet seen, e.g. seen flags true, false, false give 2; the list must not
     * be null.
     */
    public int countNotSeen(List<NotificationGroup<BTNotificationActivity>> notificationGroups){
        int count = 0;
        for (NotificationGroup<BTNotificationActivity> element :  notificationGroups) {
            if (!element.isSeen())
                count++;
        }
        return count;
    }

}
