/*
 * Declares the commands a presenter sends to the calendar screen. Moxy keeps the latest
 * AddToEndSingle call of each method and replays it when a view attaches again. The OneExecution
 * commands run once and are not replayed: edit-mode reset and exit, the save request, the ad, the
 * symptom list, an assessment and the pill dialog.
 */
package mvp

import app.analytics.calendar.AnalyticsScreen
import app.analytics.events.AnalyticsSource
import app.cycle3.CycleDay
import assessment.Assessment
import calendar.SheetState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.ArrayList
import java.util.TreeMap

/**
 * View of the older calendar screen (calendar.ui.CalendarFragment): the month range and title,
 * the cycle days and note marks, the day panel, edit mode and the screens it opens.
 */
interface CalendarMvpView : MvpView {

    /**
     * Setup is kept for replay, so a reattached view is set up again before the data commands that
     * follow it.
     */
    @AddToEndSingle
    fun setupCalendarView()

    @AddToEndSingle
    fun setupViewModeCalendar()

    @AddToEndSingle
    fun initCalendarWithSource(source: AnalyticsSource)

    @AddToEndSingle
    fun setMonthRange(startDate: YearMonth, endDate: YearMonth)

    @AddToEndSingle
    fun setMonthTitle(yearMonth: YearMonth)

    /**
     * The TreeMap keeps the days in date order.
     */
    @AddToEndSingle
    fun showCyclesDays(cyclesDaysList: TreeMap<LocalDate, CycleDay>)

    /**
     * Gives one date list per kind of note mark, and all four are replayed together as one call.
     */
    @AddToEndSingle
    fun showNotesDecorations(
        otherNotesDates: List<LocalDate>,
        sexNotesDates: List<LocalDate>,
        sexWithoutProtectionNotesDates: List<LocalDate>,
        contraceptiveNotesDates: List<LocalDate>
    )

    @AddToEndSingle
    fun updateNotesState(hasNotes: Boolean)

    @AddToEndSingle
    fun onDateStateChanged(date: LocalDate, state: SheetState)

    /**
     * Only the latest pair of lists is replayed, so a reattached view sees the newest edit
     * selection alone.
     */
    @AddToEndSingle
    fun updateEditModeDays(selectedDates: ArrayList<LocalDate>, unselectedDates: ArrayList<LocalDate>)

    /**
     * Show and hide are kept under separate tags, so both can be replayed, in the order they were
     * last called.
     */
    @AddToEndSingle
    fun showCalculationProgress()

    @AddToEndSingle
    fun hideCalculationProgress()

    @AddToEndSingle
    fun onSlideUp(isSlideUp: Boolean)

    @OneExecution
    fun onEditModeReset()

    @OneExecution
    fun onEditModeExit()

    @OneExecution
    fun onPeriodSaveRequested()

    @OneExecution
    fun showEditSaveAd()

    /**
     * dayOfCycle may be null, and cycleDayType is passed as a plain Int.
     */
    @OneExecution
    fun openSymptomList(selectedDate: LocalDate, cycleDayType: Int, dayOfCycle: Int?, source: AnalyticsScreen)

    @OneExecution
    fun openAssessment(assessment: Assessment)

    @OneExecution
    fun showPillDialog()
}
