/*
 * Parameterless analytics event with a fixed productivity calendar save name.
 */
package calendar

import analytics.AnalyticsEvent2

class CalendarSaveEvent : AnalyticsEvent2("Productivity Calendar Save") {

    companion object
}
