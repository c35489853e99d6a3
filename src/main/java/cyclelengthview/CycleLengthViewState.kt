/*
 * Each call is queued as the method's strategy allows and, if views are attached, passed straight
 * to every one of them. The skip strategy on onStepResult leaves nothing in the queue, so a result
 * sent while detached is lost. The range and length commands each keep their latest call.
 */
package cyclelengthview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records CycleLengthView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleLengthViewState : MvpViewState<CycleLengthView>(), CycleLengthView {

    override fun onStepResult(result: StepResult) {
        val command = OnStepResultCommand(result)
        viewCommands.beforeApply(command)
        // Without a view the command stays only if beforeApply queued it; afterApply is not run.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStepResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class OnStepResultCommand(val result: StepResult) : ViewCommand<CycleLengthView>("onStepResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleLengthView) {
            mvpView.onStepResult(result)
        }
    }

    override fun setCycleLengthRange(min: Int, max: Int) {
        val command = SetCycleLengthRangeCommand(min, max)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCycleLengthRange(min, max)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCycleLengthRangeCommand(val min: Int, val max: Int) : ViewCommand<CycleLengthView>("setCycleLengthRange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleLengthView) {
            mvpView.setCycleLengthRange(min, max)
        }
    }

    override fun showCycleLength(cycleLength: Int) {
        val command = ShowCycleLengthCommand(cycleLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCycleLength(cycleLength)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example while detached: setCycleLengthRange(21, 35), showCycleLength(28),
     * showCycleLength(30) leaves the range, then length 30; an attaching view gets both in that
     * order.
     */
    inner class ShowCycleLengthCommand(val cycleLength: Int) : ViewCommand<CycleLengthView>("showCycleLength", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleLengthView) {
            mvpView.showCycleLength(cycleLength)
        }
    }
}
