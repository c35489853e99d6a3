/*
 * Returns whether the trial paywall matching-game experiment applies to this installation, and
 * stores the outcome so it stays fixed. Installations with versionCode 314 or lower get false.
 * With no stored value, the remote split test named by TrialPaywallMatchingGame decides. If it is
 * enabled, AppConfig.defaultFlag() is stored, tracked as a user property and as the test event,
 * and returned. If not, false is returned and the key stays unset.
 */
package app.paywall2

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.torrerel.tests.SplitTest
import app.splittest.SplitTestChecker
import app.paywall3.TrialPaywallMatchingGame
import analytics.events.UserPropertiesEvent
import app.config.AppConfig
import usecase.SafeUseCase

class TrialPaywallMatchingGameUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        val defaultValue = AppConfig.defaultFlag()
        // The test object carries both the tracked flag value and the name checked remotely.
        val test: SplitTest = TrialPaywallMatchingGame(defaultValue)

        if (isOldInstallation()) {
            return false
        }

        val featureEnabled =
            if (keyValueStorage.hasKey(KEY_IS_TRIAL_PAYWALL_MATCHING_GAME_AVAILABLE)) {
                // The stored value is returned as it is on every later call, whatever the remote
                // test now reports.
                keyValueStorage.getBoolean(KEY_IS_TRIAL_PAYWALL_MATCHING_GAME_AVAILABLE, false)
            } else {
                if (remoteSplittingManager.isEnabled(test.testName)) {
                    keyValueStorage.setBoolean(
                        KEY_IS_TRIAL_PAYWALL_MATCHING_GAME_AVAILABLE,
                        defaultValue
                    )
                    // The key is written before tracking, so these events are not repeated on
                    // later calls while it stays stored.
                    trackEventUseCase.execute(buildExperimentEvent(defaultValue))
                    trackEventUseCase.execute(test)
                    defaultValue
                } else {
                    // No value is stored here, so a later call can still be assigned one once the
                    // test is enabled remotely.
                    false
                }
            }

        return featureEnabled
    }

    private fun buildExperimentEvent(isAvailable: Boolean): UserPropertiesEvent =
        UserPropertiesEvent.builder().setTrialPaywallMatchingGameTest(isAvailable).build()


    private fun isOldInstallation(): Boolean {
        // The boundary is inclusive: 314 counts as old and 315 as new.
        return installationService.versionCode <= 314
    }

    companion object {
        private const val KEY_IS_TRIAL_PAYWALL_MATCHING_GAME_AVAILABLE =
            "experiment.is_trial_paywall_matching_game_available_2026q1"
    }

}
