/*
 * Mirrors each DayInfoV2Contract call onto every attached view and keeps it in Moxy's command
 * queue, so a view that attaches or reattaches later gets it replayed. Each method wraps its
 * arguments in an inner command object and hands it to that command's strategy before delivery. It
 * returns early when no view is attached, and otherwise calls each view directly and then reports
 * the delivery to the strategy. The cycle info, status and selected date keep only their latest
 * state, while showCalendar is delivered once.
 */
package dayinfo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.threeten.bp.LocalDate
import source.ViewSource

/**
 * Records DayInfoV2Contract calls for Moxy and replays them to views that attach later, as each method's strategy says.
 */
class DayInfoV2ViewState : MvpViewState<DayInfoV2Contract>(), DayInfoV2Contract {

    override fun showCycleInfo(
        date: LocalDate,
        cycleDay: Int?,
        periodExpectedDay: Int?,
        isFuture: Boolean,
        cycleLength: Int?,
        periodLength: Int?
    ) {
        val command = ShowCycleInfoCommand(date, cycleDay, periodExpectedDay, isFuture, cycleLength, periodLength)
        // The strategy sees the command before the view check, so a call made while no view is
        // attached is still queued and reaches the next view that attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCycleInfo(date, cycleDay, periodExpectedDay, isFuture, cycleLength, periodLength)
        }
        // Reached only after the views received the call, so the strategy can tell a delivered
        // command from one still waiting.
        viewCommands.afterApply(command)
    }

    /**
     * Replay copy of showCycleInfo; the add-to-end-single strategy keeps one such command in the
     * queue, so a new view sees only the most recent cycle info.
     */
    inner class ShowCycleInfoCommand(
        val date: LocalDate,
        val cycleDay: Int?,
        val periodExpectedDay: Int?,
        val isFuture: Boolean,
        val cycleLength: Int?,
        val periodLength: Int?
    ) : ViewCommand<DayInfoV2Contract>("showCycleInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoV2Contract) {
            mvpView.showCycleInfo(date, cycleDay, periodExpectedDay, isFuture, cycleLength, periodLength)
        }
    }

    override fun showCalendar(date: LocalDate, cycleLength: Int, cycleDay: Int?, source: ViewSource) {
        val command = ShowCalendarCommand(date, cycleLength, cycleDay, source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCalendar(date, cycleLength, cycleDay, source)
        }
        // For showCalendar's one-execution strategy this drops the command from the queue, so the
        // calendar opens once and is not replayed to later views; with no view attached it stays
        // queued until one attaches.
        viewCommands.afterApply(command)
    }

    inner class ShowCalendarCommand(
        val date: LocalDate,
        val cycleLength: Int,
        val cycleDay: Int?,
        val source: ViewSource
    ) : ViewCommand<DayInfoV2Contract>("showCalendar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DayInfoV2Contract) {
            mvpView.showCalendar(date, cycleLength, cycleDay, source)
        }
    }

    override fun showCycleStatus(status: CycleStatus) {
        val command = ShowCycleStatusCommand(status)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCycleStatus(status)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCycleStatusCommand(val status: CycleStatus) :
        ViewCommand<DayInfoV2Contract>("showCycleStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoV2Contract) {
            mvpView.showCycleStatus(status)
        }
    }

    override fun showSelectedDate(date: LocalDate) {
        val command = ShowSelectedDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSelectedDate(date)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSelectedDateCommand(val date: LocalDate) :
        ViewCommand<DayInfoV2Contract>("showSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoV2Contract) {
            mvpView.showSelectedDate(date)
        }
    }
}
