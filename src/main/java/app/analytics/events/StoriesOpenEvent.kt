/*
 * Extends SimpleEvent directly, so its keys are capitalized "Topic" and a required "Source",
 * unlike StoriesEvent's lowercase "topic".
 */
package app.analytics.events

import analytics.SimpleEvent

class StoriesOpenEvent(topic: String, source: String) :
    SimpleEvent("Stories Open") {
    init {
        param("Topic", topic)
        param("Source", source)
    }

    companion object
}
