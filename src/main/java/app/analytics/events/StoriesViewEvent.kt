/*
 * Adds nothing beyond StoriesEvent: "Stories View" with topic and optional Source.
 */
package app.analytics.events

class StoriesViewEvent(topic: String, source: String?) :
    StoriesEvent("Stories View", topic, source) {
    companion object
}
