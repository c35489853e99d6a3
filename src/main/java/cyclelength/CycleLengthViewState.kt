/*
 * Every override builds a command, hands it to the queue's beforeApply, and, when views are
 * attached, calls the same method on each and then afterApply. The range and the chosen length are
 * what a newly attached view gets back. Both showResult calls, the ScopeResult one and the
 * inherited OnBoardingStepResult overload, reach only views attached at the time.
 */
package cyclelength

import app.onboarding.toolbar.OnBoardingStepResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records CycleLengthView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleLengthViewState : MvpViewState<CycleLengthView>(), CycleLengthView {

    override fun setRange(min: Int, max: Int) {
        val command = SetRangeCommand(min, max)
        viewCommands.beforeApply(command)
        // Returning skips afterApply, leaving the command as beforeApply queued it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRange(min, max)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A new call removes the queued command with the same tag and appends itself: setRange(21,
     * 35), setCycleLength(28), setRange(20, 40) leaves setCycleLength(28) then setRange(20, 40).
     */
    inner class SetRangeCommand(val min: Int, val max: Int) : ViewCommand<CycleLengthView>("setRange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleLengthView) {
            mvpView.setRange(min, max)
        }
    }

    override fun setCycleLength(cycleLength: Int) {
        val command = SetCycleLengthCommand(cycleLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCycleLength(cycleLength)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCycleLengthCommand(val cycleLength: Int) : ViewCommand<CycleLengthView>("setCycleLength", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleLengthView) {
            mvpView.setCycleLength(cycleLength)
        }
    }

    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<CycleLengthView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleLengthView) {
            mvpView.showResult(result)
        }
    }

    override fun showResult(result: OnBoardingStepResult) {
        val command = ShowStepResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showResult" with ShowResultCommand; the skip strategy stores neither, so the
     * shared tag removes nothing.
     */
    inner class ShowStepResultCommand(val result: OnBoardingStepResult) : ViewCommand<CycleLengthView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleLengthView) {
            mvpView.showResult(result)
        }
    }
}
