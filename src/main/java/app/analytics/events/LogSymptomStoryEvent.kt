/*
 * Builds a SimpleEvent named "Log Symptom Story" whose one "source" parameter is the analyticsName
 * label of the chosen SymptomStorySource, so DAY_INFO is sent as "DayInfo".
 */
package app.analytics.events

import analytics.SimpleEvent

class LogSymptomStoryEvent(private val source: SymptomStorySource) : SimpleEvent("Log Symptom Story") {
    init {
        param("source", source.analyticsName)
    }

    companion object {}

    enum class SymptomStorySource(val analyticsName: String) {
        DAY_INFO("DayInfo"),
        CALENDAR("Calendar");
    }
}
