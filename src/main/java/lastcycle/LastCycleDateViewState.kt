/*
 * Each method wraps its argument in a command, lets the queue record it under its strategy, calls
 * every attached view directly, then marks the command applied. With no view attached, only the
 * recording step runs.
 */
package lastcycle

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate
import stepresult.StepResult

/**
 * Records LastCycleDateView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class LastCycleDateViewState : MvpViewState<LastCycleDateView>(), LastCycleDateView {

    override fun showLastCycleDate(lastCycleDate: LocalDate) {
        val command = ShowLastCycleDateCommand(lastCycleDate)
        // The command is recorded before the early return, so a view that attaches later can still
        // get it.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLastCycleDate(lastCycleDate)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle a newer date replaces any earlier recorded one, so a late view sees
     * only the latest.
     */
    inner class ShowLastCycleDateCommand(val lastCycleDate: LocalDate) : ViewCommand<LastCycleDateView>("showLastCycleDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LastCycleDateView) {
            mvpView.showLastCycleDate(lastCycleDate)
        }
    }

    override fun showResult(result: StepResult) {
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

    /**
     * Under SkipStrategy the result reaches only the views attached now. A view that attaches
     * later never gets it.
     */
    inner class ShowResultCommand(val result: StepResult) : ViewCommand<LastCycleDateView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: LastCycleDateView) {
            mvpView.showResult(result)
        }
    }
}
