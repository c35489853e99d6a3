package aboutcycle

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records AboutCycleStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AboutCycleStepViewState : MvpViewState<AboutCycleStepView>(), AboutCycleStepView {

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

    inner class OnResultCommand(val result: StepResult) : ViewCommand<AboutCycleStepView>("onResult", SkipStrategy::class.java) {
        override fun apply(mvpView: AboutCycleStepView) {
            mvpView.onResult(result)
        }
    }
}
