/*
 * Records "Stories Requested"; when source is null, no "Source" parameter is added.
 */
package app.analytics.events

import analytics.SimpleEvent

class StoriesRequestedEvent(source: String?) : SimpleEvent("Stories Requested") {
    init {
        source?.let { param("Source", it) }
    }

    companion object
}
