/*
 * Parameterless analytics event with a fixed productivity calendar share name.
 */
package calendar

import analytics.AnalyticsEvent2

class CalendarShareEvent : AnalyticsEvent2("Productivity Calendar Share") {

    companion object
}
