/*
 * Analytics event named by the assessment; Question and Result entries are added only for non-null
 * arguments.
 */
package assessment

import analytics.AnalyticsEvent2

class AssessmentAnswer(assessmentName: String, question: String? = null, result: String? = null) : AnalyticsEvent2(assessmentName) {

    init {
        question?.let { addEntry("Question", it) }
        result?.let { addEntry("Result", it) }
    }

    companion object
}
