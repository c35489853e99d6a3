/*
 * Returns whether the GA paid-traffic subscription experiment applies to this installation, and
 * stores the outcome so it stays fixed. Installations with versionCode 309 or lower get false.
 * With no stored value, the remote split test named by SubForGaPaidTraffic decides. If it is
 * enabled, AppConfig.defaultFlag() is stored, tracked as a user property and as the test event,
 * and returned. If not, false is returned without storing anything.
 */
package app.paywall2

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.torrerel.tests.SplitTest
import app.splittest.SplitTestChecker
import app.paywall3.SubForGaPaidTraffic
import analytics.events.UserPropertiesEvent
import app.config.AppConfig
import usecase.SafeUseCase

class SubForGaPaidTrafficUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestChecker,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        val defaultValue = AppConfig.defaultFlag()
        val test: SplitTest = SubForGaPaidTraffic(defaultValue)

        if (isOldInstallation()) {
            return false
        }

        // Once stored, the value wins over the remote test, even if the test is later turned off.
        val featureEnabled = if (keyValueStorage.hasKey(KEY_IS_SUB_FOR_GA_PAID_TRAFFIC_AVAILABLE)) {
            keyValueStorage.getBoolean(KEY_IS_SUB_FOR_GA_PAID_TRAFFIC_AVAILABLE, false)
        } else {
            if (remoteSplittingManager.isEnabled(test.testName)) {
                keyValueStorage.setBoolean(KEY_IS_SUB_FOR_GA_PAID_TRAFFIC_AVAILABLE, defaultValue)
                trackEventUseCase.execute(buildExperimentEvent(defaultValue))
                trackEventUseCase.execute(test)
                defaultValue
            } else {
                // Because nothing is stored here, the remote check is repeated on every call until
                // the test is enabled.
                false
            }
        }

        return featureEnabled
    }

    private fun buildExperimentEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder().setSubForGaPaidTrafficTest(isAvailable).build()
    }

    private fun isOldInstallation(): Boolean {
        // The boundary is inclusive: 309 counts as old and 310 as new.
        return installationService.versionCode <= 309
    }

    companion object {
        private const val KEY_IS_SUB_FOR_GA_PAID_TRAFFIC_AVAILABLE =
            "experiment.is_sub_for_ga_paid_traffic_available_2026q1"
    }

}
