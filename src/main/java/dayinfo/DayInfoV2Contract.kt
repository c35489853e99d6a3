package dayinfo

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.threeten.bp.LocalDate
import source.ViewSource

/**
 * The day info (v2) as DayInfoV2Presenter drives it. Day numbers are the shown ones (day 1 is the period start).
 */
interface DayInfoV2Contract : MvpView {

    @AddToEndSingle
    fun showCycleInfo(
        date: LocalDate,
        cycleDay: Int?,
        periodExpectedDay: Int?,
        isFuture: Boolean,
        cycleLength: Int?,
        periodLength: Int?
    )

    @OneExecution
    fun showCalendar(date: LocalDate, cycleLength: Int, cycleDay: Int?, source: ViewSource)

    @AddToEndSingle
    fun showCycleStatus(status: CycleStatus)

    @AddToEndSingle
    fun showSelectedDate(date: LocalDate)
}
