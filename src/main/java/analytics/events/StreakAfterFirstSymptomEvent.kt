package analytics.events

import analytics.AnalyticsEvent

/**
 * Streak After First Symptom
 */
class StreakAfterFirstSymptomEvent : AnalyticsEvent("Streak After First Symptom") {

    /**
     * No parameters are attached; only the event name is sent.
     */
    companion object
}
