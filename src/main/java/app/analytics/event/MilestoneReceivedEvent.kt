/*
 * Records a received milestone's type and date as strings; the current hour goes through putHour
 * instead of a key defined here.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

class MilestoneReceivedEvent(type: String, date: String, currentHour: Int) :
    AnalyticsEvent2(EVENT_NAME) {
    init {
        putString(KEY_TYPE, type)
        putString(KEY_DATE, date)
        putHour(currentHour)
    }

    companion object {
        private const val EVENT_NAME = "Milestone Received"
        private const val KEY_TYPE = "Type"
        private const val KEY_DATE = "Date"
    }
}
