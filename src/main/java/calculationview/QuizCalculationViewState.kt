/*
 * Queues and forwards QuizCalculationView calls for Moxy: each method wraps its arguments in a
 * command, lets the command's strategy update the replay queue, then calls every attached view.
 * updateProgress keeps only its latest call for later views, while setStepResult is never queued.
 */
package calculationview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records QuizCalculationView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class QuizCalculationViewState : MvpViewState<QuizCalculationView>(), QuizCalculationView {

    override fun updateProgress(fromValue: Int, toValue: Int, duration: Long) {
        val command = UpdateProgressCommand(fromValue, toValue, duration)
        // This runs before the view check, so a progress call made while no view is attached still
        // replaces the queued one.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateProgress(fromValue, toValue, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun setStepResult(result: StepResult) {
        val command = SetStepResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val fromValue: Int, val toValue: Int, val duration: Long) : ViewCommand<QuizCalculationView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QuizCalculationView) {
            mvpView.updateProgress(fromValue, toValue, duration)
        }
    }

    /**
     * SkipStrategy keeps no copy, so a result sent while no view is attached is dropped, not
     * replayed.
     */
    inner class SetStepResultCommand(val result: StepResult) : ViewCommand<QuizCalculationView>("setStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: QuizCalculationView) {
            mvpView.setStepResult(result)
        }
    }
}
