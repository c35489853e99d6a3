/*
 * Base for story events: every subclass gets "topic", and gets "Source" only when a non-null
 * source is passed.
 */
package app.analytics.story

import analytics.AnalyticsEvent

abstract class StoryEvent(name: String, topic: String, source: String? = null) : AnalyticsEvent(name) {
    init {
        put("topic", topic)
        source?.let {
            put("Source", it)
        }
    }
}
