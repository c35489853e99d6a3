/*
 * Drives a settings screen through a Moxy view state, so commands sent to the view while it is
 * detached are held for it. On the first attach it logs a show event and pushes the app list, the
 * face-unlock flag, the metric setting, the store-dependent visibility, the goal and the theme. On
 * every attach it also pushes the notification state. User actions either log an analytics event,
 * ask the view to navigate, or save a preference. The profile is fetched again on each access, and
 * debug-data generation runs off the main thread while a progress flag is shown.
 */
package com.gartavio.womancalendar.settings.settings.mvp

import analytics.AnalyticsEvent
import promo6.PromoLinksLoader
import app.billing2.PurchaseStore
import device.sync.GetAvailableBiometricTypeUseCase
import app.analytics.events4.GoalSettingsEvent
import app.analytics.events4.OurAppsEvent
import app.analytics.events4.SettingsShowEvent
import app.feedback.FeedbackUtils
import app.feedback.toFeedbackData
import app.profile.interactor.GenerateDebugDataUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.profile.interactor.SaveWeightMetricSystemUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import app.permission2.IsNotificationsEnabledUseCase
import app.analytics.promo.PromoScreenSource
import app.settings.view2.SettingsView
import settings.analytics.AnalyticsSource
import app.content2.TrackEventUseCase
import app.dradario.UserProfile

@InjectViewState
class ProfileAppSettingsPresenter(
    private val purchaseStore: PurchaseStore,
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getAvailableAppListUseCase: PromoLinksLoader,
    private val getAvailableBiometricTypeUseCase: GetAvailableBiometricTypeUseCase,
    private val changeMeasurementSystemUseCase: SaveWeightMetricSystemUseCase,
    private val isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
    private val generateDebugDataUseCase: GenerateDebugDataUseCase
) : MvpPresenter<SettingsView>() {
    /**
     * Each read calls the use case again, so nothing is cached, and it throws when no profile is
     * returned. Every method that reads it fails in that case.
     */
    private val profile: UserProfile
        get() = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")

    private fun trackEvent(event: AnalyticsEvent) {
        trackEventUseCase.executeOrDefault(event, null)
    }

    private fun showAvailableApps() {
        // An empty list is passed as the default, and the view is only called when the list has
        // entries.
        val availableApps = getAvailableAppListUseCase.execute(null, emptyList())!!
        if (availableApps.isNotEmpty()) {
            viewState.showApps(availableApps)
        }
    }

    private fun showProfile(profile: UserProfile) {
        viewState.apply {
            setTheme(profile.theme, profile.isFlagged)
        }
    }

    override fun attachView(view: SettingsView) {
        super.attachView(view)
        // This runs on every attach, not only the first, so the notification setting is re-read
        // whenever a view attaches.
        val notificationsEnabled = isNotificationsEnabledUseCase.executeNonNull(null, false)
        viewState.setNotificationsEnabled(notificationsEnabled)
    }

    fun onAppSelected(app: String) {
        trackEvent(OurAppsEvent(app))
    }

    fun onBackPressed() {
        viewState.openHelp()
    }

    fun onDebugDataRequested() {
        // The flag is set before the coroutine starts, and both the success path and the failure
        // path clear it on the main dispatcher after the one-second delay and the generation call.
        viewState.setCanShow(true)
        presenterScope.launch(Dispatchers.IO) {
            delay(1000)
            try {
                generateDebugDataUseCase.execute(GenerateDebugDataUseCase.Param(1))
                withContext(Dispatchers.Main) {
                    viewState.setCanShow(false)
                }
            } catch (e: Exception) {
                // Any Exception from generation lands here, so the flag is cleared before the
                // error message is shown.
                withContext(Dispatchers.Main) {
                    viewState.setCanShow(false)
                    viewState.showErrorMessage()
                }
            }
        }
    }

    fun onPremiumChecked() {
        // When the profile's flag is off, the call does nothing.
        if (profile.isPremiumCheckEnabled) {
            viewState.openPrivacy()
        }
    }

    fun openSettingsScreen() {
        viewState.openSource(PromoScreenSource.SETTINGS)
    }

    fun onHelpClicked() {
        trackEvent(GoalSettingsEvent())
        viewState.apply {
            openSourceDetails(AnalyticsSource.SETTINGS)
        }
    }

    fun setMetricSystem(isMetricSystem: Boolean) {
        // The choice is saved before the view is updated, so the view shows the value that was
        // just saved.
        changeMeasurementSystemUseCase.executeRaw(isMetricSystem)
        viewState.setMetricSystem(isMetricSystem)
    }

    fun showUserInfo() {
        val profile = profile
        viewState.setGoal(profile.stage)
    }

    fun onFeedbackClicked() {
        val profile = profile
        viewState.showFeedback(profile.toFeedbackData(FeedbackUtils.FeedbackType.FEEDBACK))
    }

    fun refreshProfile() {
        // The profile is fetched fresh here, so the theme reflects any change saved since the
        // screen opened.
        showProfile(profile)
        viewState.showSettingsList()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEvent(SettingsShowEvent())
        showAvailableApps()
        // Only a result of exactly 1 turns face unlock on; the default 0 and every other value
        // turn it off.
        getAvailableBiometricTypeUseCase.execute(null, 0).also {
            viewState.setFaceUnlockEnabled(it == 1)
        }
        viewState.setEnabledVisible(false)
        // If nothing is stored, the default true selects the metric system.
        viewState.setMetricSystem(checkMetricSystemUseCase.executeNonNull(null, true))
        viewState.apply {
            // Visible only for the PRIROTEC purchase store.
            setVisible(purchaseStore == PurchaseStore.PRIROTEC)
            // The profile is read once here, so the goal and the theme come from the same
            // snapshot. If it is missing, the exception stops the rest of the first attach after
            // visibility has already been set.
            profile.let {
                setGoal(it.stage)
                showProfile(it)
            }
        }
    }
}
