/*
 * Lists the widget kinds WidgetInfo understands and maps a JSON type string to one, returning null
 * for null or unmatched names.
 */
package com.quaravex.tools.clerkio

enum class WidgetType {
    generic,
    top_banner,
    shortcuts,
    made_for_you,
    hot_events,
    keywords,
    event_list,
    user_preference
    ;

    companion object {
        fun from(string : String?) : WidgetType? {
            return try {
                valueOf(string ?: "")
            }
            catch (e: java.lang.Exception) {
                null
            }
        }
    }
}
