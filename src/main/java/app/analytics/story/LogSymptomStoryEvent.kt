/*
 * Builds the "Log Symptom Story" analytics event, tagged with where the symptom was logged through
 * the source's analyticsName under the "source" key.
 */
package app.analytics.story

import analytics.AnalyticsEvent

class LogSymptomStoryEvent(private val source: SymptomSource) : AnalyticsEvent(EVENT_NAME) {
    init {
        put("source", source.analyticsName)
    }

    enum class SymptomSource(val analyticsName: String) {
        DAY_INFO("DayInfo"),
        CALENDAR("Calendar")
    }

    companion object {
        private const val EVENT_NAME = "Log Symptom Story"
    }
}
