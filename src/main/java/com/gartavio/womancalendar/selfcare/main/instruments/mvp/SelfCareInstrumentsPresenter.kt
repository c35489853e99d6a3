/*
 * Drives a tracker-instruments screen. Every attach replaces two Rx subscriptions, to current
 * weight and to current basal temperature. Their results reach the view on the main thread,
 * together with a unit flag that is read once. Tracker clicks log an event and open their screen.
 * PDF and Landador actions go ahead only when the profile's premium flag is set: the click
 * versions show a paywall otherwise, and the Advanced versions do nothing.
 */
package com.gartavio.womancalendar.selfcare.main.instruments.mvp

import analytics.TrackEventUseCase
import zalvotia.GetCurrentBasalTemperatureUseCase
import moxy.MvpPresenter
import app.analytics4.DownloadPdfEvent
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import selfcareevent.TrackerEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tracking.TrackingView
import app.tracker.TrackerType
import weight2.GetCurrentWeightUseCase

class SelfCareInstrumentsPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getCurrentWeightUseCase: GetCurrentWeightUseCase,
    checkMetricSystemUseCase: GetWeightMetricSystemAction,
    private val getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase
) : MvpPresenter<TrackingView>() {

    private val subscriptions = CompositeDisposable()
    /**
     * Read on the first weight or temperature callback and then cached; NONE skips locking, which
     * holds because those callbacks are observed on the main thread.
     */
    private val metricSystemLazy: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) {
        checkMetricSystemUseCase.executeNonNull(null, true)
    }

    /**
     * This runs on every attach, not only the first. Each attach replaces the previous two
     * subscriptions; the current ones are released in onDestroy.
     */
    override fun attachView(view: TrackingView?) {
        super.attachView(view)
        // Clearing rather than disposing keeps the container usable for the subscriptions added
        // next; a disposed CompositeDisposable would dispose them at once.
        subscriptions.clear()
        subscribeWeight()
        subscribeBasalTemperature()
    }

    override fun onDestroy() {
        // Ends both streams, so no weight or temperature callback reaches viewState after
        // destruction.
        subscriptions.dispose()
        super.onDestroy()
    }

    private fun isMetricSystem(): Boolean {
        return metricSystemLazy.value
    }

    /**
     * Reads the premium flag of the profile on every call and throws when there is none.
     */
    private fun isProfileMetricSystem(): Boolean {
        return getProfileUseCase.executeOrDefault(null, null)
            ?.isPremium ?: throw RuntimeException("Profile can't be null")
    }

    fun onPdfClick() {
        trackEventUseCase.execute(
            DownloadPdfEvent("SelfCare"), null
        )
        if (isProfileMetricSystem()) {
            viewState.generateReport()
        } else {
            viewState.showPaywall("PDF SelfCare")
        }
    }

    fun onPdfAdvanced() {
        if (isProfileMetricSystem())
            viewState.generateReport()
    }

    fun onBasalTemperatureClick() {
        trackEventUseCase.trackWithDefault(
            TrackerEvent(TrackerType.BASAL_TEMPERATURE.analyticsName), null
        )
        viewState.openBasalTemperature()
    }

    fun onWeightClick() {
        trackEventUseCase.trackWithDefault(TrackerEvent(TrackerType.WEIGHT.analyticsName), null)
        viewState.openWeight()
    }

    fun onLandadorClick() {
        trackEventUseCase.trackWithDefault(TrackerEvent(TrackerType.LANDADOR.analyticsName), null)
        if (isProfileMetricSystem()) {
            viewState.openLandador()
        } else {
            viewState.showPaywall("Landador")
        }
    }

    /**
     * Repeats the onLandadorClick check without the paywall branch.
     */
    fun onLandadorAdvanced() {
        if (isProfileMetricSystem())
            viewState.openLandador()
    }

    private fun subscribeWeight() {
        // onNext shows the weight and onError only prints the stack trace, leaving the view
        // untouched. onComplete shows null, so a stream that ends still pushes null to the view.
        val disposable = getCurrentWeightUseCase.execute(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showWeight(it, isMetricSystem())
            }, {
                it.printStackTrace()
            }, {
                viewState.showWeight(null, isMetricSystem())
            })
        subscriptions.add(disposable)
    }

    private fun subscribeBasalTemperature() {
        // Uses the same three-callback pattern as subscribeWeight, for the basal temperature
        // stream.
        val disposable = getCurrentBasalTemperatureUseCase.runSafe(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showBasalTemperature(it, isMetricSystem())
            }, {
                it.printStackTrace()
            }, {
                viewState.showBasalTemperature(null, isMetricSystem())
            })
        subscriptions.add(disposable)
    }
}
