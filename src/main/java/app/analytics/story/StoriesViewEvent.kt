/*
 * A "Stories View" story event that carries just the topic and the optional source.
 */
package app.analytics.story

class StoriesViewEvent(topic: String, source: String?)
    : StoryEvent("Stories View", topic, source)
