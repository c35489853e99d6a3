/*
 * Adds nothing beyond StoriesEvent: "Story Close" with topic and optional Source.
 */
package app.analytics.events

class StoryCloseEvent(topic: String, source: String?) :
    StoriesEvent("Story Close", topic, source) {
    companion object
}
