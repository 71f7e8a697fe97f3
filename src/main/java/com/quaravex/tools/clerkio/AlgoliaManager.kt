/*
 * Sends search queries to an Algolia client and turns the hits into SearchEvent or Event models.
 * init must run first with a non-null context, because every search dereferences client with !!.
 * It builds the client from a secret looked up by trimmed package name and applies hosts if they
 * were set. Search results are either stored in Realm (multiQueryAlgolia directly, searchAlgolia
 * through SaveEventsTask) or handed to callbacks as Event lists filtered by date or predicate. Id
 * lookups build an OR filter and report which ids came back missing.
 */
package com.quaravex.tools.clerkio

import android.content.Context
import android.util.Pair

import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Client
import com.algolia.search.saas.IndexQuery
import com.algolia.search.saas.Query
import com.quaravex.Secrets
import com.quaravex.models.v1.Event
import com.quaravex.models.v1.SearchEvent
import com.quaravex.models.v2.SaveEventsTask
import com.quaravex.repositories.AsyncCallback
import com.quaravex.repositories.BaseRepository
import com.quaravex.tools.Predicates
import com.quaravex.tools.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.realm.Realm

import java.util.ArrayList
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

object AlgoliaManager {
    private const val APP_ID_ALGOLIA = "YOUR_ALGOLIA_APP_ID"

    private var client: Client? = null
    private var saveEventsTask: SaveEventsTask? = null
    /**
     * Read only inside init, so hosts set after init have no effect on the existing client.
     */
    @JvmField var hosts: Array<String>? = null

    fun init(context: Context?) {
        if (context != null) {
            val secrets = Secrets()
            client = Client(APP_ID_ALGOLIA,
                    secrets.getAlgolia(Utils.getPackageNameTrimmed(context)).orEmpty())
            // The spread operator passes the array as the varargs host list.
            hosts?.let { client!!.setHosts(*it) }
        } else {
            FirebaseCrashlytics.getInstance().log("Context null in Algolia Manager! Init failed!")
        }
    }

    /**
     * Multi querying algolia
     */
    fun multiQueryAlgolia(queries: List<IndexQuery>?, page: Int, callback: AsyncCallback<Boolean>) {
        // The NONE strategy runs every query instead of stopping early; the error argument is
        // ignored, and only a null response counts as failure.
        client!!.multipleQueriesAsync(queries!!, Client.MultipleQueriesStrategy.NONE) { jsonObject: JSONObject?, _: AlgoliaException? ->
            if (jsonObject != null) {
                val searchEvents: MutableList<SearchEvent> = ArrayList()
                val date = Date()
                try {
                    val jsonArray = jsonObject.getJSONArray("results")
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject2 = jsonArray.getJSONObject(i)
                        val results = jsonObject2.getJSONArray("hits")
                        for (j in 0 until results.length()) {
                            val searchEvent = SearchEvent.parseJSONAlgolia(results.getJSONObject(j))
                            // Keeps events with no start or a start still in the future: one that
                            // started yesterday is dropped, one starting tomorrow is kept.
                            if (searchEvent.start == null || date.before(searchEvent.start)) {
                                searchEvents.add(searchEvent)
                            }
                        }
                    }
                    // Only page 0 wipes the stored SearchEvent table, so later pages add to the
                    // earlier results instead of replacing them.
                    if (page == 0) {
                        clearSearchEvent()
                    }
                    // copyToRealmOrUpdate overwrites rows with matching primary keys instead of
                    // duplicating them.
                    Utils.doLazyRealmTransaction { it.copyToRealmOrUpdate(searchEvents) }
                    // Reports true only when at least one hit survived the start-date filter.
                    BaseRepository.invokeSuccess<Boolean>(callback, searchEvents.isNotEmpty())
                } catch (e: JSONException) {
                    BaseRepository.invokeFailure<Boolean>(callback, e)
                }
            } else {
                BaseRepository.invokeFailure<Boolean>(callback, Exception("Failure"))
            }
        }
    }

    fun searchAlgolia(indexString: String?, query: Query, clearRealm: Boolean, filterCompletedEvents: Boolean,
                      callback: AsyncCallback<Boolean>) {
        client!!.initIndex(indexString!!).searchAsync(query) { jsonObject: JSONObject?, error: AlgoliaException? ->
            if (jsonObject != null) {
                val searchEvents: MutableList<SearchEvent> = ArrayList()
                try {
                    val results = jsonObject.getJSONArray("hits")
                    val date = Date()
                    for (j in 0 until results.length()) {
                        val searchEvent = SearchEvent.parseJSONAlgolia(results.getJSONObject(j))
                        // Keeps events with no end, keeps all events when filtering is off, and
                        // otherwise keeps only events ending after now.
                        if (searchEvent.end == null || !filterCompletedEvents
                                || date.before(searchEvent.end)) {
                            searchEvents.add(searchEvent)
                        }
                    }
                    // A query without an explicit page never clears, even when clearRealm is true.
                    if (query.page != null && query.page == 0 && clearRealm) {
                        clearSearchEvent()
                    }
                    // Storing and invoking the callback are left to SaveEventsTask; the field
                    // keeps only the latest task.
                    saveEventsTask = SaveEventsTask(callback)
                    saveEventsTask!!.execute(*searchEvents.toTypedArray())
                } catch (e: JSONException) {
                    BaseRepository.invokeFailure<Boolean>(callback, e)
                }
            } else {
                BaseRepository.invokeFailure<Boolean>(callback, Exception("Failure"))
                // Runs after the failure callback and assumes an error accompanies every null
                // response.
                error!!.printStackTrace()
            }
        }
    }

    private fun searchAlgoliaEvents(query: Query, callback: AsyncCallback<List<Event?>?>, subsequentFilters: Predicates.Boolean<Event>?) {
        client!!.initIndex("events").searchAsync(query) { jsonObject: JSONObject?, error: AlgoliaException? ->
            if (jsonObject != null) {
                val events: MutableList<Event?> = ArrayList()
                try {
                    //Events from Algolia
                    val results = jsonObject.getJSONArray("hits")
                    for (j in 0 until results.length()) {
                        val event = Event.parseJSONAlgolia(results.getJSONObject(j))
                        // A null predicate keeps every parsed hit.
                        if (subsequentFilters == null) {
                            events.add(event)
                        } else if (subsequentFilters.test(event)) events.add(event)
                    }
                    BaseRepository.invokeSuccess<List<Event?>?>(callback, events)
                } catch (e: JSONException) {
                    BaseRepository.invokeFailure<List<Event?>?>(callback, e)
                }
            } else {
                BaseRepository.invokeFailure<List<Event?>?>(callback, Exception("Failure"))
                error!!.printStackTrace()
            }
        }
    }

    fun searchAlgoliaEvents(ids: MutableList<Int>, callback: AsyncCallback<List<Event?>?>) {
        searchAlgoliaEventsCatchMissingIds(ids, object : AsyncCallback<Pair<List<Event?>?, MutableList<Int>?>> {
            override fun success(listListPairs: Pair<List<Event?>?, MutableList<Int>?>) {
                // Drops the list of missing ids and passes on only the found events.
                BaseRepository.invokeSuccess<List<Event?>?>(callback, listListPairs.first)
            }

            override fun failure(t: Throwable) {
                BaseRepository.invokeFailure<List<Event?>?>(callback, t)
            }
        })
    }

    fun searchAlgoliaEventsCatchMissingIds(ids: MutableList<Int>, callback: AsyncCallback<Pair<List<Event?>?, MutableList<Int>?>>) {
        val query = Query()
        var filter = StringBuilder()
        for (i in ids) {
            // For ids [3, 7] this builds "objectID:3 OR objectID:7 OR "; the next step cuts the
            // trailing four-character " OR " to leave "objectID:3 OR objectID:7".
            filter.append("objectID:").append(i).append(" OR ")
        }
        var x = filter.toString()
        if (ids.size > 0) x = x.substring(0, x.length - 4)
        query.filters = x
        // Ended events are not filtered here, so an id whose event has already ended still counts
        // as found.
        searchAlgoliaEvents(query, false, object : AsyncCallback<List<Event?>?> {
            override fun success(eventList: List<Event?>?) {
                val idsOnList: MutableList<Int> = ArrayList()
                if (eventList != null) {
                    for (event in eventList) if (event != null) idsOnList.add(event.eventId.toInt())
                    // Mutates the caller's list: with ids [3, 7] and only event 3 returned, ids
                    // becomes [7], which is sent back as the missing ids.
                    ids.removeAll(idsOnList)
                    BaseRepository.invokeSuccess<Pair<List<Event?>?, MutableList<Int>?>>(callback, Pair<List<Event?>?, MutableList<Int>?>(eventList.filterNotNull(), ids))
                }
            }

            override fun failure(t: Throwable) {
                BaseRepository.invokeFailure<Pair<List<Event?>?, MutableList<Int>?>>(callback, t)
            }
        })
    }

    fun searchAlgoliaEvents(query: Query?, filterEndedEvents: Boolean, callback: AsyncCallback<List<Event?>?>) {
        if (query != null) {
            searchAlgoliaEvents(query, callback, object : Predicates.Boolean<Event>() {
                override fun test(event: Event?): Boolean {
                    // The flag is captured when the predicate is built, and Date() is read again
                    // for each event tested.
                    if (filterEndedEvents) {
                        // Events that already ended are dropped; a missing end always passes.
                        return event!!.end == null || Date().before(event.end)
                    }
                    return true
                }
            })
        }
    }

    /**
     * Removes every SearchEvent row; both search methods call this before saving a first page.
     */
    fun clearSearchEvent() = Utils.doLazyRealmTransaction { realm: Realm -> realm.clear(SearchEvent::class.java) }

}
