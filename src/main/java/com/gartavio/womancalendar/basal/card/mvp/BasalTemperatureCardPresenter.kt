/*
 * Decides whether the basal temperature card shows, loads the selected day's measurement and sends
 * card taps to a paywall or to the editor. The view calls onDateSelected, onCardClicked,
 * onPayWallClosed and reloadTemperature. The loaded record's id, kept in measurementId, picks
 * between paywall and editor. The unit and whether the symptoms screen is available are read once,
 * at construction, so a later change only reaches a new presenter.
 */
package com.gartavio.womancalendar.basal.card.mvp

import dh.CanShowBasalTemperaturePayWallUseCase
import dh.GetBasalTemperatureByDayUseCase
import fc.BasalTemperatureMvpView
import lh.IsSymptomsScreenAvailableUseCase
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import analytics.TrackEventUseCase
import of.BasalTemperatureTrackEvent
import app.onboarding4.GetWeightMetricSystemAction as CheckMetricSystemUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BasalTemperatureCardPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    checkMetricSystemUseCase: CheckMetricSystemUseCase,
    isSymptomsScreenAvailableUseCase: IsSymptomsScreenAvailableUseCase,
    private val getBasalTemperatureByDayUseCase: GetBasalTemperatureByDayUseCase,
    private val canShowBasalTemperaturePayWallUseCase: CanShowBasalTemperaturePayWallUseCase
) : MvpPresenter<BasalTemperatureMvpView>() {
    /**
     * Id of the selected day's record; null until a load delivers one, and reset to null by the
     * error and completion callbacks.
     */
    private var measurementId: Int? = null

    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * True when the symptoms screen is unavailable; the card is only ever shown while this is
     * true.
     */
    private val isSymptomsScreenHidden = !isSymptomsScreenAvailableUseCase.execute(null, false)
    private val isMetricSystem: Boolean = checkMetricSystemUseCase.executeNonNull(null, true)
    private val disposables = CompositeDisposable()

    private fun canShowPayWall(): Boolean = canShowBasalTemperaturePayWallUseCase.executeNonNull(null, false)

    private fun handleCardClick() {
        // A day with no loaded record goes to the paywall while the paywall applies; a day with a
        // record always opens the editor.
        if (canShowPayWall() && measurementId == null) {
            viewState.launchPayWall("BTT DayInfo")
            return
        }

        showTemperature()
    }

    private fun showTemperature() {
        viewState.launchEditTemperature(measurementId, selectedDate)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCardVisible(isSymptomsScreenHidden)
    }

    fun onHistoryClicked() {
        trackEventUseCase.execute(BasalTemperatureTrackEvent(), null)
        viewState.launchTemperatureList()
    }

    fun onDateSelected(selectedDate: LocalDate) {
        this.selectedDate = selectedDate
        // The card is hidden, and nothing is loaded, when the date is after today or the symptoms
        // screen is available.
        val shouldEnable = !selectedDate.isAfter(LocalDate.now()) && isSymptomsScreenHidden
        viewState.setCardVisible(shouldEnable)

        if (shouldEnable) loadTemperature()
    }

    fun onCardClicked() {
        handleCardClick()
    }

    fun onPayWallClosed() {
        // If the paywall still applies after it closes, the editor stays shut; otherwise the
        // editor opens for the selected day, whether or not a record exists.
        if (canShowPayWall()) {
            return
        }

        showTemperature()
    }

    fun reloadTemperature() {
        loadTemperature()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun loadTemperature() {
        // Clearing first cancels a load still running, so after quick date changes only the last
        // day's result reaches the card.
        disposables.clear()
        val disposable = getBasalTemperatureByDayUseCase.execute(selectedDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                measurementId = it.id
                viewState.updateTemperature(it.value, isMetricSystem)
            }, {
                it.printStackTrace()
                measurementId = null
                viewState.updateTemperature(null, isMetricSystem)
            }, {
                measurementId = null
                viewState.updateTemperature(null, isMetricSystem)
            })
        disposables.add(disposable)
    }
}
