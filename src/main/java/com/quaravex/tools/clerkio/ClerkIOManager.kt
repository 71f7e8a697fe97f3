/*
 * Connects the app to the Clerk recommendation and search API, turning its JSON replies into
 * deduplicated lists of Event objects. loadWidgets is the entry point: it stores the config and
 * user repos in cachedConfig, fills the shared STD_PARAMS map with key, visitor and email, and
 * builds the widget list from remote config. Every request then goes through get, which combines
 * STD_PARAMS with the call's params and sends it through the cached user repo. The Widgets helpers
 * and search build endpoint paths and filter strings and pass them to getEvents on the shared
 * instance. getEvents parses the reply and always answers its callback with a list, which is empty
 * on a parse error.
 */
package com.quaravex.tools.clerkio

import android.content.Context
import com.quaravex.Secrets
import com.quaravex.models.v1.Event
import com.quaravex.network.BTRemoteConfigManager
import com.quaravex.network.helpers.ParseManager
import com.quaravex.repositories.ConfigRepo
import com.quaravex.repositories.UserRepo
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.JSONResponse
import com.quaravex.tools.SuccessCallback
import com.quaravex.tools.Utils
import com.quaravex.tools.mergeToDict
import java.util.Date
import kotlin.math.roundToLong
import org.json.JSONObject

class ClerkIOManager {
    /**
     * Each request path is appended to this value as-is, so it has to end with a slash. For
     * example, "search/search" is added directly after the trailing "v2/".
     */
    @JvmField var CLERK_BASE_URL = "https://api.clerk.io/v2/"

    /**
     * Null means widgets have not been built yet. The list holds widgets for every organization,
     * and each call filters it with filterForOrg.
     */
    var cachedWidgets: MutableList<WidgetInfo>? = null

    /**
     * Config and user repos captured when widgets are loaded;
     * all Clerk requests are sent through the cached user repo.
     */
    var cachedConfig: Pair<ConfigRepo, UserRepo>? = null
    /**
     * A null cache gives an empty list. Otherwise, only widgets whose availableForOrg(orgId)
     * returns true are kept.
     */
    private fun filterForOrg(cachedWidgets: List<WidgetInfo>?, orgId: Int): List<WidgetInfo> {
        return cachedWidgets?.filter { it.availableForOrg(orgId) } ?: emptyList()
    }

    fun initCachedConfig(ur: UserRepo, cr: ConfigRepo) {
        cachedConfig = Pair(cr, ur)
    }

    /**
     * Shared, mutable defaults that are sent with every request. Visitor and email are set for a
     * logged-in user and removed when nobody is logged in.
     */
    val STD_PARAMS: MutableMap<String, Any?> = hashMapOf(
        "attributes" to   "id,name,price_range,description,image,location,start_time,end_time,currency,category,subcategory,type",
        "limit" to       30
    )

    /**
     * Must run before logEmail and any request, because those read the visitor, email and key
     * entries from STD_PARAMS. Throws if Utils.getOrgInfo returns null for the current
     * organization.
     */
    fun initStdParams(context: Context?, userRepo: UserRepo, configRepo: ConfigRepo) {
        val usr = userRepo.loggedInUser
        val orgId = configRepo.currentOrganizationId
        val orgInfo = Utils.getOrgInfo(orgId)

        val clerkKey = orgInfo!!.clerkKey
        context?.let {
            AnalyticsLog.logVariableValue(it, "ClerkIOManager", "orgId", orgId.toString())
        }
        // Visitor and email are set for a logged-in user and removed when nobody is logged in.
        if (usr != null) {
            STD_PARAMS["visitor"] = usr.userId
            STD_PARAMS["email"] = usr.email
        } else {
            STD_PARAMS.remove("visitor")
            STD_PARAMS.remove("email")
        }

        // The organization's own Clerk key is used when present. Otherwise a key is taken from
        // Secrets, based on the trimmed package name.
        STD_PARAMS["key"] = clerkKey ?: Secrets().getclerkDk(Utils.getPackageNameTrimmed(context))
    }

    fun loadWidgets(
        context: Context?,
        forceLoad: Boolean = false,
        configRepo: ConfigRepo,
        userRepo: UserRepo,
        callback: SuccessCallback<List<WidgetInfo>>
    ) {
        // Stores the repos before anything else, because get sends through cachedConfig.second.
        // Without it, logEmail below would make no request.
        this.initCachedConfig(userRepo, configRepo)
        cachedConfig = Pair(configRepo, userRepo)

        val orgId = configRepo.currentOrganizationId
        // On a cache hit, nothing is reloaded and STD_PARAMS is not refreshed. Only the
        // organization filter is applied again.
        if (cachedWidgets != null && !forceLoad) {
            callback.success(filterForOrg(cachedWidgets, orgId))
            return
        }


        this.initStdParams(context, userRepo, configRepo)
        logEmail()

        val maybeData =
            BTRemoteConfigManager.getInstance().getJSONObject("frontpage_widgets")

        val maybeArray = maybeData?.optJSONArray("widgets")
        // If remote config has no "widgets" array, or the array is empty, the caller gets an empty
        // list and cachedWidgets is left as it was.
        if (maybeArray != null && maybeArray.length() > 0) {
            cachedWidgets = ArrayList()
            for (i in 0 until maybeArray.length()) {
                val nextObj = maybeArray[i] as? JSONObject
                val widgetInfo = WidgetInfo(nextObj)
                // Entries whose parsed type is null are dropped from the cache.
                if (widgetInfo.type != null) {
                    cachedWidgets?.add(widgetInfo)
                }
            }
            callback.success(filterForOrg(cachedWidgets, orgId))
        } else {
            callback.success(ArrayList<WidgetInfo>())
        }
    }

    companion object {
        private var _shared: ClerkIOManager? = null

        @JvmStatic
        val shared: ClerkIOManager
            get() {
                // The single instance is created on first access and reused afterwards.
                if (_shared == null) {
                    _shared = ClerkIOManager()
                }
                return _shared!!
            }
    }

    /**
     * Sends a GET request to the Clerk API with the standard params merged in,
     * using the cached user repo.
     */
    operator fun get(
        path: String,
        params: MutableMap<String, Any?>?,
        excluding: List<Int>? = null,
        callback: JSONResponse.Callback
    ) {
        // A null params creates a fresh map, so the standard params are still sent. If
        // cachedConfig is unset, no request is made and the callback is never called.
        val params2 = params ?: LinkedHashMap()
        params2.mergeToDict(this.STD_PARAMS)
        this.cachedConfig?.second?.callGet(CLERK_BASE_URL + path, params2, callback)
    }

    fun getCategories(facet: String, filters: List<String>?, callback: JSONResponse.Callback) {
        // For filters ["music","theatre"], this builds "category = music or category = theatre". A
        // null or empty list leaves the filter as "".
        var filterString = ""
        filters?.forEach { part ->
            val newPart = "category = $part"
            filterString = if (filterString.isNotEmpty()) {
                filterString + " or " + newPart
            } else newPart
        }
        get("search/search", hashMapOf(
            "filter" to filterString,
            "query" to "[all-results]",
            "limit" to    "0",
            "facets" to "[\"$facet\"]"
        ), null, callback)
    }

    fun getEvents(path: String, params: MutableMap<String, Any?>?, excluding: List<Int>? = null, offset: Int? = 0, callback: SuccessCallback<List<Event>>?) {
        // The offset is only added when the caller supplies a params map. A null map means the
        // request goes out without an offset.
        if (offset != null && params != null) {
            params.mergeToDict(hashMapOf("offset" to offset))
        }
        get(path, params, excluding, object : JSONResponse.Callback(callback) {
            override fun onSuccess(response: JSONResponse) {
                try {
                    val events = ArrayList<Event>()
                    // A reply without a "product_data" array still succeeds, with an empty list.
                    response.json.optJSONArray("product_data")?.run {
                        val jsonObjects = ArrayList<JSONObject>()
                        for (i in 0 until length()) {
                            val item = get(i)
                            // Items that are not JSON objects are skipped, and so are objects that
                            // parseClerkEvent turns into null.
                            if (item is JSONObject) {
                                jsonObjects.add(item)
                            }
                        }
                        jsonObjects.forEach { json ->
                            ParseManager.shared?.parseClerkEvent(json)?.let {
                                // Duplicates are removed by eventId, and the first occurrence
                                // keeps its position.
                                if (!events.map{it.eventId}.contains(it.eventId)) {
                                    events.add(it)
                                }
                            }
                        }
                    }
                    callback?.success(events)
                } catch (ignored: org.json.JSONException) {
                    // Any JSONException during parsing is reported as success with an empty list,
                    // so the caller is always answered.
                    callback?.success(emptyList())
                }
            }
        })
    }

    fun logEmail() {
        // The email is only logged after initStdParams has set it for a logged-in user.
        val email = STD_PARAMS["email"] as? String ?: ""
        if (!Utils.nullOrEmpty(email)) {
            get("log/email", null, callback = JSONResponse.EmptyCallback)
        }
    }

    fun logView(eventId: Int) {
        val params = hashMapOf<String, Any?>("product" to eventId.toString())
        get("log/product", params, callback = JSONResponse.EmptyCallback)
    }

    fun search(term: String, filters: String, hitsPerPage: Int, completion: SuccessCallback<List<Event>>) {
        // An empty search term is replaced with the "[all-results]" query, so an empty search
        // returns results with no text filter.
        @Suppress("NAME_SHADOWING") val term = if (term.isEmpty()) "[all-results]" else term
        Widgets.filtered("search/search", filters, hashMapOf("query" to term), completion)
    }

    class Widgets {
        companion object {
            @JvmStatic
            fun history(success: SuccessCallback<List<Event>>) {
                shared.getEvents("recommendations/visitor/history", null, null, 0, success)
            }

            @JvmStatic
            fun hotEvents(success: SuccessCallback<List<Event>>) {
                shared.getEvents("recommendations/popular", null, null, 0, success)
            }

            @JvmStatic
            fun eventIds(ids: List<Int>, success: SuccessCallback<List<Event>>) {
                // An empty id list is answered at once, with no request.
                if (ids.isEmpty()) {
                    success.success(emptyList<Event>())
                    return
                }

                // For ids [3, 7], this builds id=3 or id=7, and the next lines wrap it in double
                // quotes.
                val idsStr = ids.joinToString(separator = " or id=", prefix = "id=")
                shared.getEvents(
                    "recommendations/visitor/substituting",
                    params = hashMapOf("filter" to "\"$idsStr\""),
                    excluding = null,
                    offset = 0,
                    callback = success
                )
            }

            @JvmStatic
            fun keywords(keywords: List<String>, success: SuccessCallback<List<Event>>) {
                // For ["jazz","live"], this sends the keywords as "jazz,live" inside double
                // quotes.
                val keywordsStr = keywords.joinToString(separator = ",")
                shared.getEvents(
                    "recommendations/keywords",
                    params = hashMapOf("keywords" to "\"$keywordsStr\""),
                    excluding = null,
                    offset = 0,
                    callback = success
                )
            }

            @JvmStatic
            fun madeForYou(success: SuccessCallback<List<Event>>, userId: Long?, offset: Int = 0) {
                // Without a user id, no request is made and the callback gets an empty list.
                userId?.let {
                    shared.getEvents(
                        "recommendations/customer/complementary",
                        params = hashMapOf("customer" to userId.toString()),
                        excluding = null,
                        offset = offset,
                        callback = success
                    )
                } ?: run {success.success(emptyList())}
            }

            @JvmStatic
            fun sameOrganiser(event: Event, success: SuccessCallback<List<Event>>) {
                // The empty endpoint makes filtered use its default endpoint. For an organizer
                // named Acme and eventId 42, the filter is brand='Acme' and id!=42. A missing
                // organizer gives brand=''.
                filtered("", "brand='${event.organizer?.name ?: ""}' and id!=${event.eventId}", null, success)
            }

            @JvmStatic
            fun similarEvents(eventId: Long, success: SuccessCallback<List<Event>>) {
                shared.getEvents(
                    "recommendations/complementary",
                    params = hashMapOf("products" to "[$eventId]"),
                    excluding = null,
                    offset = 0,
                    callback = success
                )
            }

            @JvmStatic
            fun filtered(endpoint: String?, filterString: String?, additionalParams: MutableMap<String, Any?>?, success: SuccessCallback<List<Event>>) {
                // Date placeholders are resolved and the whole filter is wrapped in double quotes.
                // When filterString is null, filters stays null, so additionalParams are not sent.
                val filters = filterString?.let { hashMapOf<String, Any?>("filter" to "\"${replaceDatePlaceholders(it)}\"") }
                if (additionalParams != null && filters != null) {
                    filters.mergeToDict(additionalParams)
                }
                shared.getEvents(if (!Utils.nullOrEmpty(endpoint)) endpoint!! else "recommendations/visitor/complementary", params = filters, excluding = null, offset = 0, callback = success)
            }

            /** Replaces each {today_as_date...} / {today_as_epoch...} placeholder, one at a time. */
            private fun replaceDatePlaceholders(string: String): String {
                @Suppress("NAME_SHADOWING") var string = string

                // Matches a '{' followed by any run of characters other than '{', ending at a '}'.
                val r = Regex("\\{[^\\{]*\\}")
                val match = r.find(string)
                var sinceEpoch: Long

                match?.groupValues?.get(0)?.let { placeholderTemplate ->
                    val midnightEpochStamp = Utils.midnightOf(Date()).time / 1000
                    var placeholder = placeholderTemplate.replace("{", "")
                    placeholder = placeholder.replace("}", "")
                    var replace = ""
                    if (placeholder.contains("today_as_date")) {
                        placeholder = placeholder.replace("today_as_date", "")
                        sinceEpoch = ((placeholder.toDoubleOrNull() ?: 0.0) * 24 * 60 * 60).roundToLong()
                        replace = ""
                    } else if (placeholder.contains("today_as_epoch")) {
                        placeholder = placeholder.replace("today_as_epoch", "")
                        // The suffix is a number of days converted to seconds. {today_as_epoch1}
                        // becomes the base plus 86400, {today_as_epoch-0.5} becomes the base minus
                        // 43200, and a missing or non-numeric suffix counts as 0. Placeholders
                        // that match neither keyword are replaced with "".
                        sinceEpoch = ((placeholder.toDoubleOrNull() ?: 0.0) * 24 * 60 * 60).roundToLong()
                        replace = "${midnightEpochStamp + sinceEpoch}"
                    }

                    string = string.replace(placeholderTemplate, replace)
                    // String.replace removes every copy of this placeholder in one pass, and the
                    // inserted digits contain no braces. Each recursion therefore removes at least
                    // one match, and it stops when no match remains.
                    return replaceDatePlaceholders(string)
                } ?: run { return string }
            }
        }
    }
}
