/*
 * Moxy view state for the goal step. Each override wraps its argument in a command, runs it
 * through the queue's strategy with beforeApply, forwards the call to attached views and closes
 * with afterApply. When no view is attached, it stops after beforeApply.
 */
package goalview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult
import vo.OnBoardingStepView

/**
 * Records the goal step's OnBoardingStepView calls for Moxy and replays them to views that attach
 * later, as each method's strategy says.
 */
class GoalViewState : MvpViewState<OnBoardingStepView>(), OnBoardingStepView {

    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        // sendResult and onContinue use SkipStrategy, so calls made while no view is attached are
        // lost rather than replayed.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string is what the queue's strategies compare commands by.
     */
    inner class SendResultCommand(val result: StepResult) : ViewCommand<OnBoardingStepView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingStepView) {
            mvpView.sendResult(result)
        }
    }

    override fun onContinue() {
        val command = OnContinueCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onContinue()
        }
        viewCommands.afterApply(command)
    }

    inner class OnContinueCommand : ViewCommand<OnBoardingStepView>("onContinue", SkipStrategy::class.java) {
        override fun apply(mvpView: OnBoardingStepView) {
            mvpView.onContinue()
        }
    }

    override fun onSelectionChanged(selection: Int) {
        val command = OnSelectionChangedCommand(selection)
        viewCommands.beforeApply(command)
        // AddToEndSingle keeps only the newest selection under the tag onSelectionChanged. After
        // onSelectionChanged(1) and then onSelectionChanged(3) with no view, an attaching view
        // receives only 3.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSelectionChanged(selection)
        }
        viewCommands.afterApply(command)
    }

    inner class OnSelectionChangedCommand(val selection: Int) : ViewCommand<OnBoardingStepView>("onSelectionChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnBoardingStepView) {
            mvpView.onSelectionChanged(selection)
        }
    }
}
