/*
 * Parameterless analytics event with a fixed productivity calendar info open name.
 */
package calendar

import analytics.AnalyticsEvent2

class CalendarInfoOpenEvent : AnalyticsEvent2("Productivity Calendar Info Open") {

    companion object
}
