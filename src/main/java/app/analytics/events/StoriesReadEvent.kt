/*
 * Adds the integer "time to read" after StoriesEvent has set "topic" and the optional "Source".
 */
package app.analytics.events

class StoriesReadEvent(topic: String, timeToRead: Int, source: String?) :
    StoriesEvent("Stories Read", topic, source) {
    init {
        putInteger("time to read", timeToRead)
    }

    companion object
}
