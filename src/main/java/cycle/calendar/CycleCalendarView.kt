/*
 * Moxy contract for the cycle calendar edit screen: closing and recreating run once, while
 * progress, cycles and the calendar range keep their latest call for reattached views.
 */
package cycle.calendar

import app.cycle3.CycleDay
import java.util.TreeMap
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

interface CycleCalendarView : MvpView {

    @OneExecution
    fun closeWithResult(result: CycleResult)

    @OneExecution
    fun recreateScreen()

    @AddToEndSingle
    fun hideCalculationProgress()

    @AddToEndSingle
    fun showCalculationProgress()

    @AddToEndSingle
    fun updateCycles(cycles: TreeMap<LocalDate, CycleDay>)

    @AddToEndSingle
    fun initCalendar(startMonth: YearMonth, endMonth: YearMonth)
}
