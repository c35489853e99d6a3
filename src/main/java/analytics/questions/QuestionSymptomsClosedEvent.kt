/*
 * Closed event of the symptoms question screen; "source" takes the readable name of the shown
 * event's Source.
 */
package analytics.questions

import analytics.AnalyticsEvent

class QuestionSymptomsClosedEvent(private val source: QuestionSymptomsShownEvent.Source) :
    AnalyticsEvent("Question Screen Symptoms Closed") {
    init {
        putParam("source", source.analyticsName)
    }

    companion object
}
