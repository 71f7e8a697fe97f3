/*
 * Builds UTM tracking query strings for links. The companion's utmValues picks source, medium,
 * campaign and content from where an event was opened and the organisation's country code. It
 * returns a UTM whose addToUrl appends those four values to a URL. The nested enums hold fixed
 * campaign and content strings for share targets. Values arrive already joined with '+' and are
 * appended as they are.
 */
package com.quaravex.helpers

import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.Formatter
import java.util.Locale

class UTM(val source: String, val medium: String, val campaign: String, val content: String) {

    /**
     * Fixed utm_content strings, one per share target.
     */
    enum class SocialUTMContent(val value: String) {
        facebook("1ALL"),
        copy_link("2ALL"),
        email("3ALL"),
        twitter("4ALL"),
        sms("5ALL"),
        messenger("6ALL"),
        linkedin("7ALL"),
        android_unspecific("8ALL"),
        whatsapp("9ALL")
    }

    /**
     * Fixed utm_campaign strings for the three places a share can start from.
     */
    enum class SocialUTMCampaign(val value: String) {
        eventpage_share("eventpage+share"),
        order_share("order+share"),
        order_popup_share("order+popup+share")
    }

    fun addToUrl(url: String): String {
        var url = url
        url += if (url.contains("?")) {
            "&"
        } else {
            "?"
        }

        url += "utm_source=" + source
        url += "&utm_medium=" + medium
        url += "&utm_campaign=" + campaign
        url += "&utm_content=" + content

        return url
    }


    companion object {


        /**
         * The defaults below (medium "search", source "billetto", empty campaign) hold unless a
         * branch overrides them, and widget_utmcontent is read only for frontpage. content has no
         * default, so every branch, else included, must assign it.
         */
        fun utmValues(eventSource: AnalyticsLog.EventSource, widget_utmcontent: String?, orgId: Int): UTM {

            var content: String
            var medium: String = "search"
            var campaign: String = ""
            var source: String = "billetto"

            // Locale.ROOT keeps the upper-casing independent of the device language, so for "dk"
            // the searchbar branch gives "DK+iOS+Search".
            val countryCode: String = Formatter.getCountryCode(orgId).uppercase(Locale.ROOT)

            when (eventSource) {
                AnalyticsLog.EventSource.searchbar -> {
                    content = countryCode + "+iOS+Search"
                    campaign = "Direct+Search"
                }
                AnalyticsLog.EventSource.filters -> {
                    content = countryCode + "+iOS+Filter"
                    campaign = "Browse"
                }
                AnalyticsLog.EventSource.likes -> {
                    content = countryCode + "+iOS+Liked_event"
                    campaign = "My+Tickets"
                    medium = "Recommendation"
                }
                AnalyticsLog.EventSource.map,
                AnalyticsLog.EventSource.categories,
                AnalyticsLog.EventSource.userProfile,
                AnalyticsLog.EventSource.organizerDashboard,
                AnalyticsLog.EventSource.playlist,
                AnalyticsLog.EventSource.externalLink,
                AnalyticsLog.EventSource.undefined -> {
                    // The source's string form becomes the campaign and is reused in content, e.g.
                    // "map" gives "DK+iOS+map" for country DK.
                    campaign = eventSource.toString()
                    content = countryCode + "+iOS+" + campaign
                    medium = "Recommendation"
                }
                AnalyticsLog.EventSource.frontpage -> {
                    // A null widget string leaves only the country code, e.g. "DK".
                    content = (widget_utmcontent ?: "") + countryCode
                    medium = "frontpage"
                    campaign = "billetto+native+app+ios"
                    source = "billetto+advertising"
                }
                AnalyticsLog.EventSource.eventPrePurchaseRecommendations -> {
                    // These four recommendation branches share content "1" plus the country code,
                    // differing only in campaign.
                    content = "1" + countryCode
                    medium = "recommendations"
                    campaign = "event+page"
                    source = "billetto+advertising"
                }
                AnalyticsLog.EventSource.boughtTicket -> {
                    content = "1" + countryCode
                    medium = "recommendations"
                    campaign = "my+tickets+page"
                    source = "billetto+advertising"
                }
                AnalyticsLog.EventSource.orderConfirmationSuggestion -> {
                    content = "1" + countryCode
                    medium = "recommendations"
                    campaign = "order+confirmation+page"
                    source = "billetto+advertising"
                }
                AnalyticsLog.EventSource.eventMatch,
                AnalyticsLog.EventSource.eventMatchSuperlike -> {
                    content = "1" + countryCode
                    medium = "recommendations"
                    campaign = "event+match"
                    source = "billetto+advertising"
                }
                else -> {
                    // Unlisted sources get empty content and medium, and campaign keeps its empty
                    // default.
                    content = ""
                    medium = ""
                    source = "billetto+advertising"
                }
            }
            return UTM(source, medium, campaign, content)
        }
    }


}
