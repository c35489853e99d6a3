/*
 * Presenter for a card that shows the cycle phase and four symptom levels for a selected date,
 * which starts as today. Attaching a view, refresh, reload and a date change all run updateCard.
 * updateCard checks the cycle phase and then, for a premium profile, loads hormone levels. Lookups
 * run on Dispatchers.IO inside presenterScope, and the results are pushed back to viewState on
 * Dispatchers.Main. selectedDate is the only state the steps share.
 */
package com.gartavio.womancalendar.torroNix.cards.vallaVio.mvp

import analysisui.AnalysisView
import app.experiments.CyclePhaseExpectingAvailableUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.hormones.HormoneLevelsUseCase as GetHormoneLevelsUseCase
import app.symptoms.hormones.toVallaVio as toSymptomsLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import app.onboarding4.GetProfileUseCase

class VallaVioCardPresenter(
        private val getProfileUseCase: GetProfileUseCase,
        private val getHormoneLevelsUseCase: GetHormoneLevelsUseCase,
        private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
        private val isCyclePhaseOnTodayYouAreExpectingAvailableUseCase: CyclePhaseExpectingAvailableUseCase,
) : MvpPresenter<AnalysisView>() {

    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Re-read on every access. A null result from the profile lookup throws a RuntimeException
     * instead of being treated as not ready.
     */
    private val isProfileReady: Boolean
        get() = getProfileUseCase.execute(null, null)?.isPremium
                ?: throw RuntimeException("Cannot find profile")

    /**
     * The phase lookup and the chart load start independently, so either may reach the view first.
     */
    private fun updateCard() {
        updateCyclePhase()
        if (isProfileReady) {
            viewState.showLoading()
            updateChart()
        } else {
            viewState.showContent()
            // A non-premium profile gets four zero levels without the loading step.
            viewState.showSymptomLevels(0, 0, 0, 0)
        }
    }

    private fun updateChart() {
        presenterScope.launch(Dispatchers.IO) {
            // Null here hides the insights rather than showing zeros.
            val levels = getHormoneLevelsUseCase.executeOrDefault(selectedDate, null)
            withContext(Dispatchers.Main) {
                if (levels == null) {
                    viewState.setInsightsVisible(false)
                } else {
                    viewState.setInsightsVisible(true)
                    val analysisPoint = levels.toSymptomsLevel()
                    viewState.showSymptomLevels(
                        analysisPoint.productivity,
                        analysisPoint.breakouts,
                        analysisPoint.libido,
                        analysisPoint.appetite
                    )
                }
            }
        }
    }

    private fun updateCyclePhase() {
        // If this check fails, the card shows the empty state straight away and launches no
        // coroutine.
        if (isCyclePhaseOnTodayYouAreExpectingAvailableUseCase.execute(Unit, false)) {
            presenterScope.launch(Dispatchers.IO) {
                val cycleDay = findDayOfCycleUseCase.executeOrDefault(FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(selectedDate), null)
                withContext(Dispatchers.Main) {
                    // A negative dayOfCycle, for example -1, is treated like a missing day and
                    // gives the empty state.
                    if (cycleDay == null || cycleDay.dayOfCycle < 0) {
                        viewState.showEmptyState()
                    } else {
                        val cyclePhase = cycleDay.phase
                        viewState.showCyclePhase(cyclePhase)
                    }
                }
            }
        } else {
            viewState.showEmptyState()
        }
    }

    override fun attachView(view: AnalysisView?) {
        super.attachView(view)
        // Because of this, every reattach recomputes the whole card for the current selectedDate.
        updateCard()
    }

    fun refresh() {
        updateCard()
    }

    fun reload() {
        updateCard()
    }

    fun onDateSelected(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
        // The date is stored before the update, so both lookups use the new date.
        updateCard()
    }

    fun logGraphOpened() {
        // The fixed label is passed straight to showPayWall.
        viewState.showPayWall("Symptoms Level Graph")
    }
}
