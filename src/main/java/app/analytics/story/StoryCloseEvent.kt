/*
 * A "Story Close" story event that carries just the topic and the optional source.
 */
package app.analytics.story

class StoryCloseEvent(topic: String, source: String?) : StoryEvent("Story Close", topic, source)
