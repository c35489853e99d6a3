/*
 * Passes setStepResult to the attached views without keeping it. The Skip strategy leaves the
 * queue untouched both before and after delivery, so a view that attaches later never receives an
 * earlier result.
 */
package descriptionview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records TirednessQuizDescriptionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TirednessQuizDescriptionStepViewState : MvpViewState<TirednessQuizDescriptionView>(), TirednessQuizDescriptionView {

    override fun setStepResult(result: StepResult) {
        val command = SetStepResultCommand(result)
        // This call does not queue the command, so a result sent while no view is attached is
        // lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SetStepResultCommand(val result: StepResult) : ViewCommand<TirednessQuizDescriptionView>("setStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: TirednessQuizDescriptionView) {
            mvpView.setStepResult(result)
        }
    }
}
