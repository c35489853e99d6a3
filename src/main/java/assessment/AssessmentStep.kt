/*
 * Builds assessment step analytics events: every instance carries a Step entry from the
 * constructor, and the factory functions add one Action or Result entry on top. The
 * ContentAcceptor overrides append Content entries and return the same event so calls can be
 * chained.
 */
package assessment

import analytics.AnalyticsEvent2
import app.onboarding5.ContentAcceptor

class AssessmentStep(assessmentName: String, step: String) : AnalyticsEvent2(assessmentName), ContentAcceptor {
    init {
        addEntry("Step", step)
    }

    companion object ActionFactory {
        fun createBack(assessmentName: String, step: String) = AssessmentStep(assessmentName, step).apply { addEntry("Action", "Back") }
        fun createClose(assessmentName: String, step: String) = AssessmentStep(assessmentName, step).apply { addEntry("Action", "Close") }
        fun createSet(assessmentName: String, step: String) = AssessmentStep(assessmentName, step).apply { addEntry("Action", "Set") }
        fun createNext(assessmentName: String, step: String) = AssessmentStep(assessmentName, step).apply { addEntry("Action", "Next") }
        fun createFinish(assessmentName: String, step: String) = AssessmentStep(assessmentName, step).apply { addEntry("Action", "Finish") }
        /**
         * Unlike the other factories, this adds a Result entry instead of an Action.
         */
        fun createResult(assessmentName: String, step: String, result: String) = AssessmentStep(assessmentName, step).apply { addEntry("Result", result) }
    }

    override fun setContentList(content: List<String>): AnalyticsEvent2 {
        addEntryList("Content", content)
        return this
    }

    override fun setContent(content: String?): AnalyticsEvent2 {
        // A null content adds nothing, but the event is still returned.
        content?.let { addEntry("Content", it) }
        return this
    }
}
