/*
 * Turns JSON objects from API responses into Event and statistics models. A lazily created shared
 * instance exposes the parsers. The Clerk event parser fills the common event fields through a
 * private helper, then overrides image, description, price range, venue and times. The report
 * parser copies impression counts with zero defaults. The sales parser collects one number per
 * entry, reverses the list and averages its first 1, 7 and 30 values. Both v2 parsers return null
 * for a null object, and the Clerk parser returns null for a non-positive id.
 */
package com.quaravex.network.helpers

import com.quaravex.models.v1.Event
import com.quaravex.models.v1.Location
import com.quaravex.models.v2.EventStatsCellData
import com.quaravex.network.ApiV2Manager
import com.quaravex.tools.Formatter
import com.quaravex.tools.unescape
import org.json.JSONObject
import kotlin.math.roundToInt

class ParseManager {
    class JSONKey {
        companion object {
            const val Data = "data"
            const val Attributes = "attributes"
            const val Links = "links"

            const val TicketTypes = "ticket_types"

            const val Relationships = "relationships"
            const val Included = "included"
            const val Id = "id"

            const val Event = "event"
        }
    }

    companion object {

        private lateinit var sharedInstance: ParseManager

        val shared: ParseManager
            get() {
                // The instance is created on the first read of shared and reused on every later
                // read.
                if (!Companion::sharedInstance.isInitialized)
                    sharedInstance = ParseManager()
                return sharedInstance
            }
    }

    // region private methods

    private fun tryParseAsInt(any: Any?, fallback: Int = -1): Int {
        // Returns the fallback (default -1) unless the value is an Int or a String that parses as
        // one; for example "42" gives 42, while "4.2" or a Long gives -1.
        var output = fallback
        if (any is String) {
            try {
                output = any.toInt()
            } catch(e: NumberFormatException) {}
        } else if (any is Int) output = any
        return output
    }

    private fun parseMinimalEventInfo(event: Event, dict: JSONObject, id: Any?) {
        event.eventId = this.tryParseAsInt(id).toLong()
        event.name = dict.optString("name")?.unescape() ?: ""
        event.imageUrl = dict.optString("image") ?: dict.optString("image_url") ?: ""
        event.currency = dict.optString("currency")
        event.eventDescription = dict.optString("description")
        event.state = ApiV2Manager.getStateFromJson(dict)
        // A missing organization id becomes -1.
        event.organisationId = dict.optInt("organization_id", -1)
        event.category = dict.optString("category")
        event.subcategory = dict.optString("subcategory")
        event.topic = dict.optString("type")

        // Tags come from "tags", or from "_tags" only when "tags" is absent or not an array; with
        // neither, event.tags keeps its previous value.
        val tags = dict.optJSONArray("tags") ?: dict.optJSONArray("_tags")

        tags?.let {
            event.tags = Event.tagsAsSingleString(it)
        }
    }

    // region v1 parse methods

    /**
     * Imports only basic info that is required to display a Clerk event.
     */
    fun parseClerkEvent(json: JSONObject): Event? {
        val event = Event()
        val id = json.optInt("id", -1)
        // Entries without a positive id are rejected; optInt yields -1 when "id" is missing.
        if (id > 0) {
            this.parseMinimalEventInfo(event, json, id)
            event.minPrice = json.optString("price_range")
            // These two lines replace the image and description the helper set, using only the
            // plain "image" and "description" keys.
            event.imageUrl = json.optString("image") ?: ""
            event.eventDescription = json.optString("description") ?: ""
            // A fresh Location is created that holds only the unescaped venue text.
            event.location = Location()
            event.location?.venue = json.optString("location")?.unescape() ?: ""
            event.start = Formatter.dateFromClerkString(json.optString("start_time"))
            event.end = Formatter.dateFromClerkString(json.optString("end_time"))
            return event
        }
        return null
    }

    // endregion v1 parse methods

    // region v2 parse methods

    fun parseReportData(impressions: JSONObject?): EventStatsCellData.ReportingData? {
        if (impressions == null) {
            return null
        }
        val data = EventStatsCellData.ReportingData()
        // Missing counts become 0 and a missing uplift becomes 0.0, so an absent value reads the
        // same as zero.
        data.total = impressions.optInt("total", 0)
        data.promoted = impressions.optInt("promoted", 0)
        data.other = impressions.optInt("other", 0)
        data.uplift = impressions.optDouble("uplift", 0.0)
        return data
    }

    fun parseSalesRollingAverage(salesOverviews: JSONObject?): EventStatsCellData.ReportingData? {
        if (salesOverviews == null) {
            return null
        }

        val data = EventStatsCellData.ReportingData()

        val resultsArray = salesOverviews?.optJSONArray("data")

        val count = resultsArray?.length() ?: 0
        val occurrences = mutableListOf<Double>()

        // With no "data" array the count is 0, and the range 0..-1 runs no iterations.
        for (i in 0..(count-1)) {
            // An entry's "occurrences" may be a plain number or an object whose "sold" is used.
            // "sold" wins when present, and optDouble gives NaN when a key is missing, so entries
            // with neither are skipped.
            val oneOccurrence = resultsArray?.optJSONObject(i)?.optDouble("occurrences")
            val occ = resultsArray?.optJSONObject(i)?.optJSONObject("occurrences")?.optDouble("sold")
            if (occ != null && !occ!!.isNaN()) {
                occurrences.add(occ)
            } else {
                if (oneOccurrence != null && !oneOccurrence.isNaN())
                    occurrences.add(oneOccurrence)
            }
        }
        // After reversing, the last array entry comes first. With sold values 1 to 30 in array
        // order, today is 30, lastSevenDays averages 30 down to 24 to give 27, and lastThirtyDays
        // is 15.5, which rounds to 16.
        occurrences.reverse()

        // Fields whose window has too few entries are left unset by this method.
        if (occurrences.size >= 1) data.today = occurrences.get(0).roundToInt()

        if (occurrences.size >= 7) data.lastSevenDays = occurrences.slice(IntRange(0, 6)).average().roundToInt()

        if (occurrences.size >= 30) data.lastThirtyDays = occurrences.slice(IntRange(0, 29)).average().roundToInt()

        return data
    }

    // endregion v2 parse methods
}
