package todaysymptoms

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records TodaySymptomsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TodaySymptomsViewState : MvpViewState<TodaySymptomsView>(), TodaySymptomsView {

    override fun completeStep(result: ScopeResult) {
        val command = CompleteStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<TodaySymptomsView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: TodaySymptomsView) {
            mvpView.completeStep(result)
        }
    }
}
