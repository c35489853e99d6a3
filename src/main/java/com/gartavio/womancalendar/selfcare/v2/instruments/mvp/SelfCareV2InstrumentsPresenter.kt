/*
 * Reloads the weight and basal temperature each time a view attaches, and answers card taps and
 * paywall results. The weight comes through a presenterScope coroutine and the temperature through
 * an RxJava subscription kept in subscriptions; both use the unit held in isMetricSystem. Each
 * premium decision reads the profile anew through isPremium, so a purchase made on the paywall
 * counts at the next result callback.
 */
package com.gartavio.womancalendar.selfcare.v2.instruments.mvp

import analytics.TrackEventUseCase
import app.analytics4.DownloadPdfEvent
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import javax.inject.Inject
import moxy.presenterScope
import selfcare.instruments.mvp.SelfCareV2InstrumentsView
import weight.chart.LoadLastWeightUseCase
import zalvotia.GetCurrentBasalTemperatureUseCase

/**
 * Cards: first = basal temperature, second = Landador, third = PDF report, fourth = weight.
 * The PDF report and Landador are for premium users; others get the paywall.
 */
class SelfCareV2InstrumentsPresenter @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val loadLastWeightUseCase: LoadLastWeightUseCase,
    checkMetricSystemUseCase: GetWeightMetricSystemAction,
    private val getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase
) : MvpPresenter<SelfCareV2InstrumentsView>() {

    private val subscriptions = CompositeDisposable()

    /** Read once with a default of true. */
    private val isMetricSystem: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        checkMetricSystemUseCase.executeNonNull(null, true)
    }

    /** Runs on every attach, so values changed on another screen show when this one returns. */
    override fun attachView(view: SelfCareV2InstrumentsView?) {
        super.attachView(view)
        // Ends the last attach's temperature subscription. Unlike dispose, clear leaves the
        // container usable for the new one.
        subscriptions.clear()
        loadWeight()
        subscribeBasalTemperature()
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    /**
     * No profile means a RuntimeException, not false; it reaches whichever tap or paywall handler
     * asked.
     */
    private fun isPremium(): Boolean =
        getProfileUseCase.execute(null)?.isPremium ?: throw RuntimeException("Profile can't be null")

    fun onFirstCardClicked() {
        viewState.showInputError()
    }

    fun onSecondCardClicked() {
        // The string names the paywall; onLandadorPayWallResult checks premium again once it
        // closes.
        if (isPremium()) viewState.clearInput() else viewState.showPayWall("Landador")
    }

    fun onThirdCardClicked() {
        // Tracked on every tap, before the premium check.
        trackEventUseCase.trackWithDefault(DownloadPdfEvent("SelfCare"), null)
        if (isPremium()) viewState.hideProgress() else viewState.showPayWall("PDF SelfCare")
    }

    fun onFourthCardClicked() {
        viewState.showProgress()
    }

    fun onLandadorPayWallResult() {
        // A user who is still not premium gets nothing further.
        if (isPremium()) viewState.clearInput()
    }

    fun onPdfPayWallResult() {
        if (isPremium()) viewState.hideProgress()
    }

    private fun loadWeight() {
        presenterScope.launch {
            // Each attach launches a new coroutine; a null weight, the default here, goes to the
            // view as it is.
            val weight = loadLastWeightUseCase.executeOrDefault(null, null)
            viewState.showWeight(weight, isMetricSystem)
        }
    }

    private fun subscribeBasalTemperature() {
        val disposable = getCurrentBasalTemperatureUseCase.runSafe(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showBasalTemperature(it, isMetricSystem)
            }, {
                // On error the view keeps what it showed; the trace is only printed.
                it.printStackTrace()
            }, {
                // Shows an empty temperature when no value was emitted.
                viewState.showBasalTemperature(null, isMetricSystem)
            })
        // Added here so the next attach's clear or onDestroy's dispose ends it.
        subscriptions.add(disposable)
    }
}
