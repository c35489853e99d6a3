package event

/**
 * A story opened from a list: the story's name and where it was opened ("Stories Open" with Topic and Source).
 */
typealias TrackEventParams = app.analytics.events.StoriesOpenEvent
