/*
 * Decides whether the dynamic sport activity price feature is on for this user and keeps that
 * choice stable. Installs at or below version 7.36.1 always get false. A stored answer is returned
 * as is. Otherwise, while the remote split test is enabled, a random group is stored and two
 * analytics events are sent. While the test is disabled the result is false and nothing is stored.
 */
package app.experiments

import app.analytics.event.UserPropertiesEvent
import app.experiments2.DynPriceSportActivityTest
import app.session3.SdkSession
import app.splittest.SplitTestToggle
import analytics.TrackEventUseCase
import app.version.AppVersion
import flags.BuildFlags
import usecase.ParamUseCase
import storage.Storage
import javax.inject.Inject
import kotlin.random.Random

class DynPriceSportActivityUseCase @Inject constructor(
    private val keyValueStorage: Storage,
    private val trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val installationService: SdkSession
) : ParamUseCase<Unit, Boolean>() {
    override fun execute(param: Unit): Boolean {
        // A random candidate is drawn on every call, even when a version check or stored answer
        // later discards it.
        var isDynPriceSportActivityAvailable = getDefaultValue()
        // The test event carries the same candidate, so the tracked group matches what gets
        // stored.
        val splitTest = DynPriceSportActivityTest(isDynPriceSportActivityAvailable)
        val isInstalledBeforeMinVersion = isInstalledBeforeMinVersion()

        if (isInstalledBeforeMinVersion) {
            isDynPriceSportActivityAvailable = false
        } else {
            // The stored key wins over everything below, which keeps a user in one group once
            // assigned.
            if (keyValueStorage.contains(KEY)) {
                isDynPriceSportActivityAvailable = keyValueStorage.getBoolean(
                    KEY,
                    false
                )
            } else {
                // Storing and tracking happen only here, so each install reports its group once.
                if (remoteSplittingManager.isSplitTestEnabled(splitTest.testName)) {
                    keyValueStorage.putBoolean2(KEY, isDynPriceSportActivityAvailable)
                    trackEventUseCase.track(buildExperimentEvent(isDynPriceSportActivityAvailable))
                    trackEventUseCase.track(splitTest)
                } else {
                    // Nothing is stored on this path, so a later call with the test enabled can
                    // still assign a group.
                    isDynPriceSportActivityAvailable = false
                }
            }
        }

        return isDynPriceSportActivityAvailable
    }

    private fun isInstalledBeforeMinVersion(): Boolean {
        // A result of zero also counts, so an install at exactly 7.36.1 is treated as too old.
        return installationService.price.compareTo(
            minVersion
        ) <= 0
    }

    private fun buildExperimentEvent(dynPriceSportActivityAvailable: Boolean) =
        UserPropertiesEvent.builder()
            .withSplitDynPriceSportActivity(dynPriceSportActivityAvailable)
            .build()

    /**
     * Debug builds always get true; release builds get true about half the time.
     */
    private fun getDefaultValue() = BuildFlags.isDebug() || Random.nextBoolean()

    companion object {
        private val minVersion = AppVersion.factory.create(7, 36, 1)

        @Suppress("SpellCheckingInspection")
        private const val KEY = "experiment.is_dyn_price_sport_activity_available_2026q3"
    }
}
