/*
 * Extends StoriesEvent, whose init runs first, so "topic" is added before the integer "page" and
 * then "id".
 */
package app.analytics.events

class StoriesButtonEvent(topic: String, id: String, page: Int) :
    StoriesEvent("Stories Button", topic) {
    init {
        putInteger("page", page)
        param("id", id)
    }

    companion object
}
