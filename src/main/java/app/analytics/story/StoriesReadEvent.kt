/*
 * A "Stories Read" story event that also records the read time under "time to read".
 */
package app.analytics.story

class StoriesReadEvent(topic: String, timeToRead: Int, source: String?)
    : StoryEvent("Stories Read", topic, source) {
    init {
        put("time to read", timeToRead)
    }
}
