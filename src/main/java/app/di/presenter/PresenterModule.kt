package app.di.presenter

import analytics.TrackEventUseCase
import app.splittest.SplitTestToggle
import config.AppConfig
import paywall.TrialAlertAfterOnboardingEnabled
import storage.Storage

/**
 * The module that ConfigFactory and ReviewPresenterFactory ask for the app's configuration and the
 * trial-alert-after-onboarding check; the check is built anew on each call.
 */
class PresenterModule {

    fun getConfig(): AppConfig = AppConfig

    fun getTrialAlertAfterOnboardingEnabled(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle
    ): TrialAlertAfterOnboardingEnabled =
        TrialAlertAfterOnboardingEnabled(keyValueStorage, trackEventUseCase, remoteSplittingManager)
}
