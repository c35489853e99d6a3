/*
 * Base for story events: always adds "topic", and adds "Source" only when source is non-null;
 * subclass init blocks add their parameters afterward.
 */
package app.analytics.events

import analytics.SimpleEvent

abstract class StoriesEvent(name: String, topic: String, source: String? = null) :
    SimpleEvent(name) {
    init {
        param("topic", topic)
        source?.let { param("Source", it) }
    }

    companion object
}
