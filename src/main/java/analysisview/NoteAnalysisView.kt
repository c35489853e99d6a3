package analysisview

import analysis.AnalysisItem
import app.analytics4.AnalyticsSource
import app.cycle3.TagPeriods
import app.analytics2.Tag
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import app.analytics.events.AnalyticsSource as CycleScreen

/**
 * The view of the note analysis screen. Screen state is AddToEndSingle (cycles are appended with
 * AddToEnd); navigation is Skip, so it is not replayed when the view is recreated.
 */
interface NoteAnalysisView : MvpView {

    @AddToEndSingle
    fun showCharts(longestCycleLength: Int)

    @AddToEndSingle
    fun setAvailability(isAvailable: Boolean)

    @AddToEnd
    fun showCycles(cyclesChartInfo: MutableList<TagPeriods>)

    @AddToEndSingle
    fun setCompareValues(compareWhat: AnalysisItem?, compareWith: AnalysisItem?)

    @Skip
    fun showNoteAnalysisDialog(
        compareWhat: AnalysisItem?,
        compareWith: AnalysisItem?,
        source: AnalyticsSource
    )

    @AddToEndSingle
    fun hideEmptyState()

    @AddToEndSingle
    fun showEmptyState()

    @Skip
    fun openPayWall(payWallType: String)

    @Skip
    fun openCalendarEdit(source: CycleScreen)

    @Skip
    fun openCycleDetails(chartInfo: TagPeriods, source: CycleDetailsSource)

    @Skip
    fun openRootAndFinish()

    @AddToEndSingle
    fun resetScrollPosition()

    @AddToEndSingle
    fun setComparison(compareWhat: List<Tag>, compareWith: List<Tag>)
}
