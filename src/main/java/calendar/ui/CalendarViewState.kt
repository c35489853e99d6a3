/*
 * Queues and forwards CalendarView2 calls for Moxy. Each override wraps its arguments in a command
 * and hands it to viewCommands.beforeApply so the strategy can update the replay queue. It then
 * returns if no view is attached, or otherwise calls each attached view and then afterApply. Most
 * calls use AddToEndSingleStrategy, so a newly attached view gets only the latest call of each
 * kind. finishScreen and showPaywall use OneExecutionStateStrategy, so each of them reaches one
 * attach and is then dropped from the queue.
 */
package calendar.ui

import app.analytics.events.AnalyticsSource as CycleScreen
import app.cycle3.CycleDay
import cycle.forecast.ForecastPoint
import dayinfo.DayInfoSheetState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TreeMap

/**
 * Records CalendarView2 calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CalendarViewState : MvpViewState<CalendarView2>(), CalendarView2 {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The queue is updated before the view check, so the call is kept for replay even when no
        // view is attached.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is not called; the command
        // waits in the queue until a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        // afterApply comes only after every attached view has run the call; for this strategy it
        // leaves the queue as it is.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier queued command of this class before adding this one
     * at the end.
     */
    inner class ShowLoadingCommand() : ViewCommand<CalendarView2>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate classes, so both can sit in the queue: after show,
     * hide, show, the queue holds hide then show, and a view that attaches late ends up loading.
     */
    inner class HideLoadingCommand() : ViewCommand<CalendarView2>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.hideLoading()
        }
    }

    override fun showState(state: DayInfoSheetState) {
        val command = ShowStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest DayInfoSheetState is replayed, so a re-created view shows the state that was
     * set last.
     */
    inner class ShowStateCommand(val state: DayInfoSheetState) : ViewCommand<CalendarView2>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showState(state)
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

    /**
     * A new date replaces the earlier queued one, so a view that attaches later sees only the last
     * selected date.
     */
    inner class ShowSelectedDateCommand(val date: LocalDate) : ViewCommand<CalendarView2>("showSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showSelectedDate(date)
        }
    }

    override fun finishScreen() {
        val command = FinishScreenCommand()
        // OneExecutionStateStrategy adds the command to the end of the queue here, so a finish
        // asked for while detached is kept.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishScreen()
        }
        // For this strategy afterApply removes the command again, so the screen is finished once
        // and not again when a view reattaches.
        viewCommands.afterApply(command)
    }

    /**
     * The command stays queued until it is delivered to a view, then it is removed.
     */
    inner class FinishScreenCommand() : ViewCommand<CalendarView2>("finishScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.finishScreen()
        }
    }

    override fun showCycles(cyclesDaysList: TreeMap<LocalDate, CycleDay>) {
        val command = ShowCyclesCommand(cyclesDaysList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCycles(cyclesDaysList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest cycle map is kept, so a reattached view draws the cycles from the last
     * showCycles call.
     */
    inner class ShowCyclesCommand(val cyclesDaysList: TreeMap<LocalDate, CycleDay>) : ViewCommand<CalendarView2>("showCycles", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showCycles(cyclesDaysList)
        }
    }

    override fun showPeriod(startDate: YearMonth, endDate: YearMonth) {
        val command = ShowPeriodCommand(startDate, endDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPeriod(startDate, endDate)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPeriodCommand(val startDate: YearMonth, val endDate: YearMonth) : ViewCommand<CalendarView2>("showPeriod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showPeriod(startDate, endDate)
        }
    }

    /**
     * An empty list is queued and forwarded like any other, and it replaces the points queued
     * before it.
     */
    override fun showChartPoints(points: List<ForecastPoint>) {
        val command = ShowChartPointsCommand(points)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChartPoints(points)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowChartPointsCommand(val points: List<ForecastPoint>) : ViewCommand<CalendarView2>("showChartPoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showChartPoints(points)
        }
    }

    override fun showPaywall() {
        val command = ShowPaywallCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaywall()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like finishScreen, this is kept until one view shows it and then dropped, so the paywall is
     * not reopened on reattach.
     */
    inner class ShowPaywallCommand() : ViewCommand<CalendarView2>("showPaywall", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showPaywall()
        }
    }

    override fun showNoteSource(source: CycleScreen) {
        val command = ShowNoteSourceCommand(source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoteSource(source)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNoteSourceCommand(val source: CycleScreen) : ViewCommand<CalendarView2>("showNoteSource", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showNoteSource(source)
        }
    }

    /**
     * The four lists travel together in one command, so a replay always restores all four from the
     * same call.
     */
    override fun showNotesDates(otherNotesDates: List<LocalDate>, sexNotesDates: List<LocalDate>, sexWithoutProtectionNotesDates: List<LocalDate>, contraceptiveNotesDates: List<LocalDate>) {
        val command = ShowNotesDatesCommand(otherNotesDates, sexNotesDates, sexWithoutProtectionNotesDates, contraceptiveNotesDates)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotesDates(otherNotesDates, sexNotesDates, sexWithoutProtectionNotesDates, contraceptiveNotesDates)
        }
        viewCommands.afterApply(command)
    }

    /**
     * There is one command per call: a new call replaces all four lists at once, not one list at a
     * time.
     */
    inner class ShowNotesDatesCommand(val otherNotesDates: List<LocalDate>, val sexNotesDates: List<LocalDate>, val sexWithoutProtectionNotesDates: List<LocalDate>, val contraceptiveNotesDates: List<LocalDate>) : ViewCommand<CalendarView2>("showNotesDates", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView2) {
            mvpView.showNotesDates(otherNotesDates, sexNotesDates, sexWithoutProtectionNotesDates, contraceptiveNotesDates)
        }
    }
}
