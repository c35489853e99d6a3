/*
 * Decides once per user whether the early onboarding paywall is available, then keeps that answer.
 * When the session's price value is below minVersion (7.40) the result is false. Otherwise a
 * stored decision under KEY wins; if none exists and the remote split test is on, a random group
 * is drawn, saved, and tracked both as a user property and as the split test event. With the test
 * off nothing is saved, so a later call draws again.
 */
package paywall

import analytics.TrackEventUseCase
import app.experiments2.SplitTest
import kotlin.random.Random
import paywallevents.OnboardingPaywallEvent
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import storage.Storage
import usecase.ParamUseCase
import app.analytics.event.UserPropertiesEvent
import app.version.AppVersion
import javax.inject.Inject

class EarlyOnboardingPaywallEnabled @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession
) : ParamUseCase<Unit, Boolean>() {

    private fun buildPaywallConfig(isAvailable: Boolean) =
        UserPropertiesEvent.builder()
            .withSplitEarlyOnboardingPaywall(isAvailable)
            .build()

    private val isBelowMinVersion
        get() = installationService.price < minVersion

    override fun execute(param: Unit): Boolean {
        // Random split test group for this user
        val isAvailable = Random.nextBoolean()
        val earlyOnboardingPaywallEvent: SplitTest = OnboardingPaywallEvent(
            isActive = isAvailable
        )

        return when {
            // Checked before storage, so even a saved true gives false below minVersion.
            isBelowMinVersion -> false
            keyValueStorage.contains(KEY) -> keyValueStorage.getBoolean(KEY, false)
            remoteSplittingManager.isSplitTestEnabled(earlyOnboardingPaywallEvent.testName) -> {
                // Saved before tracking, so later calls return this group without drawing or
                // tracking again.
                keyValueStorage.putBoolean2(KEY, isAvailable)

                trackEventUseCase.track(buildPaywallConfig(isAvailable))
                trackEventUseCase.track(earlyOnboardingPaywallEvent)
                isAvailable
            }
            else -> false
        }
    }

    companion object {
        private const val KEY = "experiment.is_early_onboarding_paywall_available_2026q4"
        private val minVersion = AppVersion.create(7, 40)
    }
}
