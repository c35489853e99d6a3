/*
 * A "Story Loaded" story event that carries the topic and the optional source.
 */
package app.analytics.story

class StoryLoadedEvent(topic: String, source: String?) : StoryEvent("Story Loaded", topic, source)
