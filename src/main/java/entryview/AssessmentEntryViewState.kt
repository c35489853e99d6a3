/*
 * Moxy view state for AssessmentEntryView. showAssessment records a command, forwards it to
 * attached views and keeps it, so a view that attaches later is shown the latest assessment.
 */
package entryview

import assessment.Assessment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records AssessmentEntryView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AssessmentEntryViewState : MvpViewState<AssessmentEntryView>(), AssessmentEntryView {

    override fun showAssessment(assessment: Assessment) {
        val command = ShowAssessmentCommand(assessment)
        viewCommands.beforeApply(command)
        // With no view attached the command is already queued, so the next attaching view still
        // gets this assessment.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAssessment(assessment)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAssessmentCommand(val assessment: Assessment) : ViewCommand<AssessmentEntryView>("showAssessment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AssessmentEntryView) {
            mvpView.showAssessment(assessment)
        }
    }
}
