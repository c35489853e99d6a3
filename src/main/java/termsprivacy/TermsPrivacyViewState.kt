/*
 * setTermsAccepted and finishStep follow the same order: build the command, hand it to the queue,
 * and return early when no view is attached. Otherwise they call each view and then afterApply.
 */
package termsprivacy

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records TermsPrivacyView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TermsPrivacyViewState : MvpViewState<TermsPrivacyView>(), TermsPrivacyView {

    override fun setTermsAccepted(accepted: Boolean) {
        val command = SetTermsAcceptedCommand(accepted)
        // The command is queued first, so a view that attaches after the early return is still
        // given the last accepted value.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTermsAccepted(accepted)
        }
        viewCommands.afterApply(command)
    }

    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        // With SkipStrategy the queue keeps no copy, so a finishStep made while no view is
        // attached is never delivered.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SetTermsAcceptedCommand(val accepted: Boolean) : ViewCommand<TermsPrivacyView>("setTermsAccepted", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TermsPrivacyView) {
            mvpView.setTermsAccepted(accepted)
        }
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<TermsPrivacyView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: TermsPrivacyView) {
            mvpView.finishStep(result)
        }
    }
}
