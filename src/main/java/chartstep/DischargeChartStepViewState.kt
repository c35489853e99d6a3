package chartstep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records DischargeChartStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DischargeChartStepViewState : MvpViewState<DischargeChartStepView>(), DischargeChartStepView {

    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val result: StepResult) : ViewCommand<DischargeChartStepView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: DischargeChartStepView) {
            mvpView.sendResult(result)
        }
    }
}
