/*
 * Adds nothing beyond StoriesEvent: "Story Loaded" with topic and optional Source.
 */
package app.analytics.events

class StoryLoadedEvent(topic: String, source: String?) :
    StoriesEvent("Story Loaded", topic, source) {
    companion object
}
