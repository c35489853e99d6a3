/*
 * Each YearOfBirthView call is wrapped in a matching inner command, passed to the command queue,
 * delivered to attached views and then handed back to the queue. Commands under
 * AddToEndSingleStrategy keep only their latest instance, so a view that attaches later gets the
 * last year, year range, selection, info visibility and Next button state. sendResult and finish
 * use SkipStrategy and reach only views attached at call time. Every method keeps the same order
 * of steps, and replay depends on it.
 */
package yearofbirth

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult
import stepresult.StepResult

/**
 * Records YearOfBirthView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class YearOfBirthViewState : MvpViewState<YearOfBirthView>(), YearOfBirthView {

    /**
     * hideInfo and showInfo are separate commands, so both can sit in the queue, and each new call
     * moves its own command to the end; for example showInfo, hideInfo, showInfo leaves hideInfo
     * then showInfo queued, so replay ends with the info shown.
     */
    override fun hideInfo() {
        val command = HideInfoCommand()
        // The command is queued before the view check, so the strategy records it even when no
        // view is attached and replay can deliver it later.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and the queued command is all that remains of
        // it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideInfo()
        }
        // Runs only after the command has reached every attached view.
        viewCommands.afterApply(command)
    }

    inner class HideInfoCommand() : ViewCommand<YearOfBirthView>("hideInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.hideInfo()
        }
    }

    /**
     * With SkipStrategy the queue ignores this command, so a result sent while no view is attached
     * is lost instead of replayed.
     */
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

    inner class SendResultCommand(val result: StepResult) : ViewCommand<YearOfBirthView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.sendResult(result)
        }
    }

    override fun setYear(year: Int) {
        val command = SetYearCommand(year)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setYear(year)
        }
        viewCommands.afterApply(command)
    }

    inner class SetYearCommand(val year: Int) : ViewCommand<YearOfBirthView>("setYear", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.setYear(year)
        }
    }

    /**
     * A new range replaces any earlier queued range and goes to the end, so replay keeps the order
     * of the latest calls; a range set after the year is replayed after it.
     */
    override fun setYearRange(minYear: Int, maxYear: Int) {
        val command = SetYearRangeCommand(minYear, maxYear)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setYearRange(minYear, maxYear)
        }
        viewCommands.afterApply(command)
    }

    inner class SetYearRangeCommand(val minYear: Int, val maxYear: Int) : ViewCommand<YearOfBirthView>("setYearRange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.setYearRange(minYear, maxYear)
        }
    }

    override fun showInfo() {
        val command = ShowInfoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInfo()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInfoCommand() : ViewCommand<YearOfBirthView>("showInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.showInfo()
        }
    }

    /**
     * selectYear and setYear are separate commands, so each keeps its own latest year in the
     * queue.
     */
    override fun selectYear(year: Int) {
        val command = SelectYearCommand(year)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.selectYear(year)
        }
        viewCommands.afterApply(command)
    }

    inner class SelectYearCommand(val year: Int) : ViewCommand<YearOfBirthView>("selectYear", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.selectYear(year)
        }
    }

    /**
     * As with the info commands, whichever of enableNextButton and disableNextButton was called
     * last sits last in the queue, so replay leaves the button as it was last set.
     */
    override fun enableNextButton() {
        val command = EnableNextButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableNextButton()
        }
        viewCommands.afterApply(command)
    }

    inner class EnableNextButtonCommand() : ViewCommand<YearOfBirthView>("enableNextButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.enableNextButton()
        }
    }

    override fun disableNextButton() {
        val command = DisableNextButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.disableNextButton()
        }
        viewCommands.afterApply(command)
    }

    inner class DisableNextButtonCommand() : ViewCommand<YearOfBirthView>("disableNextButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.disableNextButton()
        }
    }

    /**
     * The command is not queued, so a finish called while no view is attached never reaches a
     * view.
     */
    override fun finish(result: ScopeResult) {
        val command = FinishCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finish(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishCommand(val result: ScopeResult) : ViewCommand<YearOfBirthView>("finish", SkipStrategy::class.java) {
        override fun apply(mvpView: YearOfBirthView) {
            mvpView.finish(result)
        }
    }
}
