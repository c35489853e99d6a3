/*
 * Declares the "Calendar" analytics event, which carries no properties.
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * Calendar Event
 */
class CalendarEvent : AnalyticsEvent("Calendar") {

    companion object
}
