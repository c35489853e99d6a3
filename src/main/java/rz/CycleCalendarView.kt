/*
 * Moxy view contract for a cycle calendar screen, extending the toolbar result view. Every command
 * uses AddToEndSingle, so the view state keeps only the latest call of each method and replays it
 * when a view attaches.
 */
package rz

import app.toolbar.view.ToolbarResultView
import app.cycle3.CycleDay
import java.util.TreeMap
import moxy.viewstate.strategy.alias.AddToEndSingle
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

public interface CycleCalendarView : ToolbarResultView {

    /**
     * The TreeMap keeps the days sorted by date.
     */
    @AddToEndSingle
    public fun showCycleDays(cyclesDaysList: TreeMap<LocalDate, CycleDay>)

    @AddToEndSingle
    public fun showStartMessage(isStartMessage: Boolean)

    @AddToEndSingle
    public fun showDateRange(startDate: YearMonth, endDate: YearMonth)

    @AddToEndSingle
    public fun setAvailable(isAvailable: Boolean)
}
