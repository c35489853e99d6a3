/*
 * Base for events keyed by a required "Type" parameter instead of a topic; each subclass fixes the
 * event name.
 */
package app.analytics.events

import analytics.SimpleEvent

abstract class TypedStoriesEvent(name: String, type: String) :
    SimpleEvent(name) {
    init {
        param("Type", type)
    }

    companion object
}
