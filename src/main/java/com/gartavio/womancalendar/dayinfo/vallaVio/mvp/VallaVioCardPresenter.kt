package com.gartavio.womancalendar.dayinfo.vallaVio.mvp

import hormone.GetHormoneLevelsUseCase

import hormonelevel.HormoneLevelsMapper

import kotlinx.coroutines.Dispatchers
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
     * Starts at today; selectDate replaces it.
     */
    private var selectedDate = LocalDate.now()

    /**
     * Reads the profile on every access; a missing profile throws.
     */
    private val isProfileCompleted: Boolean
        get() {
            val profile = getProfileUseCase[null, null]
                ?: throw RuntimeException("Cannot find profile")
            return profile.isCompleted
        }

    private fun updateViewState() {
        // A completed profile shows the chart only for today; otherwise the placeholder shows for
        // today and later dates, with all levels zeroed.
        if (isProfileCompleted) {
            viewState.setCardVisible(selectedDate.isEqual(LocalDate.now()))
            viewState.showChart()

            updateChart()
        } else {
            viewState.setCardVisible(!selectedDate.isBefore(LocalDate.now()))
            viewState.showPlaceholder()
            viewState.setChartLevels(0, 0, 0, 0)
        }
    }

    private fun updateChart() {
        // Levels are loaded in the background, the view is updated on the main thread
        presenterScope.launch(Dispatchers.IO) {
            val hormoneLevels = getHormoneLevelsUseCase.execute(selectedDate, null)
            withContext(Dispatchers.Main) {
                // No levels for the date hides the card, even for today.
                if (hormoneLevels == null) {
                    viewState.setCardVisible(false)
                } else {
                    val chartPoints = HormoneLevelsMapper.toChartPoints(hormoneLevels)
                    viewState.setChartLevels(
                        chartPoints.fshLevel,
                        chartPoints.progesteroneLevel,
                        chartPoints.lhLevel,
                        chartPoints.estrogenLevel
                    )
                }
            }
        }
    }

    override fun attachView(view: VallaVioView?) {
        super.attachView(view)
        // Every attach recomputes the state, since the date or profile may have changed while
        // detached.
        updateViewState()
    }

    fun trackGraphClick() {
        viewState.launchPayWall("Symptoms Level Graph")
    }

    fun onResumed() {
        updateViewState()
    }

    fun onSettingsChanged() {
        updateViewState()
    }

    fun selectDate(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
        updateViewState()
    }
}
