/*
 * Reports "Stories Page", recording only the required "Source" value.
 */
package app.analytics.story

import analytics.AnalyticsEvent

class StoriesPageEvent(source: String) : AnalyticsEvent("Stories Page") {
    init {
        put("Source", source)
    }
}
