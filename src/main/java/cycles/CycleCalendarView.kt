package cycles

import app.cycle3.CycleDay
import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TreeMap

interface CycleCalendarView : GameResultView {

    /**
     * AddToEndSingle keeps only the latest call per command, so a reattached view gets just the
     * newest map. TreeMap keeps days sorted by date.
     */
    @AddToEndSingle
    fun showCycles(cyclesDaysList: TreeMap<LocalDate, CycleDay>)

    @AddToEndSingle
    fun showMonthRange(startDate: YearMonth, endDate: YearMonth)

    @AddToEndSingle
    fun showStartMessage(isStartMessage: Boolean)

    @AddToEndSingle
    fun showAvailability(isAvailable: Boolean)
}
