/*
 * Calls tagged AddToEndSingle keep only their latest version for a view that attaches later, while
 * OneExecution calls queue until a view runs them once.
 */
package view

import app.analytics.calendar.AnalyticsScreen
import app.cycle3.CycleDay
import assessment.Assessment
import calendar.CalendarDayPosition
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TreeMap

/**
 * The older calendar screen, as calendar.mvp.CalendarPresenter drives it: the month range, the
 * days of the cycles by date, the note marks, the day panel, the edit mode and navigation.
 */
interface CalendarView : MvpView {
    @AddToEndSingle
    fun setSource(source: AnalyticsScreen)

    /**
     * dayOfCycle may be null; each day-info request queued while no view is attached is shown once
     * on attach.
     */
    @OneExecution
    fun showDayInfo(date: LocalDate, cycleDayType: Int, dayOfCycle: Int?, source: AnalyticsScreen)

    @OneExecution
    fun showAssessment(assessment: Assessment)

    @OneExecution
    fun showQuasaTra()

    @AddToEndSingle
    fun clearCalendar()

    @AddToEndSingle
    fun slideNavigation(isSlideUp: Boolean)

    @AddToEndSingle
    fun setDayPosition(date: LocalDate, position: CalendarDayPosition)

    @AddToEndSingle
    fun showCalendarContent()

    /**
     * showEditMode and hideEditMode have separate tags, so both may be replayed, in the order of
     * their last calls.
     */
    @AddToEndSingle
    fun showEditMode()

    @AddToEndSingle
    fun hideEditMode()

    @OneExecution
    fun showEditControls()

    @AddToEndSingle
    fun showSaveButton()

    /**
     * The TreeMap keeps the cycle days sorted by date.
     */
    @AddToEndSingle
    fun setCycleDays(cycleDays: TreeMap<LocalDate, CycleDay>)

    /**
     * The four date lists travel in one command, so a later call replaces all four at once.
     */
    @AddToEndSingle
    fun showNotesInfo(
        notesDates: List<LocalDate>,
        sexDates: List<LocalDate>,
        moodDates: List<LocalDate>,
        symptomDates: List<LocalDate>
    )

    @AddToEndSingle
    fun showPills(pillDates: List<LocalDate>)

    @AddToEndSingle
    fun setCalendarRange(start: YearMonth, end: YearMonth)
}
