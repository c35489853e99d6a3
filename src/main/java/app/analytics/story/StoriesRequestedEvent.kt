/*
 * Reports "Stories Requested", adding "Source" only when the source is non-null.
 */
package app.analytics.story

import analytics.AnalyticsEvent

class StoriesRequestedEvent(source: String?)
    : AnalyticsEvent("Stories Requested") {
    init {
        source?.let {
            put("Source", it)
        }
    }
}
