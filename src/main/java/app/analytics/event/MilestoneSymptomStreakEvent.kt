/*
 * Sends a "Milestone Symptom Streak" event with its integer type stored under "Type".
 */
package app.analytics.event

import analytics.AnalyticsEvent2

class MilestoneSymptomStreakEvent(type: Int) : AnalyticsEvent2(EVENT_NAME) {
    companion object {
        private const val EVENT_NAME = "Milestone Symptom Streak"
        private const val KEY_TYPE = "Type"
    }

    init {
        putInt(KEY_TYPE, type)
    }
}
