/*
 * Reports "Stories Requested Failed"; "Source" and "reason" are each added only when non-null, so
 * either may be absent from the event.
 */
package app.analytics.story

import analytics.AnalyticsEvent

class StoriesRequestedFailedEvent(source: String?, reason: String?)
    : AnalyticsEvent("Stories Requested Failed") {
    init {
        source?.let {
            put("Source", it)
        }
        reason?.let {
            put("reason", it)
        }
    }
}
