/*
 * Declares the commands a presenter sends to a Moxy view showing a month range, cycle days keyed
 * by date, forecast chart points and note dates split by note kind. Methods marked AddToEndSingle
 * keep only their latest call in the view state and replay it whenever a view reattaches.
 */
package calendar.ui

import app.analytics.events.AnalyticsSource as CycleScreen
import cycle.forecast.ForecastPoint
import app.cycle3.CycleDay
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TreeMap
import dayinfo.DayInfoSheetState

interface CalendarView2 : MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @AddToEndSingle
    fun showState(state: DayInfoSheetState)

    @AddToEndSingle
    fun showSelectedDate(date: LocalDate)

    /**
     * OneExecution runs once and is not replayed, so a recreated view does not finish itself
     * again.
     */
    @OneExecution
    fun finishScreen()

    @AddToEndSingle
    fun showCycles(cyclesDaysList: TreeMap<LocalDate, CycleDay>)

    @AddToEndSingle
    fun showPeriod(startDate: YearMonth, endDate: YearMonth)

    @AddToEndSingle
    fun showChartPoints(points: List<ForecastPoint>)

    @OneExecution
    fun showPaywall()

    @AddToEndSingle
    fun showNoteSource(source: CycleScreen)

    @AddToEndSingle
    fun showNotesDates(
        otherNotesDates: List<LocalDate>,
        sexNotesDates: List<LocalDate>,
        sexWithoutProtectionNotesDates: List<LocalDate>,
        contraceptiveNotesDates: List<LocalDate>
    )
}
