package planningchart

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records PlanningChartView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PlanningChartViewState : MvpViewState<PlanningChartView>(), PlanningChartView {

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

    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<PlanningChartView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: PlanningChartView) {
            mvpView.completeStep(result)
        }
    }
}
