/*
 * Reads Firebase Remote Config values, parses them as JSON, and turns the "promoted_events" JSON
 * into per-organisation groups of events. init sets up the shared FirebaseRemoteConfig once and
 * starts a fetch, and the synchronous getters return a fallback until that field is set. The async
 * getJSONObject waits for a first successful fetch, flagged by fetchedOnce, before it reads.
 * requestPromotedEventsData chains three steps: that read, one event search by id through
 * AlgoliaManager, and a second walk over the same JSON that attaches each found event to its
 * organisation and group. It then caches the resulting map for all organisations, and
 * PromotedEventsGroups flattens those groups and interleaves them into another event list.
 */
package com.quaravex.network;

import android.app.Activity;
import android.content.Context;

import com.quaravex.R;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.EventSectionWrapper;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.Utils;
import com.quaravex.tools.clerkio.AlgoliaManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTRemoteConfigManager {
    /**
     * Created lazily on the first getInstance call, so all callers share one config field, fetch
     * flag and cache.
     */
    private static BTRemoteConfigManager instance = null;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Null until the first promoted-events request finishes, and never reassigned after that, so
     * it is not refreshed.
     */
    private HashMap<String, PromotedEventsGroups> orgsPromotedEvents;
    /**
     * Set only when a fetch reports success. While it is false, the async getJSONObject fetches
     * before it reads.
     */
    boolean fetchedOnce = false;

    public static BTRemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new BTRemoteConfigManager();
        }
        return instance;
    }

    /**
     * The listener's only job is to mark fetchedOnce when the fetch succeeds.
     */
    public void init(final Activity activity) {
        init(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    fetchedOnce = true;
                }
            }
        });
    }

    /**
     * The listener is bound to the activity, and the Tasks library removes such a listener when
     * the activity stops, so it may never run if the activity stops first.
     */
    public void init(Activity activity, OnCompleteListener<Boolean> listener) {
        // Once the config field is set, later calls return here without fetching, and their
        // listener is never called.
        if (mFirebaseRemoteConfig != null) {
            return;
        }

        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Allow a fetch at most every 120 seconds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(120)
                .build();
        // The settings and defaults calls are not awaited, and fetchAndActivate is started right
        // after them.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Set default Remote Config parameter values.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Fetch & activate.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, listener);
    }

    /**
     * Reads the typed boolean only when Utils.isSomething accepts the value's string form.
     * Otherwise, including before init, it logs the key as missing and returns defaultValue.
     */
    public Boolean getBoolean(String key, boolean defaultValue, Context context) {
        if (mFirebaseRemoteConfig != null && Utils.isSomething(mFirebaseRemoteConfig.getValue(key).asString())) {
            return mFirebaseRemoteConfig.getBoolean(key);
        }
        AnalyticsLog.logVariableValue(context, "BTRemoteConfigManager", "mFirebaseRemoteConfig.getBoolean(" + key + ")", "<key does not exist>");
        return defaultValue;
    }


    /**
     * Synchronous read of whatever values are active now. Returns null before init and whenever
     * the string doesn't parse as a JSON object.
     */
    public JSONObject getJSONObject(String key) {
        if (mFirebaseRemoteConfig == null) {
            return null;
        }
        String configValue = mFirebaseRemoteConfig.getString(key);
        try {
            JSONObject json = new JSONObject(configValue);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Works like getJSONObject(String) but parses a JSON array, returning null before init or on a
     * parse failure.
     */
    public JSONArray getJSONArray(String key) {
        if (mFirebaseRemoteConfig == null) {
            return null;
        }
        String configValue = mFirebaseRemoteConfig.getString(key);
        try {
            JSONArray json = new JSONArray(configValue);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Delivers the parsed object through callback, fetching first if no fetch has succeeded yet. A
     * failed fetch or a null activity delivers null.
     */
    public void getJSONObject(Activity activity, String key, SuccessCallback<JSONObject> callback) {
        if (fetchedOnce) {
            callback.success(getJSONObject(key));
            return;
        }

        OnCompleteListener<Boolean> listener = new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    fetchedOnce = true;
                    // fetchedOnce is now true, so this re-entry takes the direct branch and reads
                    // the freshly activated value.
                    getJSONObject(activity, key, callback);
                } else {
                    callback.success(null);
                }
            }
        };
        // Checked before fetching, because both fetch paths bind the listener to the activity.
        if (activity == null) {
            callback.success(null);
            return;
        }
        if (mFirebaseRemoteConfig == null) {
            init(activity, listener);
        } else {
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, listener);
        }
    }

    public void requestPromotedEventsData(Activity activity, UserRepo userRepo, String orgId, SuccessCallback<PromotedEventsGroups> callback) {
        // Early exit if already cached
        if (orgsPromotedEvents != null) {
            // The cache holds every organisation, so once the first request completes, any orgId
            // is answered from it without fetching again.
            callback.success(orgsPromotedEvents.get(orgId));
            return;
        }

        getPromotedEventsJSON(activity, new SuccessCallback<JSONObject>() {
            @Override
            public void success(JSONObject json) {
                requestAllEventsFromPromotedEvents(userRepo, json, new SuccessCallback<HashMap<String, PromotedEventsGroups>>() {
                    @Override
                    public void success(HashMap<String, PromotedEventsGroups> groups) {
                        // The map is cached even when it is empty, for example when the config
                        // read gave null, so later requests don't retry.
                        orgsPromotedEvents = groups;
                        callback.success(orgsPromotedEvents.get(orgId));
                    }
                });
            }
        });
    }

    public void getPromotedEventsJSON(Activity activity, SuccessCallback<JSONObject> callback) {
        getJSONObject(activity, "promoted_events", callback);
    }

    /**
     * Ids come out in JSON order and may repeat when an id is listed under several groups or
     * organisations.
     */
    private List<Integer> getAllEventsIdsFromPromoEvents(JSONObject JsonPromoEvents) {
        if (JsonPromoEvents == null) {
            return new ArrayList<>();
        }

        final List<Integer> allIds = new ArrayList<>();
        forEachEventIdInJSON(JsonPromoEvents, (orgId, group, eventId, frequency) -> {
            allIds.add(eventId);
        });
        return allIds;
    }

    /**
     * Receives one call per id, with the id's organisation, its group name and that organisation's
     * frequency.
     */
    private interface ForEachCallback {
        void call(String orgId, String groupName, int eventId, int frequencyForEventMatch);
    }

    /**
     * Walks organisations, then each organisation's "events" groups, then each group's "ids",
     * calling back once per id. A JSONException anywhere, such as a missing array, ends the whole
     * walk, and the calls already made stand.
     */
    private void forEachEventIdInJSON(JSONObject JsonPromoEvents, ForEachCallback callback) {
        if (JsonPromoEvents == null) {
            return;
        }
        try {
            JSONArray organisations = JsonPromoEvents.getJSONArray("organisations");
            for (int o = 0; o < organisations.length(); o++) {
                JSONObject org = organisations.getJSONObject(o);
                if (org == null) {
                    continue;
                }

                JSONArray events = org.getJSONArray("events");
                for (int e = 0; e < events.length(); e++) {
                    JSONObject group = events.getJSONObject(e);
                    if (group == null) {
                        continue;
                    }

                    JSONArray ids = group.getJSONArray("ids");
                    for (int i = 0; i < ids.length(); i++) {
                        // optInt yields 0 for an entry that isn't a number, so such an entry is
                        // passed on as id 0.
                        int eventId = ids.optInt(i);

                        // organisation_id defaults to an empty string and the frequency to 2 when
                        // the organisation lacks them.
                        callback.call(
                                org.optString("organisation_id", ""),
                                group.optString("group"),
                                eventId,
                                org.optInt("event_match_promo_frequency", 2)
                        );
                    }
                }
            }
        } catch (JSONException exception) {
            // Malformed JSON: stop iterating.
        }

    }

    /**
     * Ids the search doesn't return are skipped, so an organisation with no found events gets no
     * entry, and requestPromotedEventsData then passes null for it.
     */
    private void requestAllEventsFromPromotedEvents(UserRepo userRepo, JSONObject JsonPromoEvents, SuccessCallback<HashMap<String, PromotedEventsGroups>> callback) {
        List<Integer> allEventsIds = getAllEventsIdsFromPromoEvents(JsonPromoEvents);
        HashMap<String, PromotedEventsGroups> promotedEventsHashMap = new HashMap<>();

        AlgoliaManager.INSTANCE.searchAlgoliaEvents(allEventsIds, new SuccessCallback<List<Event>>() {
            @Override
            public void success(List<Event> result) {
                // A null search result is treated as empty, which still yields a map, just an
                // empty one.
                List<Event> theEvents = result == null ? new ArrayList<>() : result;

                // Keyed by the event id cast to int, so it matches the int ids read from the JSON.
                HashMap<Integer, Event> allEventsById = Utils.Hashmapify(theEvents, event -> {
                    return (int) event.getEventId();
                });

                forEachEventIdInJSON(JsonPromoEvents, (orgId, groupName, eventId, frequencyForEventMatch) -> {
                    Event event = allEventsById.get(eventId);

                    if (event != null) {
                        PromotedEventsGroups promotedEventsGroups = promotedEventsHashMap.get(orgId);
                        if (promotedEventsGroups == null) {
                            promotedEventsGroups = new PromotedEventsGroups();
                            promotedEventsHashMap.put(orgId, promotedEventsGroups);
                        }
                        // Overwritten on each found event, so when one organisation_id appears in
                        // several entries, the last one processed sets the frequency.
                        promotedEventsGroups.frequencyForEventMatch = frequencyForEventMatch;

                        List<Event> groupEvents = promotedEventsGroups.get(groupName);
                        if (groupEvents == null) {
                            groupEvents = new ArrayList<>();
                            promotedEventsGroups.put(groupName, groupEvents);
                        }

                        groupEvents.add(event);

                        promotedEventsGroups.put(groupName, groupEvents);
                        promotedEventsHashMap.put(orgId, promotedEventsGroups);
                    }
                });

                callback.success(promotedEventsHashMap);
            }
        });
    }

    /**
     * Maps group name to that group's events for one organisation. frequencyForEventMatch sets how
     * often insertIn places a promoted event among other events.
     */
    public static class PromotedEventsGroups extends HashMap<String, List<Event>> {
        public int frequencyForEventMatch = 2;

        /**
         * Concatenates the groups in the map's key order. A non-negative argument also stamps each
         * event with a section named after its group, with sortIndex = argument + group position:
         * an argument of 10 gives 10, 11 and 12 for three groups. A negative argument leaves the
         * events' sections untouched.
         */
        public List<Event> flatten(int SortIndexOrForEventsMatches) {
            List<Event> result = new ArrayList<>();
            int index = 0;
            for (String groupName : this.keySet()) {
                List<Event> groupEvents = this.get(groupName);
                EventSectionWrapper section = new EventSectionWrapper();
                if (SortIndexOrForEventsMatches >= 0) {
                    section.name = groupName;
                    section.sortIndex = SortIndexOrForEventsMatches + index++;
                    section.searchQuery = "";
                }

                if (groupEvents != null) {
                    for (Event event : groupEvents) {
                        if (SortIndexOrForEventsMatches >= 0) {
                            // This changes the Event objects themselves, so they carry the section
                            // in every other list that holds them.
                            event.setSection(section.asString());
                        }
                        result.add(event);
                    }
                }
            }
            return result;
        }

        /**
         * Inserts one promoted event after every frequencyForEventMatch events and appends the
         * rest at the end. With frequency 2, matching [A,B,C,D,E] and promoted [P,Q], this gives
         * [A,B,P,C,D,Q,E]. A frequency of 0 or less puts a promoted event before every matching
         * one.
         */
        public List<Event> insertIn(List<Event> matchingEvents) {
            List<Event> result = new ArrayList<>();

            // Flattened with -1 so that this doesn't rewrite the events' sections.
            List<Event> flattened = flatten(-1);
            int frequency = this.frequencyForEventMatch;
            for (Event event : matchingEvents) {
                if (frequency <= 0 && flattened.size() > 0) {
                    // A promoted event already in matchingEvents (by equals) is dropped rather
                    // than shown twice, but its slot still resets the counter.
                    if (!matchingEvents.contains(flattened.get(0))) {
                        result.add(flattened.get(0));
                    }
                    flattened.remove(0);
                    frequency = this.frequencyForEventMatch;
                }
                frequency--;
                result.add(event);
            }

            // Leftover promoted events are appended without the duplicate check.
            result.addAll(flattened);

            return result;
        }
    }

} // BTRemoteConfigManager
