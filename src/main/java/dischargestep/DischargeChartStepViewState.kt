package dischargestep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records DischargeChartStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DischargeChartStepViewState : MvpViewState<DischargeChartStepView>(), DischargeChartStepView {

    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<DischargeChartStepView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: DischargeChartStepView) {
            mvpView.finishStep(result)
        }
    }
}
