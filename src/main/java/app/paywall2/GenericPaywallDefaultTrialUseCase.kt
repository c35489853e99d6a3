/*
 * Decides once per installation whether the generic paywall default trial is available, and keeps
 * that decision. Installations with versionCode 311 or lower get false and nothing is stored.
 * Otherwise a stored value is returned if there is one. On the first call the value of
 * AppConfig.defaultFlag() is stored, reported as a user property and as a
 * GenericPaywallDefaultTrial event, and then returned.
 */
package app.paywall2

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.paywall3.GenericPaywallDefaultTrial
import analytics.events.UserPropertiesEvent
import app.config.AppConfig
import usecase.SafeUseCase

class GenericPaywallDefaultTrialUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        if (isOldInstallation()) {
            return false
        }

        // The key is written before the events are tracked, so later calls read it here and do not
        // track again while it stays stored.
        return if (keyValueStorage.hasKey(KEY_IS_GENERIC_PAYWALL_DEFAULT_TRIAL_AVAILABLE)) {
            keyValueStorage.getBoolean(KEY_IS_GENERIC_PAYWALL_DEFAULT_TRIAL_AVAILABLE, false)
        } else {
            val defaultValue = AppConfig.defaultFlag()
            keyValueStorage.setBoolean(KEY_IS_GENERIC_PAYWALL_DEFAULT_TRIAL_AVAILABLE, defaultValue)
            trackEventUseCase.execute(buildExperimentEvent(defaultValue))
            trackEventUseCase.execute(GenericPaywallDefaultTrial(defaultValue))
            defaultValue
        }
    }

    private fun buildExperimentEvent(isAvailable: Boolean): UserPropertiesEvent =
        UserPropertiesEvent.builder().setGenericPaywallDefaultTrialTest(isAvailable).build()


    /**
     * The boundary is inclusive: 311 counts as old and 312 does not.
     */
    private fun isOldInstallation(): Boolean {
        return installationService.versionCode <= 311
    }

    companion object {
        private const val KEY_IS_GENERIC_PAYWALL_DEFAULT_TRIAL_AVAILABLE =
            "experiment.is_generic_paywall_default_trial_available_2026q1"
    }

}
