/*
 * Wraps each StepView call in a command, offers it to Moxy's queue, forwards it to every attached
 * view, and then calls afterApply. All three commands use SkipStrategy, so none is replayed. A
 * view that attaches or is recreated later gets none of these calls.
 */
package stepview

import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records StepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class StepViewState : MvpViewState<StepView>(), StepView {

    override fun showResult(result: OnBoardingStepResult) {
        val command = ShowResultCommand(result)
        // beforeApply runs before the view check, so the strategy sees each command even when no
        // view is attached.
        viewCommands.beforeApply(command)
        // With no view attached the call is dropped, since a skipped command is never queued.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so every call builds an empty command that is delivered at most once.
     */
    override fun showNextStep() {
        val command = ShowNextStepCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNextStep()
        }
        viewCommands.afterApply(command)
    }

    /**
     * setResult is delivered only to views attached at the moment of the call.
     */
    override fun setResult(result: StepResult) {
        val command = SetResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments so apply can repeat the call on a given view.
     */
    inner class ShowResultCommand(val result: OnBoardingStepResult) : ViewCommand<StepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: StepView) {
            mvpView.showResult(result)
        }
    }

    inner class ShowNextStepCommand() : ViewCommand<StepView>("showNextStep", SkipStrategy::class.java) {
        override fun apply(mvpView: StepView) {
            mvpView.showNextStep()
        }
    }

    inner class SetResultCommand(val result: StepResult) : ViewCommand<StepView>("setResult", SkipStrategy::class.java) {
        override fun apply(mvpView: StepView) {
            mvpView.setResult(result)
        }
    }
}
