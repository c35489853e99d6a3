/*
 * Parameterless analytics event with a fixed productivity calendar open name.
 */
package calendar

import analytics.AnalyticsEvent2

class CalendarOpenEvent : AnalyticsEvent2("Productivity Calendar Open") {

    companion object
}
