/*
 * The single call becomes a SkipStrategy command, so the queue stores nothing and each result
 * reaches only views attached when it is sent.
 */
package trackcycle

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records ReachGoalTrackCycleStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ReachGoalTrackCycleStepViewState : MvpViewState<ReachGoalTrackCycleStepView>(), ReachGoalTrackCycleStepView {

    override fun showStepResult(result: StepResult) {
        val command = ShowStepResultCommand(result)
        viewCommands.beforeApply(command)
        // With no view attached the result is dropped; it is never replayed later.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the result only for the apply call; the queue does not keep it.
     */
    inner class ShowStepResultCommand(val result: StepResult) : ViewCommand<ReachGoalTrackCycleStepView>("showStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: ReachGoalTrackCycleStepView) {
            mvpView.showStepResult(result)
        }
    }
}
