/*
 * Each method wraps its call in a command, lets the strategy queue it in beforeApply, forwards it
 * to every attached view, then calls afterApply; with no view it returns right after queueing.
 */
package periodlengthview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records PeriodLengthView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PeriodLengthViewState : MvpViewState<PeriodLengthView>(), PeriodLengthView {

    override fun sendResult(result: StepResult) {
        // sendResult is skip: a result sent before a view attaches is lost.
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

    inner class SendResultCommand(val result: StepResult) : ViewCommand<PeriodLengthView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: PeriodLengthView) {
            mvpView.sendResult(result)
        }
    }

    override fun setPeriodLength(value: Int) {
        // The new value replaces any queued one, so after setPeriodLength(5) then
        // setPeriodLength(6) a new view sees only 6.
        val command = SetPeriodLengthCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPeriodLength(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the value so the command can be replayed after the original call has returned.
     */
    inner class SetPeriodLengthCommand(val value: Int) : ViewCommand<PeriodLengthView>("setPeriodLength", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PeriodLengthView) {
            mvpView.setPeriodLength(value)
        }
    }

    override fun setPeriodLengthRange(min: Int, max: Int) {
        // Range and value are separate kinds of command, so a new view gets both, replayed in the
        // order they were last queued.
        val command = SetPeriodLengthRangeCommand(min, max)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPeriodLengthRange(min, max)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPeriodLengthRangeCommand(val min: Int, val max: Int) : ViewCommand<PeriodLengthView>("setPeriodLengthRange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PeriodLengthView) {
            mvpView.setPeriodLengthRange(min, max)
        }
    }
}
