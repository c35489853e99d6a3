/*
 * Declares the commands a presenter sends to the cycle calendar screen through Moxy's view state.
 * Each method's strategy annotation decides what happens to a call when no view is attached or
 * when a view reattaches. AddToEndSingle commands keep only their latest call and replay it to a
 * new view. OneExecution commands are queued while detached and then run once. Skip commands are
 * dropped unless a view is attached at the moment of the call.
 */
package app.viewstate

import app.analytics.calendar.AnalyticsScreen
import app.analytics.events.AnalyticsSource
import app.analytics.events.AnalyticsScreen as ScreenName
import assessment.Assessment as AssessmentData
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource as ChartSource
import app.common.StoryId
import app.analytics.conception.ConceptionSource as ContentSource
import app.content.scripts.ScriptTrigger as AnalyticsEvent
import app.content.scripts.EntryPoint
import app.content.scripts.PeriodScript
import app.content.scripts.SymptomScript
import app.cycle.CycleDayInfo
import app.cycle3.CycleDay
import app.cycle3.TagPeriods
import predictions.UpdateStage as Stage
import app.beldebex.BeldeBexInfo
import calendar.cycle.UpdateReason
import insight.InsightType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

/**
 * Because each command is its own entry in the view state, replays after reattachment restore
 * every AddToEndSingle value separately.
 */
interface CycleCalendarView : MvpView {

    @OneExecution
    fun showStage(stage: Stage)

    @Skip
    fun showCycleDayDetails(cycleDay: CycleDay)

    @AddToEndSingle
    fun showDayDetails(selectedDate: LocalDate)

    @AddToEndSingle
    fun showWeekSummary()

    @AddToEndSingle
    fun showDataLoading()

    /**
     * Only the latest cycle-day update, with its reason and experiment flag, is replayed to a
     * reattached view.
     */
    @AddToEndSingle
    fun updateCycleDay(
        cycleDayInfo: CycleDayInfo,
        updateReason: UpdateReason,
        isButtonNewMainScreenExp: Boolean
    )

    /**
     * Runs once, so a reattached view does not open the editor a second time.
     */
    @OneExecution
    fun openDayEditor(selectedDate: LocalDate, source: AnalyticsScreen)

    @AddToEndSingle
    fun showCards(cards: List<InsightType>)

    @AddToEndSingle
    fun showWeeks(weeksInfo: List<BeldeBexInfo>)

    @AddToEndSingle
    fun setToday(today: LocalDate)

    @OneExecution
    fun notifyDataChanged()

    @AddToEndSingle
    fun scrollToWeek(weekIndex: Int, isSmooth: Boolean)

    /**
     * selectDate and updateSelectedDate are separate commands, so the replay restores each one's
     * last date independently.
     */
    @AddToEndSingle
    fun selectDate(selectedDate: LocalDate)

    @AddToEndSingle
    fun updateSelectedDate(selectedDate: LocalDate)

    /**
     * The notes, delete and add flags are three separate commands, and a reattached view gets the
     * last value of each.
     */
    @AddToEndSingle
    fun setNotesEnabled(isAvailable: Boolean)

    @AddToEndSingle
    fun setDeleteEnabled(isAvailable: Boolean)

    @AddToEndSingle
    fun setAddEnabled(isAvailable: Boolean)

    @OneExecution
    fun showDefaultScreen()

    @AddToEndSingle
    fun resetScroll()

    @Skip
    fun showPaywallBanner()

    /**
     * A story request made while no view is attached is lost, not deferred.
     */
    @Skip
    fun openStory(
        storyId: StoryId,
        selectedDate: LocalDate,
        source: ScreenName,
        isSingleMode: Boolean
    )

    @Skip
    fun openPeriodStart(source: AnalyticsSource, periodStartDate: LocalDate?)

    @Skip
    fun showPopupHint()

    @OneExecution
    fun showPopup(
        assistant: SymptomScript,
        startEvent: AnalyticsEvent,
        source: EntryPoint,
        popupId: PeriodScript
    )

    @OneExecution
    fun showAssessment(assessment: AssessmentData)

    @OneExecution
    fun openStories(storySource: ScreenName)

    @Skip
    fun openSubscription(source: ContentSource)

    /**
     * Like the other Skip navigations, the paywall opens only if a view is attached at call time.
     */
    @Skip
    fun openPayWall(payWallType: String)

    @Skip
    fun showChart(chartInfo: TagPeriods, source: ChartSource)

    @OneExecution
    fun finishFlow()

    @OneExecution
    fun showCycleDecodeHint()

    /**
     * Runs once, even if it was requested while the view was detached.
     */
    @OneExecution
    fun hideHints()
}
