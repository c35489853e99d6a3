/*
 * Shown event of the symptoms question screen; its source is sent under "source" by analyticsName.
 */
package analytics.questions

import analytics.AnalyticsEvent

class QuestionSymptomsShownEvent(private val source: Source) :
    AnalyticsEvent("Question Screen Symptoms Shown") {
    init {
        putParam("source", source.analyticsName)
    }

    companion object {}

    /**
     * The closed event reuses these values; only analyticsName reaches analytics, not the
     * constant's name.
     */
    enum class Source(val analyticsName: String) {
        DAY_INFO("Day Info"),
        NOTIFICATION("Notification"),
        EDIT_PERIOD_SAVE("Edit Period Save"),
    }
}
