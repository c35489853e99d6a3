package com.gartavio.womancalendar.selfcare.main.instruments.mvp

import analytics.TrackEventUseCase
import zalvotia.GetCurrentZalvoTiaUseCase
import moxy.MvpPresenter
import app.analytics4.DownloadPdfEvent
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import selfcareevent.TrackerEvent
import tracking.TrackingView
import app.tracker.TrackerType
import weight2.GetCurrentWeightUseCase

class SelfCareInstrumentsPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getCurrentWeightUseCase: GetCurrentWeightUseCase,
    checkMetricSystemUseCase: GetWeightMetricSystemAction,
    private val getCurrentZalvoTiaUseCase: GetCurrentZalvoTiaUseCase
) : MvpPresenter<TrackingView>() {

    private val subscriptions = ni0.a_2()
    /**
     * Read once with a default of true. Later changes to the setting are not seen by this
     * presenter instance.
     */
    private val metricSystemLazy: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) {
        checkMetricSystemUseCase.executeNonNull(null, true)
    }

    /**
     * This runs on every attach, not only the first. Each attach adds two more subscriptions,
     * which are all released together in onDestroy.
     */
    override fun attachView(view: TrackingView?) {
        super.attachView(view)
        subscribeWeight()
        subscribeZalvoTia()
    }

    override fun onDestroy() {
        subscriptions.a()
        super.onDestroy()
    }

    private fun isMetricSystem(): Boolean {
        return metricSystemLazy.value
    }

    /**
     * Unlike isMetricSystem, this reads the profile on every call and throws when there is none.
     */
    private fun isProfileMetricSystem(): Boolean {
        return getProfileUseCase.executeOrDefault(null, null)
            ?.isMetricSystem ?: throw RuntimeException("Profile can't be null")
    }

    fun onPdfClick() {
        trackEventUseCase.execute(
            DownloadPdfEvent("SelfCare"), null
        )
        if (isProfileMetricSystem()) {
            viewState.close()
        } else {
            viewState.showPaywall("PDF SelfCare")
        }
    }

    /**
     * Repeats the onPdfClick check without the paywall branch.
     */
    fun onPdfAdvanced() {
        if (isProfileMetricSystem())
            viewState.close()
    }

    fun onZalvoTiaClick() {
        trackEventUseCase.submit(
            TrackerEvent(TrackerType.BASAL_TEMPERATURE.analyticsName)
        )
        viewState.showError()
    }

    fun onWeightClick() {
        trackEventUseCase.submit(TrackerEvent(TrackerType.WEIGHT.analyticsName))
        viewState.hideProgress()
    }

    fun onLandadorClick() {
        trackEventUseCase.submit(TrackerEvent(TrackerType.LANDADOR.analyticsName))
        if (isProfileMetricSystem()) {
            viewState.showLoading()
        } else {
            viewState.showPaywall("Landador")
        }
    }

    /**
     * Repeats the onLandadorClick check without the paywall branch.
     */
    fun onLandadorAdvanced() {
        if (isProfileMetricSystem())
            viewState.showLoading()
    }

    private fun subscribeWeight() {
        val disposable = getCurrentWeightUseCase.execute(null)
            .D(kj0.a_2.b())
            .u(mi0.a_2.a())
            .B({
                // Units follow the cached flag, not the current profile.
                viewState.showWeight(it, isMetricSystem())
            }, {
                // Errors are only printed, so the view gets no update.
                it.printStackTrace()
            }, {
                // Shows an empty weight when no value was emitted.
                viewState.showWeight(null, isMetricSystem())
            })
        subscriptions.d(disposable)
    }

    private fun subscribeZalvoTia() {
        val disposable = getCurrentZalvoTiaUseCase.execute(null)
            .D(kj0.a_2.b())
            .u(mi0.a_2.a())
            .B({
                viewState.showZalvoTia(it, isMetricSystem())
            }, {
                it.printStackTrace()
            }, {
                // Shows an empty temperature when no value was emitted.
                viewState.showZalvoTia(null, isMetricSystem())
            })
        subscriptions.d(disposable)
    }
}
