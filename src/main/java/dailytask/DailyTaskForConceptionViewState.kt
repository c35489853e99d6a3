/*
 * Passes the two navigation calls through Moxy's queue to the attached views. Both commands use
 * the skip strategy, so the queue never holds one: a call made while no view is attached is lost,
 * and a view that attaches later gets nothing replayed.
 */
package dailytask

import app.analytics.calendar.AnalyticsScreen
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records DailyTaskForConceptionView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DailyTaskForConceptionViewState : MvpViewState<DailyTaskForConceptionView>(), DailyTaskForConceptionView {

    override fun openSymptomList(selectedDate: LocalDate, source: AnalyticsScreen) {
        val command = OpenSymptomListCommand(selectedDate, source)
        viewCommands.beforeApply(command)
        // Returning here drops the call for good, because beforeApply under skip queued nothing.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSymptomList(selectedDate, source)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSymptomListCommand(val selectedDate: LocalDate, val source: AnalyticsScreen) : ViewCommand<DailyTaskForConceptionView>("openSymptomList", SkipStrategy::class.java) {
        override fun apply(mvpView: DailyTaskForConceptionView) {
            mvpView.openSymptomList(selectedDate, source)
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<DailyTaskForConceptionView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: DailyTaskForConceptionView) {
            mvpView.close()
        }
    }
}

