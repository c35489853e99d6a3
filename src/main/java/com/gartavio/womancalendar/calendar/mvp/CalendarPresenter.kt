/*
 * Drives the calendar screen's state from cycle and note data. On first attach it shows a default
 * range around the current month right away. It then replaces that range with one computed in the
 * background, loads cycle days and note markers, and runs a pending calendar action once the cycle
 * days are in. Fields track the last selected date, whether editing is on and whether the day
 * panel was hidden, so panel and navigation positions can be restored when edit mode ends.
 * Background work runs as coroutines in presenterScope or as RxJava subscriptions, with results
 * handed to viewState on the main thread.
 */
package com.gartavio.womancalendar.calendar.mvp

import app.analytics.calendar.AnalyticsScreen as ViewSource
import app.analytics.calendar.AnalyticsScreen as NavigationSource
import app.cycle3.CycleDay as CycleInfo
import cycle.GetCycleCalendarRangeUseCase
import view.CalendarView
import calendar.CalendarAction
import calendar.CalendarDayPosition
import cycledays.GetDaysOfCyclesUseCase
import app.widget.WidgetUpdater as WidgetUpdateManager
import notes.NotesDateInfo
import app.notes.interactor.GetNotesDateInfoUseCase
import ad.CanShowAdUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import assessment.Assessment as AssessmentType
import app.reminder2.CanShowRepeatReminderUseCase
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class CalendarPresenter(
    private val getCycleCalendarRangeUseCase: GetCycleCalendarRangeUseCase,
    private val canShowRepeatReminderUseCase: CanShowRepeatReminderUseCase,
    private val getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase,
    private val getNotesDateInfoUseCase: GetNotesDateInfoUseCase,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val canShowAdUseCase: CanShowAdUseCase,
) : MvpPresenter<CalendarView>() {

    /**
     * Holds the subscriptions made by queryCycleDays and scheduleTimer; clearing them in onDestroy
     * stops their callbacks from reaching the view afterwards.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Replaced as a whole on each successful query, with its entries ordered by date; until the
     * first load it is empty, so a day-info action shows type 0 and a null day of cycle.
     */
    private var cycleDays: TreeMap<LocalDate, CycleInfo> = TreeMap()
    /**
     * Read once when the presenter is built, so selectToday and the day-info action keep that date
     * for the presenter's whole life.
     */
    private var today: LocalDate = LocalDate.now()
    /**
     * The date that panel positions are restored to; only selectDate changes it.
     */
    private var lastSelectedDate: LocalDate = today
    /**
     * True from onDayInfoOpened until onDayInfoHidden or onEditCanceled; while it is set,
     * navigation slide requests are ignored.
     */
    private var isEditing: Boolean = false
    /**
     * Chooses whether returning from editing slides the navigation up or reopens the panel half
     * way at lastSelectedDate.
     */
    private var isDayInfoHidden: Boolean = false
    private var calendarAction: CalendarAction? = null

    /**
     * The branches are checked in order and the first match wins. The action is then cleared
     * whether or not any branch matched, so each action runs at most once.
     */
    private fun handleCalendarAction() {
        calendarAction?.let { action ->
            when {
                CalendarAction.isSourceAction(action) -> {
                    viewState.setSource(CalendarAction.getSource(action))
                }
                CalendarAction.isDayInfoAction(action) -> {
                    // Reads today's entry, not lastSelectedDate, so a missing entry falls back to
                    // type 0 and a null day of cycle.
                    val dayInfo = cycleDays[today]
                    val cycleDayType = dayInfo?.type ?: 0
                    val dayOfCycle = dayInfo?.dayOfCycle
                    viewState.showDayInfo(today, cycleDayType, dayOfCycle, CalendarAction.getViewSource(action))
                }
                action == CalendarAction.PCOS_ASSESSMENT -> {
                    viewState.showAssessment(AssessmentType.PCOS)
                }
            }
        }

        calendarAction = null
    }

    private fun isEditPeriodSaveEnabled(): Boolean =
        canShowAdUseCase.executeNonNull("Edit Period Save", false)

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * The queries start only after the cycle-based range is shown. The action handler waits for
     * cycle days because its day-info branch reads cycleDays.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initCalendar {
            queryCycleDays { handleCalendarAction() }
            // false leaves pills out of this first load; the call in onResume includes them.
            queryDatesOfNotes(false)
        }

        checkQuasaTraShow { show -> if (show) viewState.showQuasaTra() }
    }

    /**
     * The use case runs on IO with false as its default argument, and the callback is switched to
     * Main because it touches viewState.
     */
    private fun checkQuasaTraShow(onResult: (show: Boolean) -> Unit) {
        presenterScope.launch(Dispatchers.IO) {
            val show = canShowRepeatReminderUseCase.executeOrDefault(null, false)
            withContext(Dispatchers.Main) {
                onResult(show)
            }
        }
    }

    private fun scheduleTimer() {
        val disposable = Observable.just(1)
            .delay(1, TimeUnit.SECONDS)
            .ignoreElements()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}) { error -> error.printStackTrace() }

        disposables.add(disposable)
    }

    /**
     * The default range is shown at once so the calendar is never blank. The IO call gets that
     * range as its second argument, and onFinished runs on Main only after the second range is
     * shown.
     */
    private fun initCalendar(onFinished: () -> Unit) {
        val currentMonth = YearMonth.now()
        val defaultRange = GetCycleCalendarRangeUseCase.getRange(currentMonth)

        //show current month by default
        viewState.clearCalendar()
        showCalendarRange(defaultRange)

        //update range based on cycles
        presenterScope.launch(Dispatchers.IO) {
            val range = getCycleCalendarRangeUseCase.execute(currentMonth, defaultRange)
            withContext(Dispatchers.Main) {
                showCalendarRange(range)
                onFinished()
            }
        }
    }

    private fun showLastSelectedDate() {
        if (isDayInfoHidden) {
            viewState.slideNavigation(true)
        } else {
            viewState.setDayPosition(lastSelectedDate, CalendarDayPosition.HALF_OPEN)
        }
    }

    /**
     * Acts only when no action is pending or SHOW_CALENDAR is pending. For example, with
     * PCOS_ASSESSMENT pending, an empty state does not open the panel; otherwise it opens half way
     * only when isEmpty is true and the check returns false.
     */
    fun onEmptyStateChanged(isEmpty: Boolean) {
        checkQuasaTraShow { showQuasaTra ->
            if (calendarAction == null || calendarAction == CalendarAction.SHOW_CALENDAR) {
                if (isEmpty && !showQuasaTra) {
                    viewState.setDayPosition(lastSelectedDate, CalendarDayPosition.HALF_OPEN)
                }
            }
        }
    }

    fun showDayInfoThirdOpen() {
        viewState.setDayPosition(lastSelectedDate, CalendarDayPosition.THIRD_OPEN)
    }

    fun setCalendarAction(calendarAction: CalendarAction?) {
        this.calendarAction = calendarAction
    }

    fun selectDate(date: LocalDate) {
        lastSelectedDate = date
        viewState.setDayPosition(date, CalendarDayPosition.HALF_OPEN)
    }

    fun onDayInfoHidden() {
        isEditing = false
        viewState.showCalendarContent()
        showLastSelectedDate()
    }

    fun onNavigationSlideChanged(isNavigationShouldSlideUp: Boolean) {
        // Keeps the navigation still while editing.
        if (isEditing) return

        viewState.slideNavigation(isNavigationShouldSlideUp)
    }

    /**
     * Notes, including pills, and cycle days are reloaded on every resume, and the panel position
     * is restored only after the cycle days arrive.
     */
    fun onResume() {
        queryDatesOfNotes()
        queryCycleDays { showLastSelectedDate() }

        viewState.showEditMode()
        scheduleTimer()

        if (isEditPeriodSaveEnabled()) viewState.showSaveButton()
    }

    fun restoreLastSelection() {
        showLastSelectedDate()
    }

    /**
     * Stores the hidden flag that onDayInfoHidden later uses through showLastSelectedDate. The
     * panel is closed only when editing started from the calendar.
     */
    fun onDayInfoOpened(isFromDayInfo: Boolean, isDayInfoHidden: Boolean) {
        this.isEditing = true
        this.isDayInfoHidden = isDayInfoHidden
        viewState.setSource(if (isFromDayInfo) NavigationSource.DAY_INFO else NavigationSource.CALENDAR)
        if (!isFromDayInfo) viewState.setDayPosition(lastSelectedDate, CalendarDayPosition.CLOSED)
        viewState.slideNavigation(false)
    }

    fun onEditCanceled() {
        isEditing = false
        viewState.showCalendarContent()
        viewState.hideEditMode()
    }

    /**
     * Hides edit mode at once, waits one second off the main thread, then reloads notes and cycle
     * days and brings back edit mode and its controls; the cycle-day reload gets no callback, so
     * the panel position is left unchanged.
     */
    fun onStandaloneEditModeFinished() {
        viewState.hideEditMode()

        presenterScope.launch(Dispatchers.IO) {
            // wait before reloading calendar data
            delay(1000L)

            withContext(Dispatchers.Main) {
                queryDatesOfNotes()
                queryCycleDays()

                viewState.showEditMode()
                viewState.showEditControls()
                scheduleTimer()

                if (isEditPeriodSaveEnabled()) viewState.showSaveButton()
            }
        }
    }

    fun showDayInfo(date: LocalDate, cycleDayType: Int, dayOfCycle: Int?) {
        viewState.showDayInfo(date, cycleDayType, dayOfCycle, ViewSource.DAY_INFO)
    }

    fun selectToday() {
        selectDate(today)
    }

    fun onDayInfoHalfOpenRequested(isDayInfoCanBeHalfOpened: Boolean) {
        if (isDayInfoCanBeHalfOpened) viewState.setDayPosition(lastSelectedDate, CalendarDayPosition.HALF_OPEN)
        queryDatesOfNotes()
    }

    /**
     * The older calendar screen's edit request: it reports whether its day panel is expanded; a panel
     * that is not expanded counts as hidden for the return from edit mode.
     */
    fun onEditModeRequested(isFromDayInfo: Boolean, isDayInfoExpanded: Boolean) =
        onDayInfoOpened(isFromDayInfo, !isDayInfoExpanded)

    /**
     * Each emitted day becomes a date-to-info pair and is collected into a map, so a repeated date
     * keeps its later entry; the map is then copied into a date-ordered TreeMap.
     */
    private fun queryCycleDays(onQueryFinished: () -> Unit = {}) {
        val disposable = getDaysOfCyclesUseCase
            .execute(null)
            .map { androidx.core.util.Pair.create(it.date, it) }
            .toMap({ it.first }, { it.second })
            .map { TreeMap(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           // On success the field, the view and the widgets are updated, with the
                           // caller's callback run before the widget refresh; on error only the
                           // stack trace is printed and the previous cycleDays stay.
                           cycleDays = it
                           viewState.setCycleDays(it)
                           onQueryFinished()
                           widgetUpdateManager.updateAllWidgets()
                       },
                       { error -> error.printStackTrace() })

        disposables.add(disposable)
    }

    private fun queryDatesOfNotes(includePills: Boolean = true) {
        presenterScope.launch(Dispatchers.IO) {
            // The second argument is a NotesDateInfo whose seven lists are all empty; only four of
            // them, plus pills when requested, reach the view here.
            val notesDateInfo = getNotesDateInfoUseCase.executeOrDefault(
                null,
                NotesDateInfo(
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            )
            withContext(Dispatchers.Main) {
                viewState.showNotesInfo(
                    notesDateInfo.notesDates,
                    notesDateInfo.sexDates,
                    notesDateInfo.moodDates,
                    notesDateInfo.symptomDates
                )
                if (includePills) viewState.showPills(notesDateInfo.pillDates)
            }
        }
    }

    /**
     * Called twice on first attach: first with the default range, then with the cycle-based one.
     */
    private fun showCalendarRange(range: Pair<YearMonth, YearMonth>) {
        viewState.setCalendarRange(range.first, range.second)
        viewState.showCalendarContent()
    }
}
