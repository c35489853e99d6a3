/*
 * Each override queues a command through viewCommands.beforeApply, forwards the call to every
 * attached view, then calls afterApply, which lets the command's strategy keep or drop it. Loading
 * and agreement commands use AddToEndSingleStrategy, and error and finish commands use
 * SkipStrategy.
 */
package apparelle

import stepresult.StepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AdApparelleView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AdApparelleViewState : MvpViewState<AdApparelleView>(), AdApparelleView {

    override fun setLoading(isLoading: Boolean) {
        val command = SetLoadingCommand(isLoading)
        viewCommands.beforeApply(command)
        // With no view attached the method stops after queueing, so a later attach receives only
        // what the strategy kept; for setLoading that is the latest value, e.g. setLoading(true)
        // then setLoading(false) leaves just false.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(isLoading)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes earlier SetLoadingCommand entries from the queue before
     * adding this one at the end.
     */
    inner class SetLoadingCommand(val isLoading: Boolean) : ViewCommand<AdApparelleView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdApparelleView) {
            mvpView.setLoading(isLoading)
        }
    }

    override fun updateAgreementState(agreed: Boolean) {
        val command = UpdateAgreementStateCommand(agreed)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateAgreementState(agreed)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateAgreementStateCommand(val agreed: Boolean) : ViewCommand<AdApparelleView>("updateAgreementState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AdApparelleView) {
            mvpView.updateAgreementState(agreed)
        }
    }

    override fun showErrorMessage() {
        val command = ShowErrorMessageCommand()
        viewCommands.beforeApply(command)
        // SkipStrategy queues nothing, so an error raised while no view is attached is never
        // shown.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand() : ViewCommand<AdApparelleView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: AdApparelleView) {
            mvpView.showErrorMessage()
        }
    }

    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        viewCommands.beforeApply(command)
        // As with errors, a finishStep call made while no view is attached is dropped rather than
        // replayed.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<AdApparelleView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: AdApparelleView) {
            mvpView.finishStep(result)
        }
    }
}
