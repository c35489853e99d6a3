/*
 * Runs the older settings screen's logic. On first attach it reads the available apps, the
 * biometric type, the profile and the stored weight unit, and pushes them to the view state. After
 * that it answers the view's calls for closing, the paywall, the unit switch, and generating or
 * clearing debug data. The profile is fetched through GetUserUseCase on every read of profile or
 * isPremiumUser. The settings row is rebuilt from the stored unit each time instead of being held
 * in the presenter.
 */
package com.gartavio.womancalendar.settings.mvp

import analytics.AnalyticsEvent
import app.analytics.events4.OurAppsEvent
import app.analytics.events4.SettingsShowEvent
import app.content2.TrackEventUseCase
import app.cycle4.ClearCyclesUseCase
import app.dradario.UserProfile
import app.profile.interactor.GenerateDebugDataUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.profile.interactor.SaveWeightMetricSystemUseCase
import com.gartavio.womancalendar.R
import device.sync.GetAvailableBiometricTypeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import promo6.PromoLinksLoader
import javax.inject.Inject

/**
 * The older settings screen's presenter: the same use cases as the built ProfileAppSettingsPresenter
 * for the profile, our apps, biometrics, the weight unit and the debug data.
 */
@InjectViewState
class SettingsPresenter @Inject constructor(
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getAvailableAppListUseCase: PromoLinksLoader,
    private val getAvailableBiometricTypeUseCase: GetAvailableBiometricTypeUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
    private val changeMeasurementSystemUseCase: SaveWeightMetricSystemUseCase,
    private val generateDebugDataUseCase: GenerateDebugDataUseCase,
    private val clearCyclesUseCase: ClearCyclesUseCase,
) : MvpPresenter<SettingsView>() {

    /**
     * Fetched again on every read; a null user becomes a RuntimeException, so any caller of
     * profile or isPremiumUser can throw.
     */
    private val profile: UserProfile
        get() = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")

    /**
     * Premium as the profile's paid plans give it; the premium check stays in force.
     */
    private val isPremiumUser: Boolean
        get() = profile.hasUsableSubscription

    private fun trackEvent(event: AnalyticsEvent) {
        trackEventUseCase.executeOrDefault(event, null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEvent(SettingsShowEvent())
        // The !! throws if the loader returns null. An empty list skips showSettingOptions, so no
        // options command is queued for replay.
        val availableApps = getAvailableAppListUseCase.execute(null, emptyList())!!
        if (availableApps.isNotEmpty()) {
            viewState.showSettingOptions(availableApps)
        }
        // Only type 1 is face unlock.
        viewState.setBiometricIcon(getAvailableBiometricTypeUseCase.execute(null, 0) == 1)
        // Sent only as false; no path in this presenter shows the debug button.
        viewState.setDebugButtonVisible(false)
        // Read once into a local so the three calls below share one profile lookup instead of
        // three through the getter.
        val profile = profile
        viewState.showGoal(profile.stage)
        viewState.setYearOfBirth(profile.birthYear)
        viewState.setPremiumStatus(profile.hasUsableSubscription)
        // force is true only on this first build; the unit toggle rebuilds with false.
        showSettingsItems(force = true, selectedPosition = 0)
    }

    private fun showSettingsItems(force: Boolean, selectedPosition: Int) {
        // One row: the weight-unit switch, its checked state read from the use case with true as
        // executeNonNull's second argument.
        val items = listOf(
            SettingsItem(
                SettingsItem.METRIC_SYSTEM,
                R.string.weight_unit_kg,
                checkMetricSystemUseCase.executeNonNull(null, true)
            )
        )
        viewState.showSettingsItems(items, force, selectedPosition)
    }

    /**
     * A normal close shows the rewarded ad to users without premium first; the close that follows
     * the ad flow (fromAdFlow) and a premium user's close finish the screen.
     */
    fun onCloseRequested(fromAdFlow: Boolean) {
        // fromAdFlow is tested first, so the close after the ad skips the profile lookup and the
        // exception it may throw.
        if (fromAdFlow || isPremiumUser) {
            viewState.close()
        } else {
            viewState.showRewardedAd()
        }
    }

    fun onPayWallClosed() {
        // Re-reads the profile, so a status change made while the paywall was open shows as soon
        // as it closes.
        viewState.setPremiumStatus(isPremiumUser)
    }

    fun onPremiumStatusClicked() {
        // Paywall type 0 with the category constant, sent as a one-execution command so it reaches
        // the view once.
        viewState.openPayWall(0, TRIGGERED_EVENT_CATEGORY)
    }

    fun onOptionClicked(type: String) {
        trackEvent(OurAppsEvent(type))
    }

    fun onSettingToggled(viewId: Int, isOn: Boolean) {
        // Only METRIC_SYSTEM is handled; any other id is ignored.
        when (viewId) {
            SettingsItem.METRIC_SYSTEM -> {
                changeMeasurementSystemUseCase.executeRaw(isOn)
                // Rebuilds the row from the use case, so the switch shows the value just saved.
                showSettingsItems(force = false, selectedPosition = 0)
            }
        }
    }

    fun onGenerateDebugDataRequested() {
        // Progress goes on before the launch, so the view shows it through the one-second delay
        // and the generation.
        viewState.showDebugDataProgress(true)
        presenterScope.launch(Dispatchers.IO) {
            delay(1000)
            try {
                generateDebugDataUseCase.execute(GenerateDebugDataUseCase.Param(1))
                // View-state calls switch back to the main dispatcher; both branches turn progress
                // off before reporting.
                withContext(Dispatchers.Main) {
                    viewState.showDebugDataProgress(false)
                    viewState.setDebugDataResult()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    viewState.showDebugDataProgress(false)
                    viewState.showDefaultError()
                }
            }
        }
    }

    /**
     * Deletes the stored cycles and their predictions; the caller reloads as after debug data.
     */
    fun onClearDataRequested() {
        presenterScope.launch {
            // Shows no progress indicator. Success reuses the debug-data result command; failure
            // shows the default error.
            clearCyclesUseCase.executeForResult(null)
                .onSuccess { viewState.setDebugDataResult() }
                .onFailure { viewState.showDefaultError() }
        }
    }

    companion object {
        /**
         * Passed to openPayWall as the triggering category.
         */
        private const val TRIGGERED_EVENT_CATEGORY = "Settings"
    }
}
