package dischargechart

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records DischargeChartView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DischargeChartViewState : MvpViewState<DischargeChartView>(), DischargeChartView {

    override fun showStepResult(result: StepResult) {
        val command = ShowStepResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStepResultCommand(val result: StepResult) : ViewCommand<DischargeChartView>("showStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: DischargeChartView) {
            mvpView.showStepResult(result)
        }
    }
}
