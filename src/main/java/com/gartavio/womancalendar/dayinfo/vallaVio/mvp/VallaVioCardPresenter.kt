/*
 * Drives a hormone-level chart card that is locked or unlocked by the profile's premium flag.
 * Attaching, resuming, a settings change and date selection all lead into updateViewState. That
 * method decides card visibility and mode for selectedDate and, for premium profiles, starts
 * updateChart. chartJob holds the latest level load and is cancelled before a new one starts.
 */
package com.gartavio.womancalendar.dayinfo.vallaVio.mvp

import app.hormones.HormoneLevelsUseCase as GetHormoneLevelsUseCase

import app.symptoms.hormones.toVallaVio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.MvpPresenter
import moxy.presenterScope

import org.threeten.bp.LocalDate

import vallavio.VallaVioView

import app.onboarding4.GetProfileUseCase

class VallaVioCardPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val getHormoneLevelsUseCase: GetHormoneLevelsUseCase
) :
    MvpPresenter<VallaVioView>() {
    /**
     * Today as of presenter creation, until selectDate replaces it.
     */
    private var selectedDate = LocalDate.now()

    private var chartJob: Job? = null

    /**
     * The profile's premium flag, read on every access; a missing profile throws.
     */
    private val isProfileCompleted: Boolean
        get() {
            val profile = getProfileUseCase.execute(null, null)
                ?: throw RuntimeException("Cannot find profile")
            return profile.isPremium
        }

    private fun updateViewState() {
        // A premium profile shows the unlocked chart only for today; otherwise the locked card shows
        // for today and later dates, with all levels zeroed.
        if (isProfileCompleted) {
            // With a premium profile, any date other than today hides the card, yet the chart load
            // below still starts.
            viewState.setCardVisible(selectedDate.isEqual(LocalDate.now()))
            viewState.showUnlocked()

            updateChart()
        } else {
            // Example for a non-premium profile: today or tomorrow shows the card, and yesterday
            // hides it.
            viewState.setCardVisible(!selectedDate.isBefore(LocalDate.now()))
            viewState.showLocked()
            viewState.showSymptomLevels(0, 0, 0, 0)
        }
    }

    private fun updateChart() {
        // Levels are loaded in the background, the view is updated on the main thread
        chartJob?.cancel()
        chartJob = presenterScope.launch(Dispatchers.IO) {
            // selectedDate is read when the coroutine runs; a null result hides the card.
            val hormoneLevels = getHormoneLevelsUseCase.executeOrDefault(selectedDate, null)
            withContext(Dispatchers.Main) {
                if (hormoneLevels == null) {
                    viewState.setCardVisible(false)
                } else {
                    val chartPoints = hormoneLevels.toVallaVio()
                    // The four levels go in the same order as the zeros sent for a locked card.
                    viewState.showSymptomLevels(
                        chartPoints.productivity,
                        chartPoints.breakouts,
                        chartPoints.libido,
                        chartPoints.appetite
                    )
                }
            }
        }
    }

    /**
     * Each attach re-evaluates the state, so a re-attached view gets the current mode and levels.
     */
    override fun attachView(view: VallaVioView?) {
        super.attachView(view)
        updateViewState()
    }

    fun trackGraphClick() {
        viewState.openPayWall("Symptoms Level Graph")
    }

    fun onResumed() {
        // Re-read on resume, since the premium flag or today's date may have changed meanwhile.
        updateViewState()
    }

    fun onSettingsChanged() {
        updateViewState()
    }

    fun selectDate(selectedDate: LocalDate) {
        // Stored first so that updateViewState and the chart load both use the new date.
        this.selectedDate = selectedDate
        updateViewState()
    }
}
