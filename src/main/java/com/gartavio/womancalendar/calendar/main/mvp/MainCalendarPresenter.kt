/*
 * Drives a Moxy calendar screen. On first attach it records an analytics event, starts a forecast
 * refresh and loads the calendar range, then cycle days and note dates, and subscribes to
 * prediction changes. Loading runs on presenterScope with Dispatchers.IO and switches to
 * Dispatchers.Main before it assigns cycleDays or forecastByDate or touches viewState. View
 * callbacks change selectedDate and the day-info flags, and updateSelectedDateView reads them
 * later to redraw. The prediction subscription is kept in predictionJob and cancelled when the
 * presenter is destroyed.
 */
package com.gartavio.womancalendar.calendar.main.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.TrackEventUseCase
import app.analytics.event.CalendarEvent
import app.cycle.interactor.GetCycleCalendarRangeUseCase
import app.cycle4.GetDaysOfCyclesUseCase
import app.elsator.GetForecastUseCase
import app.elsator.ForecastRefreshUseCase
import calendar.ui.CalendarView2 as CalendarView
import app.analytics.events.AnalyticsSource as CycleScreen
import app.cycle3.CycleDay
import cycle.forecast.ForecastPoint
import notes.NotesDateInfo
import app.notes.interactor.GetNotesDateInfoUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import cycle.model.CycleType as PredictionUpdateType
import app.prediction.PredictionFlowUseCase as SubscribeToUpdatePredictionUseCase
import dayinfo.DayInfoSheetState
import forecast.event.HiddenDayEvent
import forecast.event.RevealedDayEvent
import app.widget.WidgetUpdater as WidgetUpdateManager
import java.util.TreeMap

class MainCalendarPresenter(
    private val widgetUpdateManager: WidgetUpdateManager,
    private val getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase,
    private val getNotesDateInfoUseCase: GetNotesDateInfoUseCase,
    private val getCycleCalendarRangeUseCase: GetCycleCalendarRangeUseCase,
    private val subscribeToUpdatePredictionUseCase: SubscribeToUpdatePredictionUseCase,
    private val prepareForecastUseCase: ForecastRefreshUseCase,
    private val getForecastUseCase: GetForecastUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<CalendarView>() {

    /**
     * Holds the running prediction collector, so a new subscription replaces the old one and
     * onDestroy can stop it.
     */
    private var predictionJob: Job? = null
    private var isFromDayInfo: Boolean = false
    /**
     * Set in openDayInfo and read by updateSelectedDateView to decide whether to reopen the
     * day-info sheet.
     */
    private var isDayInfoHidden: Boolean = false
    /**
     * Captured once at construction, so onTodayClicked keeps selecting this date even if the
     * presenter outlives the day, while prepareForecast reads LocalDate.now() on each run.
     */
    private val today = LocalDate.now()
    /**
     * Keys stay in chronological order, and updateCycleDays replaces the whole map instead of
     * mutating it.
     */
    private var cycleDays: TreeMap<LocalDate, CycleDay> = TreeMap()
    /**
     * trackDayClick looks clicked dates up here, so until the first forecast load finishes, no
     * day-click event is tracked.
     */
    private var forecastByDate: Map<LocalDate, ForecastPoint> = emptyMap()
    private var selectedDate: LocalDate = today

    // ── Lifecycle ───────────────────────────────────────────────────────────

    override fun onDestroy() {
        predictionJob?.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.trackWithDefault(CalendarEvent(), null)
        // The forecast refresh and the calendar init run as separate coroutines, so their results
        // can reach the view in either order.
        prepareForecast()
        initCalendar()
        subscribeToUpdatePredictions()
    }

    // ── Calendar ────────────────────────────────────────────────────────────

    fun onDateClicked(date: LocalDate) {
        trackDayClick(date)
        selectDate(date)
    }

    fun onDayInfoDismissed() {
        // While day info was opened from day info, a dismissal leaves the sheet alone until
        // onBackFromDayInfo or onDayInfoHideRequested clears the flag.
        if (isFromDayInfo) return
        viewState.showState(DayInfoSheetState.CLOSED)
    }

    fun onBackFromDayInfo() {
        isFromDayInfo = false
        viewState.hideLoading()
        updateSelectedDateView()
    }

    fun onCalendarReturned() {
        updateSelectedDateView()
    }

    fun onCalendarShown() {
        updateSelectedDateView()
    }

    fun onTodayClicked() {
        viewState.showLoading()
        selectDate(today)
    }

    fun openDayInfo(isFromDayInfo: Boolean, isDayInfoHidden: Boolean) {
        this.isFromDayInfo = isFromDayInfo
        this.isDayInfoHidden = !isDayInfoHidden
        val source = if (isFromDayInfo) CycleScreen.DAY_INFO_CALENDAR else CycleScreen.CALENDAR
        viewState.showNoteSource(source)

        if (!isDayInfoHidden) {
            viewState.showState(DayInfoSheetState.CLOSED)
        }
    }

    fun onDayInfoHideRequested() {
        isFromDayInfo = false
        viewState.hideLoading()
    }

    fun refreshView() {
        viewState.finishScreen()
    }

    // ── Data / prediction updates ───────────────────────────────────────────

    private fun subscribeToUpdatePredictions() {
        predictionJob?.cancel()
        // filterNotNull drops null emissions. Because catch sits after onEach, an exception from
        // the source or from onPredictionUpdated ends the collection quietly with an empty flow
        // instead of failing presenterScope.
        predictionJob = subscribeToUpdatePredictionUseCase.executeFlow(Unit).filterNotNull()
            .onEach { onPredictionUpdated(it) }
            .catch { emitAll(emptyFlow<PredictionUpdateType>()) }
            .launchIn(presenterScope)
    }

    private fun onPredictionUpdated(updatePredictionType: PredictionUpdateType) {
        viewState.showPaywall()

        // A cycle change reloads the days and regenerates the forecast with forceRegenerate =
        // true, while a notes change reloads only the note dates.
        when (updatePredictionType) {
            is PredictionUpdateType.Cycle -> {
                updateCycleDays()
                prepareForecast(forceRegenerate = true)
            }
            is PredictionUpdateType.Notes -> updateNotesDates()
        }
    }

    /**
     * onUpdated runs on main after the new map is shown and before widgets refresh; the calls here
     * pass nothing, so the default no-op runs.
     */
    private fun updateCycleDays(onUpdated: () -> Unit = {}) {
        presenterScope.launch(Dispatchers.IO) {
            val loadedDays = loadCycleDaysMap()
            withContext(Dispatchers.Main) {
                cycleDays = loadedDays
                viewState.showCycles(cycleDays)
                onUpdated.invoke()
                widgetUpdateManager.updateAllWidgets()
            }
        }
    }

    private fun updateNotesDates() {
        presenterScope.launch(Dispatchers.IO) {
            // NotesDateInfo.EMPTY is passed as the default result for this call.
            val notes = getNotesDateInfoUseCase.executeOrDefault(null, NotesDateInfo.EMPTY)
            withContext(Dispatchers.Main) {
                viewState.showNotesDates(notes.mergedDates, notes.sexDates, notes.sexNoProtectionDates, notes.pillsDates)
            }
        }
    }

    private suspend fun loadCycleDaysMap(): TreeMap<LocalDate, CycleDay> {
        // associateBy keeps the last day when two share a date: entries A and B both dated the 3rd
        // leave only B, and the TreeMap then orders dates ascending.
        val cycleDays = getDaysOfCyclesUseCase.executeOrDefault(null, emptyList())
        return TreeMap<LocalDate, CycleDay>().also {
            it.putAll(cycleDays.associateBy { it.date })
        }
    }

    // ── Init ────────────────────────────────────────────────────────────────

    private fun initCalendar() {
        presenterScope.launch(Dispatchers.IO) {
            // Fetch the global min/max datestamps
            val yearMonth = YearMonth.now()
            // The bounds come from a range built around the current month by rangeAround.
            val minMaxDates = getCycleCalendarRangeUseCase.execute(
                yearMonth,
                GetCycleCalendarRangeUseCase.rangeAround(yearMonth)
            )

            withContext(Dispatchers.Main) {
                // The result is destructured into its first and second components as the lower and
                // upper bounds.
                minMaxDates.let { (min, max) ->
                    viewState.showPeriod(min, max)
                }
                viewState.hideLoading()
                // Days and notes load only after the range is shown, each on its own coroutine, so
                // their order of arrival is not fixed.
                updateCycleDays()
                updateNotesDates()
                viewState.showSelectedDate(selectedDate)
            }
        }
    }

    // ── Internal helpers ─────────────────────────────────────────────────────

    private fun selectDate(date: LocalDate) {
        viewState.showSelectedDate(date)
        selectedDate = date
        viewState.showState(DayInfoSheetState.OPEN)
    }

    private fun updateSelectedDateView() {
        viewState.showSelectedDate(selectedDate)
        // The sheet is reopened only when the flag is set; otherwise only the date highlight is
        // redrawn.
        if (isDayInfoHidden) viewState.showState(DayInfoSheetState.OPEN)
    }

    private fun prepareForecast(forceRegenerate: Boolean = false) {
        presenterScope.launch(Dispatchers.IO) {
            prepareForecastUseCase.execute(
                ForecastRefreshUseCase.Param(
                    today = LocalDate.now(),
                    forceRegenerate = forceRegenerate
                ),
                null
            )

            // A null forecast, or one whose points are null, becomes an empty list, so
            // showChartPoints always receives a list.
            val points = getForecastUseCase.execute(Unit, null)?.points.orEmpty()
            withContext(Dispatchers.Main) {
                // As with cycle days, a repeated date keeps its last point.
                forecastByDate = points.associateBy { it.date }
                viewState.showChartPoints(points)
            }
        }
    }

    private fun trackDayClick(date: LocalDate) {
        // Dates with no forecast point are not tracked; a revealed point logs RevealedDayEvent and
        // any other point logs HiddenDayEvent.
        val point = forecastByDate[date] ?: return
        val event = if (point.revealed) RevealedDayEvent() else HiddenDayEvent()
        trackEventUseCase.trackWithDefault(event, null)
    }
}
