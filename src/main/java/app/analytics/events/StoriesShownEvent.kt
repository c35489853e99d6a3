/*
 * Records "In-App Stories Shown", passing type on as TypedStoriesEvent's "Type" parameter.
 */
package app.analytics.events

class StoriesShownEvent(type: String) : TypedStoriesEvent("In-App Stories Shown", type) {
    companion object
}
