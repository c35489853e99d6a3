/*
 * Loads the cycle position, notes and symptom forecast for one selected calendar date and pushes
 * each result to the Moxy view state. The loading runs on the IO dispatcher, and the view is
 * updated on Main. selectedDate is the shared state: onDateSelected changes it and reruns all
 * three loaders, and the first attach runs them too and starts listening for prediction updates.
 * The notes and forecast loaders cancel their previous job before starting a new one. Cycle info
 * instead drops any result whose date is no longer selected. A Cycle-type prediction update
 * reloads cycle info and notes, while any other update reloads only notes.
 */
package com.gartavio.womancalendar.dayinfo.mvp

import analytics.TrackEventUseCase
import bottomsheet.BottomSheetEvent
import com.gartavio.womancalendar.R
import app.cycle3.CycleDay
import app.cycle3.CyclePhase
import app.cycle3.FollicularSubPhase as FollicularPhase
import app.cycle3.LutealPhase
import app.cycle4.FindDayOfCycleUseCase
import dayinfo.DayInfoSheetState
import dayinfo.DayInfoMvpView as DayInfoView2
import app.analytics.events.LogSymptomStoryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import app.analytics.calendar.AnalyticsScreen as NavigationSource
import app.notes.interactor.GetAllNotesForDayUseCase
import org.threeten.bp.LocalDate
import cycle.model.CycleType as PredictionUpdateType
import app.prediction.PredictionFlowUseCase as SubscribeToUpdatePredictionUseCase
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.elsator.GetForecastForDateUseCase
import kotlin.collections.emptyList

class DayInfoPresenter(
    private val subscribeToUpdatePredictionUseCase: SubscribeToUpdatePredictionUseCase,
    private val getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getDayForecastUseCase: GetForecastForDateUseCase,
    private val getProfileUseCase: GetProfileUseCase
) : MvpPresenter<DayInfoView2>() {

    /**
     * Set only by updateCycleInfo, and only when its date is still the selected one; null when no
     * cycle day was found.
     */
    private var cycleInfo: CycleDay? = null
    private var predictionsJob: Job? = null
    private var forecastJob: Job? = null
    private var notesJob: Job? = null
    /**
     * Starts as today; onDateSelected is the only writer, and every loader reads it.
     */
    private var selectedDate: LocalDate = LocalDate.now()

    private fun updateSelectedNotes() {
        // The earlier load is cancelled, and the date is captured, so the view receives the date
        // these notes belong to.
        notesJob?.cancel()
        val date = selectedDate
        notesJob = presenterScope.launch(Dispatchers.IO) {
            // The empty list given here is the default result.
            val notes = getAllNotesForDayUseCase.executeOrDefault(date, emptyList())
            withContext(Dispatchers.Main) {
                viewState.showSelectedNotes(date, notes)
            }
        }
    }

    private fun updateForecast() {
        forecastJob?.cancel()
        forecastJob = presenterScope.launch(Dispatchers.IO) {
            val forecast = getDayForecastUseCase.execute(selectedDate, null)
            withContext(Dispatchers.Main) {
                // A null forecast hides the section and shows the log button only for today or
                // past dates. A revealed forecast shows its header and symptoms, and any other
                // forecast shows the future placeholder; both of these hide the log button.
                when {
                    forecast == null -> {
                        viewState.hideForecast()
                        // If the selected date is tomorrow, isFuture is true and the log button is
                        // hidden.
                        val isFuture = selectedDate.isAfter(LocalDate.now())
                        viewState.setLogSymptomsVisible(!isFuture)
                    }
                    forecast.revealed -> {
                        viewState.setLogSymptomsVisible(false)
                        viewState.showForecast(
                            headerRes = getForecastHeaderResId(forecast.phase),
                            symptoms = forecast.symptoms,
                            isPremium = hasActiveProfileFlag()
                        )
                    }
                    else -> {
                        viewState.setLogSymptomsVisible(false)
                        viewState.showFutureForecast()
                    }
                }
            }
        }
    }

    /**
     * Called from the Main block in updateForecast; a null profile counts as not premium.
     */
    private fun hasActiveProfileFlag(): Boolean {
        val profile: Profile? = getProfileUseCase.execute(null, null)
        return profile?.isPremium ?: false
    }

    /**
     * Ovulation shares the late-follicular header. Any luteal subphase other than HighLuteal or
     * PmsLuteal gets the late-luteal header.
     */
    private fun getForecastHeaderResId(phase: CyclePhase): Int = when (phase) {
        is CyclePhase.MenstruationPhase -> R.string.day_info_symptom_forecast_header_menstrual
        is CyclePhase.OvulationPhase -> R.string.day_info_symptom_forecast_header_late_follicular
        is CyclePhase.FollicularPhase -> {
            // A LowFollicular subphase maps to the early-follicular header, and every other
            // follicular subphase maps to the late-follicular one.
            if (phase.subPhase is FollicularPhase.LowFollicularSubPhase)
                R.string.day_info_symptom_forecast_header_early_follicular
            else
                R.string.day_info_symptom_forecast_header_late_follicular
        }
        is CyclePhase.LutealPhase -> when (phase.subPhase) {
            is LutealPhase.HighLuteal -> R.string.day_info_symptom_forecast_header_early_luteal
            is LutealPhase.PmsLuteal -> R.string.day_info_symptom_forecast_header_premenstrual
            else -> R.string.day_info_symptom_forecast_header_late_luteal
        }
    }

    /**
     * The callback defaults to doNothing, so prediction-driven refreshes update the screen without
     * opening the sheet.
     */
    private fun updateCycleInfo(onFinished: () -> Unit = ::doNothing) {
        val date = selectedDate
        presenterScope.launch(Dispatchers.IO) {
            // Null is the default result, which leads to a day info with all cycle fields null.
            val dayOfCycle = findDayOfCycleUseCase.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(date), null)
            withContext(Dispatchers.Main) {
                // A result for a date that is no longer selected is dropped.
                if (date != selectedDate) return@withContext
                cycleInfo = dayOfCycle
                // Null unless the day is a delay day (type 4). Otherwise the
                // shown value is one more than daysFromNextPeriod, e.g. 4 becomes 5.
                val daysUntilNextPeriod = dayOfCycle?.let {
                    val info = it.cycleInfo
                    if (info != null && it.dayType == 4) {
                        info.daysFromNextPeriod(it.dayOfCycle) + 1
                    } else null
                }

                // The cycle day is shown 1-based, so dayOfCycle 0 is displayed as 1. The fourth
                // argument flags a future date.
                viewState.showDayInfo(
                    selectedDate,
                    dayOfCycle?.dayOfCycle?.plus(1),
                    daysUntilNextPeriod,
                    selectedDate.isAfter(LocalDate.now()),
                    dayOfCycle?.dayType,
                    dayOfCycle?.pregnancyChance
                )

                // Runs on Main after showDayInfo, so callers such as opening the sheet happen
                // only once cycle info is on screen.
                onFinished()
            }
        }
    }

    private fun doNothing() {

    }

    /**
     * The forecast is not reloaded here.
     */
    private fun handlePredictionUpdate(updatePredictionType: PredictionUpdateType) {
        if (updatePredictionType is PredictionUpdateType.Cycle) {
            updateCycleInfo()
        }
        updateSelectedNotes()
    }

    private fun openSheet() {
        viewState.updateSheetState(DayInfoSheetState.OPEN)
    }

    private fun openSheetAfterUpdate() {
        viewState.updateSheetState(DayInfoSheetState.OPEN)
    }

    private fun subscribeToUpdatePredictions() {
        predictionsJob?.cancel()
        // Null updates are skipped. An error ends the subscription quietly instead of crashing
        // presenterScope, and no further updates arrive after that.
        predictionsJob = subscribeToUpdatePredictionUseCase.executeFlow(Unit).filterNotNull()
            .onEach { handlePredictionUpdate(it) }
            .catch { emitAll(emptyFlow()) }
            .launchIn(presenterScope)
    }

    /**
     * Публичный метод для принудительного обновления сегмента прогноза.
     */
    fun refreshForecast() {
        // Reruns the same loader as onSymptomsChanged, which cancels any forecast still loading.
        updateForecast()
    }

    /**
     * Запускает пересчёт прогноза.
     */
    fun onSymptomsChanged() {
        updateForecast()
    }

    override fun onDestroy() {
        // The notes and forecast jobs are not cancelled here.
        predictionsJob?.cancel()

        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The sheet opens only after the first cycle info has been shown.
        updateCycleInfo { openSheet() }
        updateSelectedNotes()
        updateForecast()
        subscribeToUpdatePredictions()
    }

    fun onLogClicked() {
        // Logging a symptom from this presenter always goes to the paywall.
        viewState.openPayWall()
    }

    fun onCalendarClicked() {
        // Records that the symptom story was opened from the calendar, then opens the symptom list
        // for the current date.
        trackEventUseCase.trackWithDefault(
            LogSymptomStoryEvent(LogSymptomStoryEvent.SymptomStorySource.CALENDAR),
            null
        )
        viewState.openSymptomList(selectedDate, NavigationSource.CALENDAR)
    }

    fun onDateSelected(selectedDate: LocalDate) {
        // Selecting the date that is already selected triggers no reload and no view update.
        if (this.selectedDate != selectedDate) {
            this.selectedDate = selectedDate
            updateCycleInfo { openSheetAfterUpdate() }
            updateSelectedNotes()
            updateForecast()
            // The stories are moved to the new date right away and do not wait for the loaders.
            viewState.updateStoriesDate(selectedDate)
        }
    }

    fun onBottomSheetStateChanged(state: DayInfoSheetState) {
        // OPEN is logged as "Open" and any other state as "Close", before the state is passed to
        // the view.
        trackEventUseCase.trackWithDefault(
            BottomSheetEvent(
                if (state == DayInfoSheetState.OPEN)
                    "Open"
                else
                    "Close"
            ),
            null
        )
        viewState.updateSheetState(state)
    }
}
