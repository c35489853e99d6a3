/*
 * The "Calendar" event, which carries no fields of its own.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

class CalendarEvent : AnalyticsEvent2(EVENT_NAME) {
    companion object {
        private const val EVENT_NAME = "Calendar"
    }
}
