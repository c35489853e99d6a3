/*
 * Gives the base exposure-tracking class the settings of the validation split test. Its group is a
 * random draw weighted toward the test group, and exposure is tracked only while the remote split
 * toggle enables the exposure's test name. Both the user property event and the exposure event
 * carry that group.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.SplitTest
import app.experiments2.ValidationSplitTest
import app.splittest.SplitTestToggle
import app.splittest.TrackSplitTestExposureUseCase
import flags.BuildFlags
import storage.Storage
import javax.inject.Inject

class ValidationSplitExperiment @Inject constructor(
    keyValueStorage: Storage,
    trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle
) : TrackSplitTestExposureUseCase(keyValueStorage, trackEventUseCase) {
    override fun createTestGroupEvent(testGroup: Boolean) = UserPropertiesEvent.builder()
        .withSplitValidation(testGroup)
        .build()

    /**
     * A disabled remote test records no exposure, whatever group was drawn.
     */
    override fun shouldTrackEvent(exposure: SplitTest): Boolean {
        return remoteSplittingManager.isSplitTestEnabled(exposure.testName)
    }

    override val testName: String get() = experimentKey

    // About 90 of every 100 users land in the test group
    override val testGroup: Boolean? get() = BuildFlags.randomInt(max = 100) < 90

    override fun createExposureEvent(testGroup: Boolean) = ValidationSplitTest(testGroup = testGroup)

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val experimentKey = "experiment.is_validation_split_available_2026q4"
    }
}
