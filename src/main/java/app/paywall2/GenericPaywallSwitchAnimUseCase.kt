/*
 * Returns whether the switch-animation paywall experiment applies to this installation, and stores
 * the outcome so it stays fixed. Installations below versionCode 279 get false. With no stored
 * value, the remote split test named by PaywallSwitchStars decides. If it is enabled,
 * AppConfig.defaultFlag() is stored, tracked and returned. If not, false is returned and nothing
 * is stored, so the remote check runs again on the next call.
 */
package app.paywall2

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.torrerel.tests.SplitTest
import app.splittest.SplitTestChecker
import app.paywall3.PaywallSwitchStars
import analytics.events.UserPropertiesEvent
import app.config.AppConfig
import usecase.SafeUseCase

class GenericPaywallSwitchAnimUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings,
    private val remoteSplittingManager: SplitTestChecker
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean {
        val defaultValue = AppConfig.defaultFlag()
        // The test object carries both the flag value that gets tracked and the name looked up in
        // the split-test checker.
        val test: SplitTest = PaywallSwitchStars(defaultValue)

        if (isOldInstallation()) {
            return false
        }

        val featureEnabled = if (keyValueStorage.hasKey(KEY_IS_GENERIC_PAYWALL_SWITCH_ANIM)) {
            keyValueStorage.getBoolean(KEY_IS_GENERIC_PAYWALL_SWITCH_ANIM, false)
        } else {
            if (remoteSplittingManager.isEnabled(test.testName)) {
                keyValueStorage.setBoolean(KEY_IS_GENERIC_PAYWALL_SWITCH_ANIM, defaultValue)
                trackEventUseCase.execute(buildExperimentEvent(defaultValue))
                trackEventUseCase.execute(test)
                defaultValue
            } else {
                // No key is written on this path, so enabling the test remotely later can still
                // assign a value.
                false
            }
        }

        return featureEnabled
    }

    private fun isOldInstallation(): Boolean {
        // This check is strict: 278 counts as old and 279 as new.
        return installationService.versionCode < 279
    }

    private fun buildExperimentEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder().setPaywallSwitchStarsTest(isAvailable).build()
    }

    companion object {
        private const val KEY_IS_GENERIC_PAYWALL_SWITCH_ANIM =
            "experiment.is_generic_paywall_switch_anim_available_2025q3"
    }

}
