/*
 * Runs the onboarding step where the user marks their last cycle on a calendar. On first attach it
 * reads the stored profile, shows a start message, sets the month range and loads cycle days on
 * the IO dispatcher before showing them on the main thread. Date changes from the view update the
 * chosen start date and whether the step may go on. The calendar's end-of-edit callback then saves
 * a profile update, tracks the event and completes the step, in that order.
 */
package com.gartavio.womancalendar.onboarding.app.step.lastCycle.calendar.mvp

import app.profile.interactor.UpdateUserUseCase
import analytics.TrackEventUseCase
import app.cycle4.GetDaysOfCyclesUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.cycle3.CycleDay
import app.cycle3.CycleDayStatus
import rz.CycleCalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import onboarding7.Profile
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import scope.ScopeResult
import java.util.TreeMap

@InjectViewState
class LastCycleCalendarPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase
) : OnBoardingStepPresenter<CycleCalendarView>() {

    /**
     * Fixed when the presenter is created, and used to tell predicted loaded days from the rest.
     */
    private val today = LocalDate.now()
    private var lastCycleStartDate = LocalDate.now()
    private var cycleLength = 0
    private var cycleDaysByDate = TreeMap<LocalDate, CycleDay>()
    /**
     * Holds the dates of loaded days with dayType 1 that are not predicted. onDatesChanged
     * compares user unselections against these.
     */
    private var initialCycleDates: List<LocalDate> = listOf()
    private var firstLoad = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // requireProfile throws when no profile exists, so this step needs a saved profile.
        cycleLength = requireProfile().cycleLength
        lastCycleStartDate = requireProfile().lastCycleDate ?: LocalDate.now()
        showProgress()
        setCalendarMonthRange()
        loadCycleDays()
    }

    fun onDatesChanged(selectedDates: ArrayList<LocalDate>, unselectedDates: ArrayList<LocalDate>) {
        // The last selected date wins. With nothing selected, the previous start date is kept.
        lastCycleStartDate = selectedDates.lastOrNull() ?: lastCycleStartDate
        // Example: with one loaded date D, unselecting D gives D != D, which is false, so the step
        // is unavailable. With two loaded dates, singleOrNull is null, so unselecting one of them
        // gives true.
        val isAvailable = selectedDates.isNotEmpty() || (
                initialCycleDates.isNotEmpty() &&
                        unselectedDates.singleOrNull() != initialCycleDates.singleOrNull()
                )
        hideProgressOnce()
        viewState.setAvailable(isAvailable)
    }

    private fun trackLastCycleEvent() {
        trackEventUseCase.trackWithDefault(OnboardingEvent.create(OnboardingStep.LAST_CYCLE), null)
    }

    private fun requireProfile(): Profile {
        return getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")
    }

    private fun setCalendarMonthRange() {
        // Month M gives a range from M minus twelve months to M plus two months.
        val currentMoth = YearMonth.now()
        val startMonth = currentMoth.minusYears(1)
        val endMonth = currentMoth.plusMonths(2)
        viewState.showDateRange(startMonth, endMonth)
    }

    private fun loadCycleDays() {
        presenterScope.launch(Dispatchers.IO) {
            // A failed load yields an empty list, which leaves the step unavailable below.
            val days = getDaysOfCyclesUseCase.executeOrDefault(null, emptyList())

            // For duplicate dates, associateBy keeps the later day.
            val cycleDays = days.associateBy { it.date }
            cycleDaysByDate = TreeMap(cycleDays)
            initialCycleDates = days
                .filter { it.dayType == 1 }
                .filter { it.getStatus(today) != CycleDayStatus.PREDICTED }
                .map { it.date }

            withContext(Dispatchers.Main) {
                viewState.showCycleDays(cycleDaysByDate)
                // The step is available as soon as any cycle day has loaded.
                viewState.setAvailable(cycleDaysByDate.isNotEmpty())
            }
        }
    }

    private fun hideProgressOnce() {
        // Only the first date change hides the start message.
        if (firstLoad) {
            viewState.showStartMessage(false)
            firstLoad = false
        }
    }

    private fun showProgress() {
        viewState.showStartMessage(true)
    }

    /**
     * The calendar's edit is over (its dates saved, or left unchanged): the step saves the last
     * cycle date and completes. Nothing else ends this step.
     */
    fun onCalendarUpdated() {
        saveLastCycle()
    }

    fun saveLastCycle() {
        val profile = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setBirthDate(lastCycleStartDate)
            .build()
        saveProfileUseCase.execute(profile, null)
        trackLastCycleEvent()
        viewState.showResult(ScopeResult.Completed())
    }
}
