/*
 * Forwards the streak step's finishStep call through Moxy's command queue to every attached view,
 * wrapped in a FinishStepCommand tagged with SkipStrategy so it is never kept for a view that
 * attaches later.
 */
package streakview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records SymptomStreakMvpView calls for Moxy; finishStep is skipped when no view is attached.
 */
class SymptomStreakMvpViewState : MvpViewState<SymptomStreakMvpView>(), SymptomStreakMvpView {

    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        // beforeApply runs before the view check so the strategy always sees the call, but under
        // SkipStrategy it queues nothing to replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<SymptomStreakMvpView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: SymptomStreakMvpView) {
            mvpView.finishStep(result)
        }
    }
}
