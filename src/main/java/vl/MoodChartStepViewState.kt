package vl

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records MoodChartStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class MoodChartStepViewState : MvpViewState<MoodChartStepView>(), MoodChartStepView {

    override fun onResult(result: StepResult) {
        val command = OnResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class OnResultCommand(val result: StepResult) : ViewCommand<MoodChartStepView>("onResult", SkipStrategy::class.java) {
        override fun apply(mvpView: MoodChartStepView) {
            mvpView.onResult(result)
        }
    }
}
