/*
 * Reports "Stories Open" with capitalised "Topic" and "Source" keys, both required.
 */
package app.analytics.story

import analytics.AnalyticsEvent

class StoriesOpenEvent(topic: String, source: String) : AnalyticsEvent("Stories Open") {
    init {
        put("Topic", topic)
        put("Source", source)
    }
}
