/*
 * An "In-App Stories Shown" event whose only property is the given type, stored under "Type".
 */
package app.analytics.story

class StoriesShownEvent(type: String) : TypedEvent("In-App Stories Shown", type)
