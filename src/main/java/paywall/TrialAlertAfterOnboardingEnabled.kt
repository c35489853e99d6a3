/*
 * Decides whether the trial alert paywall after onboarding is available for this user and keeps
 * that choice. A value stored under KEY is returned as is. Otherwise, when the remote split test
 * is on, a random group is drawn, stored, and tracked as a user property and as the split test
 * event; with the test off it returns false and stores nothing, so the draw repeats on later
 * calls.
 */
package paywall

import analytics.TrackEventUseCase
import app.experiments2.SplitTest
import kotlin.random.Random
import paywallevents.TrialAlertPaywallEvent
import app.splittest.SplitTestToggle
import storage.Storage
import usecase.ParamUseCase
import app.analytics.event.UserPropertiesEvent

class TrialAlertAfterOnboardingEnabled(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle
) : ParamUseCase<Unit, Boolean>() {

    private fun buildConfig(isAvailable: Boolean) =
        UserPropertiesEvent.builder()
            .withSplitTrialAlertAfterOnboardingPaywall(isAvailable)
            .build()
    
    override fun execute(param: Unit): Boolean {
        // Random split test group for this user
        val isAvailable = Random.nextBoolean()
        val trialAlertPaywallEvent: SplitTest = TrialAlertPaywallEvent(
            isActive = isAvailable,
        )

        return when {
            keyValueStorage.contains(KEY) -> keyValueStorage.getBoolean(KEY, false)
            remoteSplittingManager.isSplitTestEnabled(trialAlertPaywallEvent.testName) -> {
                keyValueStorage.putBoolean2(KEY, isAvailable)
                trackEventUseCase.track(buildConfig(isAvailable))
                trackEventUseCase.track(trialAlertPaywallEvent)
                isAvailable
            }
            else -> false
        }
    }

    companion object {
        private const val KEY = "experiment.is_trial_alert_after_onboarding_paywall_available_2026q3"
    }
}
