/*
 * Models one bookable time slot, built by the companion init from a JSON object whose "id" is at
 * the top level and whose fields sit under "attributes", keeping both the parsed dates and their
 * raw strings. An instance can convert itself to the v1 OrgEvent model. It can also build a
 * booking URL from its slug, id, the current organization and the app language, and that URL is
 * cached in mFullBookingURL.
 */
package com.quaravex.models.v2

import android.content.Context
import com.quaravex.models.v1.OrgEvent
import com.quaravex.repositories.ConfigRepo
import com.quaravex.repositories.UserRepo
import com.quaravex.tools.EventUtils
import com.quaravex.tools.Utils
import org.json.JSONObject
import java.io.Serializable
import java.util.Date

class TimeSlot(val timeslotId: Long?, val parentId: Long? = null,
			   val state: String?, val mSlug:String?, val kind: String?,
			   val hidden: Boolean?, val eventName: String?, val imageUrl: String?,
			   val startDateTime: Date?, val startDateTimeStr: String, val endDateTime: Date?,
			   val endDateTimeStr: String, val availability: Availability?,
			   val timeZone: String?, val `public`: Boolean?, val type: String?,
			   val category: String?, val subCategory: String?, val location:String?,
			   val organizationID: Int?, val maxCapacity: Int?, val bookedCapacity: Int?,
			   val subEventCount: Int?, val tier: String?, val onlineEvent: Boolean?,
			   val creationDate: Date?, val updated_at: Date?, val updated_at_str: String?,
			   val waitlist_enabled: Boolean?, val isSoldOut: Boolean?,
			   val salesStartAt: Date?, val salesStartAtStr: String?) : Serializable {


	/**
	 * Parsed case-insensitively from the "availability" attribute; any unknown or missing value
	 * becomes No.
	 */
	enum class Availability {
		No,
		Low,
		Medium,
		High
	}

	/**
	 * Stays null until generateBookingURL gets past both of its null checks.
	 */
	var mFullBookingURL: String? = null

	/**
	 * Returns an empty string, without touching mFullBookingURL, when the slug or the current
	 * organization is null. Otherwise the path ends in /<language>/e/<slug>-<id>/select; for
	 * example, language "en", slug "jazz" and id 42 give /en/e/jazz-42/select before
	 * EventUtils.getFullBookingUrl extends it.
	 */
	fun generateBookingURL(cr : ConfigRepo, ur : UserRepo, ct: Context):String{
		mSlug?: return ""
		val org = cr.getCurrentOrganizationInfo()
		val currentLanguage = Utils.getLanguage()
		org ?: return ""
		val url = "https://billetto${org.domain}/$currentLanguage/e/$mSlug-${this.timeslotId}/select?in_app=true"
		val fullUrl = EventUtils.getFullBookingUrl(url, cr, ur, ct)
		mFullBookingURL = fullUrl
		return fullUrl
	}

	/**
	 * A new OrgEvent is built on every access; eventId is only assigned when timeslotId is
	 * non-null, and a null maxCapacity becomes -1f.
	 */
	val orgEvent: OrgEvent
		get() {
			val orgEvent = OrgEvent()
			timeslotId?.let {
				orgEvent.eventId = timeslotId
			}
			orgEvent.state = state
			orgEvent.kind = kind
			orgEvent.name = eventName
			orgEvent.imageUrl = imageUrl
			orgEvent.start = startDateTime
			orgEvent.end = endDateTime
			orgEvent.category = category
			orgEvent.capacity = maxCapacity?.toFloat() ?: -1f
			return orgEvent
		}

	companion object {
		/**
		 * The opt getters give default values instead of null for absent keys, so numeric, boolean
		 * and string fields come back non-null. A missing "attributes" object makes optJSONObject
		 * return null, and the next line then throws.
		 */
		fun init(dictionary: JSONObject): TimeSlot {
			val id = dictionary.optLong("id")
			val timeSlot = dictionary.optJSONObject("attributes")

			val parentID = timeSlot.optLong("parent_id")
			val user_id = timeSlot.optString("user_id")
			val slug = timeSlot.optString("slug")
			val kind = timeSlot.optString("kind")

			val hidden = timeSlot.optBoolean("hidden")
			val name = timeSlot.optString("name")
			val url = timeSlot.optString("image_url")

			val startDate = Utils.parseISODate(timeSlot, "starts_at")
			val startDateTimeStr = timeSlot.optString("starts_at")

			val endDate = Utils.parseISODate(timeSlot, "ends_at")
			val endDateTimeStr = timeSlot.optString("ends_at")

			val timeZone = timeSlot.optString("time_zone")

			val isPublic = timeSlot.optBoolean("public")
			val type = timeSlot.optString("type")
			val category = timeSlot.optString("category")
			val subCategory = timeSlot.optString("subcategory")
			val location = timeSlot.optString("location")

			val orgID = timeSlot.optInt("organization_id")
			val totalCapacity = timeSlot.optInt("total_capacity")
			val bookedCapacity = timeSlot.optInt("booked_capacity")
			val subEventCount = timeSlot.optInt("sub_events_count")
			val tier = timeSlot.optString("tier")

			val onlineEvent = timeSlot.optBoolean("online_event")
			val createdAt = Utils.parseISODate(timeSlot, "created_at")
			val createdAtStr = timeSlot.optString("created_at")

			val updatedAt = Utils.parseISODate(timeSlot, "updated_at")
			val updatedAtStr = timeSlot.optString("updated_at")

			val waitlistenabled = timeSlot.optBoolean("waitlist_enabled")
			val color = timeSlot.optString("color")
			val isSoldOut = timeSlot.optBoolean("is_sold_out")
			val salesStartAt = Utils.parseISODate(timeSlot, "sales_starts_at")
			val salesStartAtStr = timeSlot.optString("sales_starts_at")
			val state = timeSlot.optString("state")

			// Lowercasing first lets "LOW", "Low" and "low" all map to Low.
			val availStr = timeSlot.optString("availability").lowercase()
			val availability = when(availStr){
				"low" -> Availability.Low
				"no" -> Availability.No
				"medium" -> Availability.Medium
				"high" -> Availability.High
				else -> Availability.No
			}

			// Arguments are positional, so they must follow the constructor's order; totalCapacity
			// fills maxCapacity and createdAt fills creationDate.
			return TimeSlot(id, parentID, state, slug, kind, hidden, name, url,
					startDate, startDateTimeStr, endDate, endDateTimeStr,
					availability, timeZone, isPublic, type,
					category, subCategory, location, orgID, totalCapacity,
					bookedCapacity, subEventCount, tier, onlineEvent, createdAt,
					updatedAt, updatedAtStr, waitlistenabled, isSoldOut, salesStartAt, salesStartAtStr)
		}
	}
}
