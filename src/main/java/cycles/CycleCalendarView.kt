/*
 * Calendar screen contract for choosing cycles. It merges the GameResultView result channel with
 * the rz.CycleCalendarView calls, forwarding the latter onto its own Moxy commands.
 */
package cycles

import app.cycle3.CycleDay
import app.presentation.GameResultView
import app.presentation.toStepResult
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import scope.ScopeResult
import java.util.TreeMap

interface CycleCalendarView : GameResultView, rz.CycleCalendarView {

    /**
     * AddToEndSingle keeps only the latest call of this command in the Moxy view state and replays
     * it when a view attaches.
     */
    @AddToEndSingle
    fun showCycles(cyclesDaysList: TreeMap<LocalDate, CycleDay>)

    @AddToEndSingle
    fun showMonthRange(startDate: YearMonth, endDate: YearMonth)

    @AddToEndSingle
    override fun showStartMessage(isStartMessage: Boolean)

    @AddToEndSingle
    fun showAvailability(isAvailable: Boolean)

    // LastCycleCalendarPresenter reaches the screen through rz.CycleCalendarView; these pass its
    // calls on to the methods above.

    override fun showCycleDays(cyclesDaysList: TreeMap<LocalDate, CycleDay>) = showCycles(cyclesDaysList)

    override fun showDateRange(startDate: YearMonth, endDate: YearMonth) = showMonthRange(startDate, endDate)

    override fun setAvailable(isAvailable: Boolean) = showAvailability(isAvailable)

    /**
     * Converts the result with toStepResult and calls the GameResultView overload, which is a
     * different method from this one.
     */
    override fun showResult(result: ScopeResult) = showResult(result.toStepResult())
}
