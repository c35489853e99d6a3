/*
 * A "Stories Button" story event that also records the page number and the story id.
 */
package app.analytics.story

class StoriesButtonEvent(topic: String, id: String, page: Int)
    : StoryEvent("Stories Button", topic) {
    init {
        put("page", page)
        put("id", id)
    }
}
