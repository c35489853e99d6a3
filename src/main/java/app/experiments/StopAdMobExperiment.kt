/*
 * Gives the base exposure-tracking class the settings of the stop AdMob test. The group is fixed
 * by build type instead of being drawn at random, and exposure is tracked only while the remote
 * split toggle enables the test. Both the group property event and the exposure event carry that
 * same boolean.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.SplitTest
import app.experiments2.StopAdMobTest
import app.splittest.SplitTestToggle
import app.splittest.TrackSplitTestExposureUseCase
import flags.BuildFlags
import storage.Storage
import javax.inject.Inject

class StopAdMobExperiment @Inject constructor(
    keyValueStorage: Storage,
    trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle
) : TrackSplitTestExposureUseCase(keyValueStorage, trackEventUseCase) {
    override fun createTestGroupEvent(testGroup: Boolean) = UserPropertiesEvent.builder()
        .withSplitStopAdMob(testGroup)
        .build()

    /**
     * The toggle is queried with the exposure's own test name, which may differ from the key
     * below.
     */
    override fun shouldTrackEvent(exposure: SplitTest): Boolean {
        return remoteSplittingManager.isSplitTestEnabled(exposure.testName)
    }

    override val testName: String get() = experimentKey

    /**
     * Debug builds are always in the test group and release builds never are; the value is never
     * null.
     */
    override val testGroup: Boolean? get() = BuildFlags.isDebug()

    override fun createExposureEvent(testGroup: Boolean) = StopAdMobTest(testGroup = testGroup)

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val experimentKey = "experiment.is_stop_ad_mob_available_2026q3"
    }
}
