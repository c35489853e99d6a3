package dayinfoevent

import analytics.AnalyticsEvent

/**
 * An analytics event named by its type; CALENDAR is the "Calendar" event, as analytics.events.CalendarEvent sends it.
 */
class TrackEvent(type: Type) : AnalyticsEvent(type.eventName) {

    enum class Type(val eventName: String) {
        CALENDAR("Calendar")
    }
}
