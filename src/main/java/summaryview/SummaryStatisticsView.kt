/*
 * Declares the calls that fill the summary statistics screen; the interface-level
 * AddToEndSingleStrategy covers all three, so a later view gets the latest of each.
 */
package summaryview

import app.analytics2.Tag
import app.cycle3.CycleInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.threeten.bp.LocalDate

@StateStrategyType(AddToEndSingleStrategy::class)
interface SummaryStatisticsView : MvpView {
    fun showSummary(tagDays: List<Map.Entry<Tag, List<Int>>>, summaryCycleInfo: CycleInfo)
    fun showCycleLength(cycleLength: Int)
    fun showCycleDates(cycleStartDate: LocalDate, cycleEndDate: LocalDate)
}
