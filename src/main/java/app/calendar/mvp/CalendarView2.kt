/*
 * Lists the commands a presenter sends to the calendar screen. The Moxy strategy on each one sets
 * how it is replayed. AddToEndSingle keeps only the latest call of that command and replays it
 * when a view attaches again. OneExecution commands, the empty state and the save error, run only
 * once. A Skip command is dropped when no view is attached.
 */
package app.calendar.mvp

import app.analytics.events.AnalyticsSource
import dayinfo.DayInfoSheetState as CalendarState
import app.cycle3.CycleDay
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TreeMap

interface CalendarView2 : MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideProgress()

    @OneExecution
    fun showEmptyState()

    /**
     * TreeMap keeps the days sorted by date, so iterating over it walks the cycle in order.
     */
    @AddToEndSingle
    fun showCycles(cyclesDaysList: TreeMap<LocalDate, CycleDay>)

    @AddToEndSingle
    fun showNotes(
        otherNotesDates: List<LocalDate>,
        sexNotesDates: List<LocalDate>,
        sexWithoutProtectionNotesDates: List<LocalDate>,
        contraceptiveNotesDates: List<LocalDate>,
    )

    @AddToEndSingle
    fun showState(state: CalendarState)

    @AddToEndSingle
    fun showDate(date: LocalDate)

    @Skip
    fun close()

    @OneExecution
    fun showSaveError()

    @AddToEndSingle
    fun showSource(source: AnalyticsSource)

    /**
     * The range is given in whole months, not exact days.
     */
    @AddToEndSingle
    fun showPeriod(startDate: YearMonth, endDate: YearMonth)
}
