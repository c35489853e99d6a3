/*
 * Drives the self-care screen: it shows the guide entry, opens an action chosen before the first
 * attach, and otherwise may launch the tab paywall. Each attach rebuilds the weight and basal
 * temperature streams, which run on the IO scheduler and deliver on the main thread. Taps record
 * an analytics event and then navigate, and a profile flag decides whether Landador opens or a
 * paywall appears.
 */
package com.gartavio.womancalendar.selfcare.main.mvp

import app.content2.TrackEventUseCase
import zalvotia.GetCurrentBasalTemperatureUseCase
import app.deeplinks.BasalTemperatureEntity
import zenlevex.IsZenleVexAvailableUseCase
import moxy.MvpPresenter
import app.paywall2.SelfCareShownUseCase
import app.dradario.UserProfile
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import cycle.types.AddItemType
import selfcare.screen.SelfCareFeatureEvent
import app.analytics3.TrackedFeature
import ovulation.mvp.viewstate.SelfCareView
import weight.chart.ObserveWeightsUseCase
import app.payments.WeightEntity

class SelfCarePresenter(
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getCurrentWeightUseCase: ObserveWeightsUseCase,
    checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
    private val canShowSelfCarePayWallUseCase: SelfCareShownUseCase,
    private val getCurrentBasalTemperatureUseCase: GetCurrentBasalTemperatureUseCase,
    private val isGuideAvailableInSelfCareUseCase: IsZenleVexAvailableUseCase
) : MvpPresenter<SelfCareView>() {

    /**
     * This is read on first use and cached for the presenter's lifetime, so a unit change made
     * while the presenter lives is not picked up. NONE skips locking, and the callbacks that read
     * it run on the main thread.
     */
    private val isMetricSystem by lazy(LazyThreadSafetyMode.NONE) {
        checkMetricSystemUseCase.executeNonNull(
            null,
            true
        )
    }

    /**
     * Holds the weight and basal temperature subscriptions. onDestroy disposes it before super.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * It must be set before the first attach for an action to open. It is never cleared, so it
     * keeps shaping the basal temperature route and the paywall label for later taps.
     */
    private var selfCareAction: AddItemType? = null

    private val isGuideAvailable by lazy(LazyThreadSafetyMode.NONE) {
        isGuideAvailableInSelfCareUseCase.executeOrDefault(
            null,
            false
        )
    }

    /**
     * The use case is queried on every access rather than cached, and a null result throws, so any
     * Landador check fails loudly when there is no profile.
     */
    private val profileOrThrow: UserProfile
        get() = getProfileUseCase.execute(null) ?: throw RuntimeException("Profile can't be null")

    fun setSelfCareAction(selfCareAction: AddItemType) {
        this.selfCareAction = selfCareAction
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.manageGuideVisibility(isGuideAvailable)
        openSelfCareAction()
        // This runs after openSelfCareAction and only considers the paywall when no action was
        // requested, so a requested action is never covered by the tab paywall.
        trackSelfCareTab()
    }

    private fun trackSelfCareTab() {
        if (selfCareAction == null) {
            if (canShowSelfCarePayWallUseCase.executeOrDefault(null, false)) {
                viewState.launchPayWall("Tab SelfCare")
            }
        }


    }

    override fun attachView(view: SelfCareView?) {
        super.attachView(view)
        // attachView runs on every reattach, while onFirstViewAttach runs once. Clearing here
        // drops the previous streams, so each attach holds one subscription per stream instead of
        // stacking duplicates.
        disposables.clear()
        subscribeWeight()
        subscribeBasalTemperature()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun openSelfCareAction() {
        when (selfCareAction) {
            AddItemType.WEIGHT_ADD -> viewState.launchAddWeight()
            AddItemType.LANDADOR -> openLandadorAction()
            AddItemType.BASAL_TEMPERATURE_ADD -> viewState.launchAddBasalTemperature()

            else -> Unit
        }
    }

    fun onSelfCareInfoClicked() {
        viewState.launchZenleVex()
    }

    fun onWeightClicked() {
        trackEventUseCase.executeSafely(SelfCareFeatureEvent(TrackedFeature.WEIGHT.analyticsName))
        viewState.launchWeight()
    }

    fun onBasalTemperatureClicked() {
        trackEventUseCase.executeSafely(SelfCareFeatureEvent(TrackedFeature.BASAL_TEMPERATURE.analyticsName))
        openBasalTemperatureAction()
    }

    private fun openBasalTemperatureAction() {
        // For example, once BASAL_TEMPERATURE_ADD has been set, every later tap opens the add
        // screen rather than the overview, because the action is never reset.
        if (selfCareAction === AddItemType.BASAL_TEMPERATURE_ADD) {
            viewState.launchAddBasalTemperature()
        } else {
            viewState.launchBasalTemperature()
        }
    }

    fun onLandadorClicked() {
        trackEventUseCase.executeSafely(SelfCareFeatureEvent(TrackedFeature.LANDADOR.analyticsName))
        openLandadorAction()
    }

    private fun openLandadorAction() {
        if (isProfileComplete()) {
            viewState.launchLandador()
        } else {
            // The source label tells a notification-driven Landador launch apart from a plain tap.
            viewState.launchPayWall(
                when (selfCareAction) {
                    AddItemType.LANDADOR -> "Landador Notification"
                    else -> "Landador"
                }
            )
        }
    }

    /**
     * Unlike openLandadorAction, this does nothing when the premium check is disabled. No paywall is
     * shown.
     */
    fun onLandadorRequested() {
        if (isProfileComplete()) {
            viewState.launchLandador()
        }
    }

    private fun isProfileComplete(): Boolean {
        return profileOrThrow.isPremiumCheckEnabled
    }

    private fun subscribeWeight() {
        val onNext: (WeightEntity) -> Unit = {
            viewState.updateWeightInfo(it, isMetricSystem)
        }
        // Errors are only printed. The stream then terminates and the view keeps its last weight
        // info until the next attach resubscribes.
        val onError: (Throwable) -> Unit = {
            it.printStackTrace()
        }

        val disposable = getCurrentWeightUseCase.runSafe(null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onNext.invoke(it) }, { onError.invoke(it) }, {
                    // On completion the view receives null, so it learns the stream ended even if
                    // no weight was ever emitted.
                    viewState.updateWeightInfo(
                        null, isMetricSystem
                    )
                })
        disposables.add(disposable)
    }

    private fun subscribeBasalTemperature() {
        val onNext: (BasalTemperatureEntity) -> Unit = {
            viewState.updateBasalTemperatureInfo(it, isMetricSystem)
        }
        val onError: (Throwable) -> Unit = {
            it.printStackTrace()
        }

        val disposable = getCurrentBasalTemperatureUseCase.runSafe(null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onNext.invoke(it) }, { onError.invoke(it) },
                { viewState.updateBasalTemperatureInfo(null, isMetricSystem) })
        // This shares the weight stream's container, so the clear in attachView and the dispose in
        // onDestroy cover both streams.
        disposables.add(disposable)
    }
}
