/*
 * Parses one widget definition from a JSON object and turns it into a request for events. Fields
 * are read once at construction; askForEvents then resolves the type, fills the user-preference
 * parameter when needed, builds the section label through widgetName and dispatches to the
 * ClerkIOManager.Widgets call matching the type. The title and parameter fields are changed by
 * these calls, so the section name depends on call order.
 */
package com.quaravex.tools.clerkio

import android.content.Context
import com.quaravex.models.v1.Event
import com.quaravex.models.v1.EventSectionWrapper
import com.quaravex.persistence.LocalRecommendationProfile
import com.quaravex.repositories.ConfigRepo
import com.quaravex.repositories.UserRepo
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.SuccessCallback
import com.quaravex.tools.Utils
import org.json.JSONObject

class WidgetInfo(private val json: JSONObject?) {

    /**
     * Null when the JSON is null, lacks "type", or holds a name that does not exactly match a
     * WidgetType constant; askForEvents then reports an empty list.
     */
    var type : WidgetType? = WidgetType.from(json?.optString("type"))

    /**
     * Only elements stored as Int are kept, and any other value in the array is skipped. An absent
     * array gives an empty list, which availableForOrg treats as open to every organisation.
     */
    private var organisations : List<Int> = json?.optJSONArray("organisations")?.let { organisationsArray ->
        val result = mutableListOf<Int>()
        for (i in 0 until organisationsArray.length()) {
            val organisation = organisationsArray.get(i)
            if (organisation is Int) {
                result += organisation
            }
        }
        result
    } ?: listOf()

    /**
     * With a JSON object present, optString gives "" when "name" is absent; with no JSON the title
     * is empty. widgetName overwrites this field.
     */
    private var title : String = json?.optString("name") ?: json?.getString("title") ?: ""

    /**
     * Chooses whether widgetName treats title as a config key to look up or as literal text.
     */
    private var isPhraseappKey : Boolean = json?.optBoolean("is_phraseapp_key") ?: false

    /**
     * Set only by askForEvents for user_preference widgets; read by updateTitleFor_UserPreference
     * and by the keywords request.
     */
    private var parameter : String? = null
    private var endpoint : String? = json?.optString("endpoint")
    private var filter : String? = json?.optString("filter")

    private var keywords : List<String> = json?.optJSONArray("keywords")?.let { keywordsArray ->
        val result = mutableListOf<String>()
        for (i in 0 until keywordsArray.length()) {
            val keyword = keywordsArray.get(i)
            if (keyword is String) {
                result += keyword
            }
        }
        result
    } ?: listOf()

    private var eventIds : List<Int> = json?.optJSONArray("event_ids")?.let { eventIdsArray ->
        val result = mutableListOf<Int>()
        for (i in 0 until eventIdsArray.length()) {
            val eventId = eventIdsArray.get(i)
            if (eventId is Int) {
                result += eventId
            }
        }
        result
    } ?: listOf()

    private var utmContent: String? = json?.optString("utm_content")

    /**
     * Null when the key is absent, so setUserPreferenceParam falls back to the first entry; a
     * present non-numeric value becomes 0 through optInt.
     */
    private var ranking: Int? = json?.takeIf { it.has("ranking") }?.optInt("ranking")

    fun availableForOrg(orgId: Int) : Boolean {
          // Example: organisations [3, 7] allows 7 but not 5, while an empty list allows any id.
          return organisations.isEmpty() || organisations.contains(orgId)
    }

    fun widgetName(configRepo: ConfigRepo, userRepo: UserRepo) : String {
        return if (isPhraseappKey) {
            val userName = userRepo.getFriendlyName()
            // The adjusted key is stored back into title, so a later call starts from the swapped
            // key.
            title = updateTitleFor_MadeForYou(title, userName)
            val text = configRepo.getValue(title)
            // Both placeholder spellings are replaced with the friendly name.
            return text
                .replace("{%name}", userName)
                .replace("%{name}", userName)
        }
        else {
            val updatedTitle = updateTitleFor_UserPreference(title, configRepo)
            title = updatedTitle
            updatedTitle
        }
    }

    fun updateTitleFor_MadeForYou(title: String, userName: String?) : String {
        if (title == "widget_made_for_you" || title == "widget_made_for_name")
            // A non-empty user name selects the personalised key, otherwise the generic one; any
            // other title passes through unchanged.
            return if (!Utils.nullOrEmpty(userName)) "widget_made_for_name" else "widget_made_for_you"
        else
            return title
    }

    fun updateTitleFor_UserPreference(title: String, configRepo: ConfigRepo) : String {
        var updatedTitle = title
        // Only an empty title is replaced, so an explicit name from the JSON wins over the
        // categorisation label.
        if (parameter != null && title.length == 0) {
            updatedTitle = configRepo.localizedCategorization(parameter!!)
        }
        return updatedTitle
    }

    fun description(): String {
        return """
        {
            type: $type
            organisations: $organisations
            title: $title
            isPhraseappKey: $isPhraseappKey
            
            filter: $filter
            keywords: $keywords
            eventIds: $eventIds
            endpoint: $endpoint
        }
        """
    }

    // ranking is 1-based and defaults to the top entry
    private fun setUserPreferenceParam(context: Context) : String? {
        // Example: ranking 3 gives index 2, asks for the top 3 entries and returns the third if at
        // least 3 came back; ranking 0 gives index -1 and always null.
        val index = (ranking ?: 1) - 1
        val savedImpressions =
            LocalRecommendationProfile.getInstance(context).getTopAnyNonTagsLevel(index+1)
        return if (index >= 0 && savedImpressions.size > index)
                savedImpressions[index]
            else
                null
    }

    fun askForEvents(outerCallback: SuccessCallback<List<Event>>, configRepo: ConfigRepo, userRepo: UserRepo, context: Context?, sortIndex: Int) {
        val widgetType = type
        // With no type, the raw value is logged, an empty list is reported and no request is made.
        if (widgetType == null) {
            AnalyticsLog.logVariableValue(context, this.toString(), "typeFromJson", json?.optString("type"))
            outerCallback.success(listOf())
            AnalyticsLog.logNullReference(context, this.toString(), "type")
            return
        }
        // Must run before widgetName, because updateTitleFor_UserPreference reads parameter;
        // without a context the parameter keeps its previous value.
        if (widgetType == WidgetType.user_preference && context != null) {
            parameter = setUserPreferenceParam(context)
        }
        val section = EventSectionWrapper().apply {
            this.name = widgetName(configRepo, userRepo)
            this.sortIndex = sortIndex
            this.searchQuery = ""
            this.utmContent = this@WidgetInfo.utmContent
        }
        // Wraps the caller's callback: each returned event is tagged with this section's string
        // form, and a null result becomes an empty list, so outerCallback never receives null.
        val callback = object : SuccessCallback<List<Event>>() {
            override fun success(events: List<Event>?) {
                if (events != null) {
                    for (event in events) {
                        event.section = section.asString()
                    }
                    outerCallback.success(events)
                }
                else {
                    outerCallback.success(listOf())
                }
            }
        }

        when (widgetType) {
            WidgetType.generic -> ClerkIOManager.Widgets.filtered(endpoint, filter, null, callback)
            WidgetType.top_banner -> ClerkIOManager.Widgets.eventIds(eventIds, callback)
            WidgetType.shortcuts -> ClerkIOManager.Widgets.history(callback)
            WidgetType.made_for_you -> ClerkIOManager.Widgets.madeForYou(callback, userRepo.getLoggedInId())
            WidgetType.hot_events -> ClerkIOManager.Widgets.hotEvents(callback)
            WidgetType.keywords -> ClerkIOManager.Widgets.keywords(keywords, callback)
            WidgetType.event_list -> ClerkIOManager.Widgets.eventIds(eventIds, callback)
            // A missing parameter sends a single empty keyword.
            WidgetType.user_preference -> ClerkIOManager.Widgets.keywords(listOf(parameter ?: ""), callback)
        }
    }
}
