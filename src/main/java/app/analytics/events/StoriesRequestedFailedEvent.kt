/*
 * Records a failed stories request; "Source" and "reason" are each added only when non-null, so
 * either or both may be absent.
 */
package app.analytics.events

import analytics.SimpleEvent

class StoriesRequestedFailedEvent(source: String?, reason: String?) :
    SimpleEvent("Stories Requested Failed") {
    init {
        source?.let { param("Source", it) }
        reason?.let { param("reason", it) }
    }

    companion object
}
