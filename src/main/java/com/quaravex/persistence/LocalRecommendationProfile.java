/*
 * Keeps one process-wide record of the user's event interactions as seven sets of MiniEvent
 * snapshots: disliked, liked, bought, mid-bought, shared, viewed and user selection. Each set is
 * persisted to SharedPreferences as a string set, with each snapshot encoded as one delimited
 * string. getInstance(context) must run first: it creates and loads the profile, and the set/add
 * methods then rewrite only the key they change. fillActions refreshes the liked and bought sets
 * through the repositories and then calls fillAllParameters, which rebuilds in-memory weighted
 * tallies per topic, category, subcategory and tag. affinity, comparator and the getTop methods
 * read only those tallies, so they reflect interactions as of the last fillAllParameters call.
 */
package com.quaravex.persistence;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.quaravex.models.dataclasses.AnonymousUser;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.EventInterface;
import com.quaravex.models.v2.BoughtTicketV2;
import com.quaravex.persistence.LocalRecommendationProfileWeights.Actions;
import com.quaravex.persistence.LocalRecommendationProfileWeights.Parameters;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.Utils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

public class LocalRecommendationProfile {
    private static final String PREFS_NAME = "LocalRecommendationProfile";
    private static final String DISLIKED_EVENTS_KEY = "dislikedEvents";
    private static final String LIKED_EVENTS_KEY = "likedEvents";
    private static final String VIEWED_EVENTS_KEY = "viewedEvents";
    private static final String SHARED_EVENTS_KEY = "sharedEvents";
    private static final String MIDBOUGHT_EVENTS_KEY = "midBoughtEvents";
    private static final String BOUGHT_EVENTS_KEY = "boughtEvents";
    private static final String USER_SELECTION_KEY = "userSelection";
    /**
     * The single shared instance; it stays null until getInstance(context) has run.
     */
    private static LocalRecommendationProfile loadedProfile;
    /**
     * Placeholder-like values that are never tallied and never returned by getTop; affinity scores
     * them as 0.
     */
    public static List<String> parametersToIgnore = Arrays.asList("other", "other_stuff", "ticket", "null", "billet");
    private Set<MiniEvent> dislikedEvents = new HashSet<>();
    private Set<MiniEvent> likedEvents = new HashSet<>();
    private Set<MiniEvent> boughtEvents = new HashSet<>();
    private Set<MiniEvent> sharedEvents = new HashSet<>();
    private Set<MiniEvent> viewedEvents = new HashSet<>();
    private Set<MiniEvent> midBoughtEvents = new HashSet<>();
    private Set<MiniEvent> userSelection = new HashSet<>();
    /**
     * These four tallies map a value to its summed action weight. Only fillAllParameters fills
     * them, and save never writes them, so they start empty after each load.
     */
    private HashMap<String, Integer> tags = new HashMap<>();
    private HashMap<String, Integer> topics = new HashMap<>();
    private HashMap<String, Integer> categories = new HashMap<>();
    private HashMap<String, Integer> subcategories = new HashMap<>();

    private LocalRecommendationProfile() {
    }

    /**
     * Returns null if getInstance(context) has not been called yet.
     */
    public static LocalRecommendationProfile getInstance() {
        return loadedProfile;
    }

    public static LocalRecommendationProfile getInstance(Context context) {
        if (loadedProfile == null) {
            loadedProfile = new LocalRecommendationProfile();
            loadedProfile.load(context);
            // Saving right after loading rewrites every key with the re-encoded sets, so stored
            // strings that fromString rejected are dropped from storage.
            loadedProfile.save(context);
        }
        return loadedProfile;
    }

    private void load(Context context) {
        // A non-null context is required here; unlike both save methods, load has no null guard.
        Timber.d("load: null? %s", (context == null));
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        dislikedEvents = getEventSet(sharedPreferences, DISLIKED_EVENTS_KEY);
        likedEvents = getEventSet(sharedPreferences, LIKED_EVENTS_KEY);
        boughtEvents = getEventSet(sharedPreferences, BOUGHT_EVENTS_KEY);
        sharedEvents = getEventSet(sharedPreferences, SHARED_EVENTS_KEY);
        viewedEvents = getEventSet(sharedPreferences, VIEWED_EVENTS_KEY);
        midBoughtEvents = getEventSet(sharedPreferences, MIDBOUGHT_EVENTS_KEY);
        userSelection = getEventSet(sharedPreferences, USER_SELECTION_KEY);
    }

    /**
     * A null context skips persisting, but the caller has already changed the in-memory set. apply
     * writes asynchronously.
     */
    private void save(Context context, String KEY, Set<MiniEvent> parameters) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).edit();
        editor.putStringSet(KEY, getStringSet(parameters));
        editor.apply();
    }

    /**
     * Writes all seven keys through one editor so they are committed by a single apply.
     */
    private void save(Context context) {
        if (context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).edit();

        editor.putStringSet(DISLIKED_EVENTS_KEY, getStringSet(dislikedEvents));
        editor.putStringSet(LIKED_EVENTS_KEY, getStringSet(likedEvents));
        editor.putStringSet(VIEWED_EVENTS_KEY, getStringSet(viewedEvents));
        editor.putStringSet(MIDBOUGHT_EVENTS_KEY, getStringSet(midBoughtEvents));
        editor.putStringSet(BOUGHT_EVENTS_KEY, getStringSet(boughtEvents));
        editor.putStringSet(SHARED_EVENTS_KEY, getStringSet(sharedEvents));
        editor.putStringSet(USER_SELECTION_KEY, getStringSet(userSelection));

        editor.apply();
    }

    /**
     * Callbacks from fillActions calls made while the first fetch is still running; they are
     * flushed once that fetch completes.
     */
    private List<SuccessCallback<Void>> pendingCallbacks = new ArrayList<>();
    /**
     * Once true, fillActions answers at once and never fetches again for this instance.
     */
    private boolean fillingComplete = false;
    private boolean fillingAsked = false;
    /**
     * Only the first call fetches. Later calls queue or answer their callback, and their getLiked
     * and getTickets flags are ignored.
     */
    public void fillActions(UserRepo userRepo, ConfigRepo configRepo,Context context, boolean getLiked, boolean getTickets, SuccessCallback<Void> callback ) {
        Timber.d("FILLACTIONS START");
        if (fillingComplete) {
            callback.success(null);
            return;
        }
        if (fillingAsked) {
            pendingCallbacks.add(callback);
            return;
        }
        fillingAsked = true;

        // A one-element array lets the anonymous callbacks decrement a shared counter that must be
        // effectively final to be captured.
        final int[] onGoingCalls = {0};
        if (getLiked) onGoingCalls[0]++;
        if (getTickets) onGoingCalls[0]++;
        // nothing to fetch: complete right away
        if (onGoingCalls[0] == 0) {
            // Set to 1 so the single decrement reaches 0 and runs the normal completion path with
            // no fetches started.
            onGoingCalls[0] = 1;
            decreaseOnGoingCalls(onGoingCalls, callback);
        }

        if (getLiked) {
            userRepo.getLikedPublishedEvents(new AsyncCallback<Pair<List<Event>, List<Integer>>>() {
                @Override
                public void success(Pair<List<Event>, List<Integer>> listListPair) {
                    // A null pair stores an empty liked set. A pair with a null first element also
                    // ends up empty, because getEventSet treats a null list as empty.
                    List<Event> events = listListPair == null ? new ArrayList<>() : listListPair.first;
                    LocalRecommendationProfile.this.setLikedEvents(events, context);
                    decreaseOnGoingCalls(onGoingCalls, callback);
                    Timber.d("FILLACTIONS getLikedPublishedEvents END");
                }

                @Override
                public void failure(Throwable e) {
                    // Failure still counts down, so completion fires and likedEvents keeps
                    // whatever was loaded from storage.
                    decreaseOnGoingCalls(onGoingCalls, callback);
                    Timber.d("FILLACTIONS getLikedPublishedEvents END FAIL");
                }
            });
        }
        if (getTickets) {
            // A two-stage fetch: getTickets refreshes tickets, then the cached tickets from Realm
            // supply event ids, and only the event lookup's result counts this source down. Each
            // stage's failure also counts down, so this source decrements exactly once.
            userRepo.getTickets(new AsyncCallback<Boolean>() {
                @Override
                public void success(Boolean aBoolean) {
                    Timber.d("FILLACTIONS getTickets END 1");
                    RealmResults<BoughtTicketV2> ticketsFromCache = userRepo.getTicketsFromRealm();
                    // A set, so several tickets for the same event request that event once.
                    Set<Long> ids = new HashSet<>();
                    for (BoughtTicketV2 ticket : ticketsFromCache) {
                        ids.add(ticket.getEventId());
                    }
                    userRepo.getEventsOnIds(ids,configRepo, new AsyncCallback<List<Event>>() {
                        @Override
                        public void success(List<Event> events) {
                            Timber.d("FILLACTIONS getTickets END 2");
                            setBoughtEvents(events, context);
                            decreaseOnGoingCalls(onGoingCalls, callback);
                        }

                        @Override
                        public void failure(Throwable throwable) {
                            Timber.d("FILLACTIONS getTickets END 2 fail");
                            decreaseOnGoingCalls(onGoingCalls, callback);
                        }
                    });
                }

                @Override
                public void failure(Throwable throwable) {
                    Timber.d("FILLACTIONS getTickets END 1 fail");
                    decreaseOnGoingCalls(onGoingCalls, callback);
                }
            },false,false,false);
        }
    }

    /**
     * Clearing first makes repeated calls recompute instead of accumulating. Disliked events and
     * the user selection are never tallied. For example, an event that is both liked and viewed
     * with category "music" gives music 5+1=6.
     */
    public void fillAllParameters() {
        tags.clear();
        categories.clear();
        subcategories.clear();
        topics.clear();

        fillParameters(likedEvents, Actions.LikedEvent);
        fillParameters(boughtEvents, Actions.BoughtTicket);
        fillParameters(midBoughtEvents, Actions.MidBoughtTicket);
        fillParameters(viewedEvents, Actions.ViewEvent);
        fillParameters(sharedEvents, Actions.SharedEvent);
    }

    private void fillParameters(Set<MiniEvent> events, int action) {
        for (MiniEvent event : events) {
            fillParameter(topics, event.topic, action);
            fillParameter(categories, event.category, action);
            fillParameter(subcategories, event.subcategory, action);
            for (String tag : event.tags) {
                fillParameter(tags, tag, action);
            }
        }
    }

    private void fillParameter(HashMap<String, Integer> hashMap, String parameter, int action) {
        // Values rejected by Utils.isJSONRespSomething are skipped before the ignore list is
        // checked.
        if (!Utils.isJSONRespSomething(parameter)) return;
        if (parametersToIgnore.contains(parameter)) return;

        // A missing entry starts at 0. For example, two bought events tagged "jazz" give jazz
        // 0+7=7, then 7+7=14.
        hashMap.put(parameter, Utils.coalesce(hashMap.get(parameter), 0) + action);
    }

    /**
     * When the count reaches 0, the tallies are rebuilt before any callback runs, so callbacks see
     * fresh scores. The first caller's callback runs before fillingComplete is set and before
     * queued callbacks are flushed.
     */
    private void decreaseOnGoingCalls(int[] onGoingCalls, SuccessCallback<Void> callback) {
        onGoingCalls[0]--;
        if (onGoingCalls[0] == 0) {
            fillAllParameters();
            callback.success(null);
            fillingComplete = true;
            for (SuccessCallback<Void> cb : pendingCallbacks) {
                cb.success(null);
            }
            pendingCallbacks.clear();
        }
    }


    /**
     * Each set method replaces the whole set and persists only its own key. The tallies stay
     * unchanged until fillAllParameters runs again.
     */
    public void setDislikedEvents(List<Event> events, Context context) {
        this.dislikedEvents = getEventSet(events);
        save(context, DISLIKED_EVENTS_KEY, this.dislikedEvents);
    }

    public void addDislikedEvent(Event event, Context context) {
        // Each add method leaves an existing snapshot with the same id in place, because
        // HashSet.add does not replace an equal element, so its stored fields are not refreshed.
        this.dislikedEvents.add(new MiniEvent().fromEvent(event));
        save(context, DISLIKED_EVENTS_KEY, this.dislikedEvents);
    }

    public void setLikedEvents(List<Event> events, Context context) {
        this.likedEvents = getEventSet(events);
        save(context, LIKED_EVENTS_KEY, this.likedEvents);
    }

    public void addLikedEvent(EventInterface event, Context context) {
        this.likedEvents.add(new MiniEvent().fromEvent(event));
        save(context, LIKED_EVENTS_KEY, this.likedEvents);
    }

    public void setBoughtEvents(List<Event> events, Context context) {
        this.boughtEvents = getEventSet(events);
        save(context, BOUGHT_EVENTS_KEY, this.boughtEvents);
    }

    public void addBoughtEvent(EventInterface event, Context context) {
        this.boughtEvents.add(new MiniEvent().fromEvent(event));
        save(context, BOUGHT_EVENTS_KEY, this.boughtEvents);
    }

    public void setMidBoughtEvents(List<Event> events, Context context) {
        this.midBoughtEvents = getEventSet(events);
        save(context, MIDBOUGHT_EVENTS_KEY, this.midBoughtEvents);
    }

    public void addMidBoughtEvent(EventInterface event, Context context) {
        this.midBoughtEvents.add(new MiniEvent().fromEvent(event));
        save(context, MIDBOUGHT_EVENTS_KEY, this.midBoughtEvents);
    }

    public void setUserSelection(AnonymousUser references, Context context) {
        // A null AnonymousUser leaves this field null and stores an empty set under the key.
        this.userSelection = getUserSelectionSet(references);
        save(context, USER_SELECTION_KEY, this.userSelection);
    }

    public void addUserSelection(MiniEvent user, Context context) {
        this.userSelection.add(user);
        save(context, USER_SELECTION_KEY, this.userSelection);
    }

    public void setViewedEvents(List<Event> events, Context context) {
        this.viewedEvents = getEventSet(events);
        save(context, VIEWED_EVENTS_KEY, this.viewedEvents);
    }

    public void addViewedEvent(EventInterface event, Context context) {
        this.viewedEvents.add(new MiniEvent().fromEvent(event));
        save(context, VIEWED_EVENTS_KEY, this.viewedEvents);
    }

    public void setSharedEvents(List<Event> events, Context context) {
        this.sharedEvents = getEventSet(events);
        save(context, SHARED_EVENTS_KEY, this.sharedEvents);
    }

    public void addSharedEvent(EventInterface event, Context context) {
        this.sharedEvents.add(new MiniEvent().fromEvent(event));
        save(context, SHARED_EVENTS_KEY, this.sharedEvents);
    }

    /**
     * The getters return the live sets. Changes made through them are persisted only when a later
     * save writes that key.
     */
    public Set<MiniEvent> getDislikedEvents() {
        return dislikedEvents;
    }

    public Set<MiniEvent> getLikedEvents() {
        return likedEvents;
    }

    public Set<MiniEvent> getBoughtEvents() {
        return boughtEvents;
    }

    public Set<MiniEvent> getMidBoughtEvents() {
        return midBoughtEvents;
    }

    public Set<MiniEvent> getSharedEvents() {
        return sharedEvents;
    }

    public Set<MiniEvent> getViewedEvents() {
        return viewedEvents;
    }

    public Set<MiniEvent> getUserSelection() {
        return userSelection;
    }

    private Set<MiniEvent> getEventSet(SharedPreferences sharedPreferences, String key) {
        // A missing key yields an empty set.
        return getEventSet(sharedPreferences.getStringSet(key, new HashSet<>()));
    }

    private Set<MiniEvent> getUserSelectionSet(AnonymousUser referencesOfUser) {
        if (referencesOfUser == null) return null;
        return MiniEvent.fromAnonymousUser(referencesOfUser);
    }

    private Set<MiniEvent> getEventSet(List<? extends EventInterface> events) {
        Set<MiniEvent> result = new HashSet<>();
        if (events != null) {
            for (EventInterface event : events) {
                MiniEvent miniEvent = new MiniEvent();
                miniEvent.fromEvent(event);
                result.add(miniEvent);
            }
        }
        return result;
    }

    private Set<MiniEvent> getEventSet(Set<String> strings) {
        Set<MiniEvent> result = new HashSet<>();
        if (strings != null) {
            for (String string : strings) {
                MiniEvent miniEvent = new MiniEvent();
                // Strings that fail to parse are dropped rather than kept as id-less entries.
                if (miniEvent.fromString(string)) {
                    result.add(miniEvent);
                }
            }
        }
        return result;
    }

    private Set<String> getStringSet(Set<MiniEvent> parameters) {
        Set<String> result = new HashSet<>();
        if (parameters != null) {
            for (MiniEvent parameter : parameters) {
                result.add(parameter.stringValue());
            }
        }
        return result;
    }

    public boolean isEventIn(Event event, Set<MiniEvent> miniEvents) {
        // Matches on id only, comparing the snapshot's string id with the event id converted by
        // String.valueOf.
        return Utils.contains(miniEvents, event, (miniEvent, event1) -> Objects.equals(miniEvent.id, String.valueOf(event1.getEventId())));
    }

    public int get(HashMap<String, Integer> hashMap, String key) {
        // The key passes through Utils.strCoalesce before lookup; a missing entry scores 0.
        Integer i = hashMap.get(Utils.strCoalesce(key));
        return i != null ? i : 0;
    }

    /**
     * A weighted sum of the tallies for the event's values. For example, topic 6, category 6,
     * subcategory 7 and tags jazz 7 and live 0 give 6*1 + 6*1 + 7*10 + (7+0)*13 = 173. Tags are
     * not checked against the ignore list here, but ignored values are never tallied, so they add
     * 0.
     */
    public int affinity(EventInterface event) {
        int eventType = parametersToIgnore.contains(event.getTopic()) ? (0) : get(topics, event.getTopic());
        int category = parametersToIgnore.contains(event.getCategory()) ? (0) : get(categories, event.getCategory());
        int subCategory = parametersToIgnore.contains(event.getSubcategory()) ? (0) : get(subcategories, event.getSubcategory());
        String[] tags = Event.tagsAsArray(event.getTags());
        int totalTags = 0;
        for (String tag : tags) {
            totalTags += get(this.tags, tag);
        }
        return eventType * Parameters.EventType +
                category * Parameters.Category +
                subCategory * Parameters.SubCategory +
                totalTags * Parameters.Tag
                ;
    }

    public Comparator<EventInterface> comparator() {
        // Orders events by descending affinity, recomputing both scores on every comparison.
        return (o1, o2) -> -affinity(o1) + affinity(o2);
    }

    /**
     * Returns keys in ascending value order, with ties broken alphabetically. Each sorted value
     * takes the first remaining alphabetical key with that value, which is then removed so it is
     * not taken twice. For example, {b:5, a:5, c:1} gives values [1,5,5] and keys [a,b,c], so the
     * result is [c,a,b]. The cost is quadratic in the map size.
     */
    public List<String> sortHashMapByValues(HashMap<String, Integer> hashMap) {
        List<String> mapKeys = new ArrayList<>(hashMap.keySet());
        List<Integer> mapValues = new ArrayList<>(hashMap.values());
        Collections.sort(mapValues);
        Collections.sort(mapKeys);

        LinkedHashMap<String, Integer> sortedMap =
                new LinkedHashMap<>();

        Iterator<Integer> valueIt = mapValues.iterator();
        while (valueIt.hasNext()) {
            Integer val = valueIt.next();
            Iterator<String> keyIt = mapKeys.iterator();

            while (keyIt.hasNext()) {
                String key = keyIt.next();
                Integer comp1 = hashMap.get(key);

                if (comp1 != null && comp1.equals(val)) {
                    keyIt.remove();
                    sortedMap.put(key, val);
                    break;
                }
            }
        }
        return new ArrayList<>(sortedMap.keySet());
    }

    /**
     * Highest-scored keys come first because the ascending sort is reversed; n larger than the
     * list returns the whole list.
     */
    public List<String> getTop(int n, HashMap<String, Integer> parameterMap) {
        List<String> allTopList = sortHashMapByValues(parameterMap);
        // Reversing also reverses tie order, so the example [c,a,b] becomes [b,a,c]: tied keys
        // come out in reverse alphabetical order.
        Collections.reverse(allTopList);
        // Filtering happens after ranking, so ignored keys do not use up any of the n slots.
        allTopList = Utils.filter(allTopList, topParameter -> !parametersToIgnore.contains(topParameter));
        return allTopList.subList(0, Math.min(n, allTopList.size()));
    }

    public List<String> getTopTags(int n) {
        return getTop(n, tags);
    }

    public List<String> getTopTopics(int n) {
        return getTop(n, topics);
    }

    public List<String> getTopCategories(int n) {
        return getTop(n, categories);
    }

    public List<String> getTopSubCategories(int n) {
        return getTop(n, subcategories);
    }

    public List<String> getTopAnyLevel(int n) {
        // Ranks across the four tallies merged through Utils.concat.
        return getTop(n, Utils.concat(tags, topics, categories, subcategories));
    }

    public List<String> getTopAnyNonTagsLevel(int n) {
        return getTop(n, Utils.concat(topics, categories, subcategories));
    }

    /**
     * A persisted snapshot of an event. Equality and hashing use only id, so each set holds at
     * most one snapshot per id.
     */
    public static class MiniEvent {
        public String id;
        public String name;
        public String image;
        public String topic;
        public String category;
        public String subcategory;
        public List<String> tags = new ArrayList<>();

        /**
         * Copies the event's fields, including the topic, into this snapshot.
         */
        public MiniEvent fromEvent(EventInterface event) {
            id = String.valueOf(event.getEventId());
            name = event.getName();
            image = event.getImageUrl();
            topic = event.getTopic();
            category = event.getCategory();
            subcategory = event.getSubcategory();
            // Tags come from Event.tagsAsArray as a fixed-size list.
            tags = Arrays.asList(Event.tagsAsArray(event.getTags()));
            return this;
        }

        /**
         * Builds category-only and subcategory-only entries with ids taken from String.hashCode. A
         * category and a subcategory with the same name get the same id, so the HashSet keeps only
         * the category entry added first.
         */
        public static Set<MiniEvent> fromAnonymousUser(AnonymousUser referencesOfUser) {
            Set<MiniEvent> result = new HashSet<>();
            List<String> categories = referencesOfUser == null ? null : referencesOfUser.getInterestedCategories();
            if (categories != null) {
                for (String category : categories) {
                    MiniEvent event = new MiniEvent();
                    event.id = String.valueOf(category.hashCode()); // TODO: this is a hack, there is no id in referencesOfUser Category
                    event.category = category;
                    event.subcategory = "";
                    result.add(event);
                }
            }
            List<String> subCategories = referencesOfUser == null ? null : referencesOfUser.getInterestedSubcategories();
            if (subCategories != null) {
                for (String subcategory : subCategories) {
                    MiniEvent event = new MiniEvent();
                    event.id = String.valueOf(subcategory.hashCode()); // TODO: this is a hack, there is no id in referencesOfUser SubCategory
                    event.category = "";
                    event.subcategory = subcategory;
                    result.add(event);
                }
            }
            return result;
        }

        /**
         * These are used as split patterns and contain no regex metacharacters, so they match
         * literally. A field that contains one of them changes the token count on reload.
         */
        public String MAIN_DIV = "%_div_%";
        public String TAG_DIV = "%_tagdiv_%";

        public boolean fromString(String string) {
            // The -1 limit keeps trailing empty tokens, so an entry with empty subcategory and
            // tags still yields the 7 tokens required below.
            String[] tokens = string.split(MAIN_DIV, -1);
            if (tokens.length != 7) {
                // Clearing id makes the snapshot equal to nothing, in case a caller keeps it.
                id = null;
                return false;
            }

            id = tokens[0];
            name = tokens[1];
            image = tokens[2];
            topic = tokens[3];
            category = tokens[4];
            subcategory = tokens[5];
            String tagsString = tokens[6];
            if (Utils.isSomething(tagsString)) {
                // This split drops trailing empty tokens, and the filter removes any remaining
                // empty ones.
                String[] tagsTokens = tagsString.split(TAG_DIV);
                List<String> tagsList = Arrays.asList(tagsTokens);
                tags = Utils.filter(tagsList, Utils::isSomething);
            } else {
                tags = new ArrayList<>();
            }
            return true;
        }

        public String stringValue() {
            // Writes the seven fields in the order fromString reads them, coalescing nulls and
            // joining tags with TAG_DIV.
            return Utils.strCoalesce(id) + MAIN_DIV +
                    Utils.strCoalesce(name) + MAIN_DIV +
                    Utils.strCoalesce(image) + MAIN_DIV +
                    Utils.strCoalesce(topic) + MAIN_DIV +
                    Utils.strCoalesce(category) + MAIN_DIV +
                    Utils.strCoalesce(subcategory) + MAIN_DIV +
                    Utils.strCoalesce(Utils.join(tags, TAG_DIV));
        }

        @Override
        public boolean equals(Object o) {
            // A snapshot without an id equals nothing, itself included.
            if (id == null) return false;
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MiniEvent event = (MiniEvent) o;
            return id.equals(event.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        public boolean hasSignificantSubcategory() {
            // True only for a non-empty subcategory that is not on the ignore list.
            return !Utils.nullOrEmpty(subcategory) && !parametersToIgnore.contains(subcategory);
        }
    }
}
