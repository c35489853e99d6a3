/*
 * Moxy view contract for showing an assessment, a symptom-script assistant or a paywall; each
 * command is @Skip, so none is kept for replay.
 */
package app.assistant.view

import assessment.Assessment as AssessmentData
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import app.content.scripts.SymptomScript

interface PaywallView : MvpView {
    @Skip
    fun showAssessment(assessment: AssessmentData)

    @Skip
    fun showAssistant(assistant: SymptomScript)

    @Skip
    fun showPaywall(payWallType: String)
}
