package calendar.cycle

import analysistype.AnalysisType
import analytics2.EntrySource
import analytics2.OnboardingEvent
import analytics2.PeriodScript
import analytics2.SymptomScript
import app.analytics.conception.ConceptionSource
import app.analytics.events.AnalyticsScreen
import app.cycle.CycleDayInfo
import app.cycle3.TagPeriods
import app.cycle3.CycleDay
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import app.analytics.calendar.AnalyticsScreen as NavigationSource
import org.threeten.bp.LocalDate
import app.analytics.events.AnalyticsSource as CycleScreen
import predictions.UpdateStage as CycleStage
import app.common.StoryId
import app.beldebex.BeldeBexInfo as WeekInfo

interface CycleCalendarView : MvpView {
    /**
     * AddToEndSingle keeps only the latest call of each such method and replays it when the view
     * reattaches.
     */
    @AddToEndSingle
    fun scrollToDate(selectedDate: LocalDate?)

    @AddToEndSingle
    fun highlightDate(selectedDate: LocalDate?)

    @AddToEndSingle
    fun showWeeks(weeksInfo: MutableList<WeekInfo?>?)

    @AddToEndSingle
    fun showSelectedDate(selectedDate: LocalDate?)

    @AddToEndSingle
    fun hideDialog()

    /**
     * OneExecution runs once, waiting for an attached view if needed, and is never replayed
     * afterwards.
     */
    @OneExecution
    fun showLoading()

    /**
     * Skip runs only on an attached view; a missed hideProgress is not replayed later.
     */
    @Skip
    fun hideProgress()

    @AddToEndSingle
    fun setAddButtonAvailable(isAvailable: Boolean)

    /**
     * Only the latest cycle day and its reason survive a reattach.
     */
    @AddToEndSingle
    fun updateCycleDay(cycleDayInfo: CycleDayInfo?, updateReason: UpdateReason)

    @AddToEndSingle
    fun setNextEnabled(isAvailable: Boolean)

    @AddToEndSingle
    fun showEmptyState()

    @AddToEndSingle
    fun setAvailability(isAvailable: Boolean, isPreviewMode: Boolean)

    /**
     * Navigation calls marked Skip are lost if the view is detached when called.
     */
    @Skip
    fun openSettings(source: ConceptionSource?)

    @OneExecution
    fun showStage(stage: CycleStage)

    @OneExecution
    fun showSymptoms()

    @OneExecution
    fun showIntro()

    @OneExecution
    fun openDayDetails(selectedDate: LocalDate?, source: NavigationSource?)

    @AddToEndSingle
    fun showCards(cards: List<AnalysisType?>?)

    @Skip
    fun showCycleDay(cycleDay: CycleDay?)

    @OneExecution
    fun openStories(storySource: AnalyticsScreen?)

    @OneExecution
    fun showInfo()

    /**
     * Shows the chart of a cycle.
     *
     * @param chartInfo Chart info of the cycle.
     * @param source    Source the chart is opened from.
     */
    @Skip
    fun showChart(chartInfo: TagPeriods?, source: CycleDetailsSource?)

    @Skip
    fun openStory(
        storyId: StoryId?,
        selectedDate: LocalDate?,
        source: AnalyticsScreen?,
        isSingleMode: Boolean
    )

    /**
     * Scrolls the calendar to the specified week.
     *
     * @param weekIndex The index of the week to scroll to.
     * @param isSmooth  Whether the scroll is smooth.
     */
    @AddToEndSingle
    fun scrollToWeek(weekIndex: Int, isSmooth: Boolean)

    /**
     * Opens the pay wall of the specified type.
     *
     * @param payWallType The pay wall type to open.
     */
    @Skip
    fun showPayWall(payWallType: String?)

    @OneExecution
    fun showAssistant(
        assistant: SymptomScript?,
        startEvent: OnboardingEvent?,
        source: EntrySource?,
        popupId: PeriodScript?
    )

    @Skip
    fun openScreen(source: CycleScreen?, periodStartDate: LocalDate?)

    /**
     * refreshView is kept and replayed on reattach like the other AddToEndSingle calls.
     */
    @AddToEndSingle
    fun refreshView()
}
