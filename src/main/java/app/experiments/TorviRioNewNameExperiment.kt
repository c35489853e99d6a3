/*
 * Gives the base exposure-tracking class the settings of the new name test. As with the
 * validation-based experiments, the group comes from GetValidationSplitTestGroupUseCase. Unlike
 * them, exposure is tracked only while the remote split toggle enables the exposure's test name.
 * The key's wording differs from the class name; it is the string passed along as the test name.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.TorviRioNewNameTest
import app.experiments2.SplitTest
import app.splittest.SplitTestToggle
import app.splittest.TrackSplitTestExposureUseCase
import storage.Storage
import javax.inject.Inject

class TorviRioNewNameExperiment @Inject constructor(
    keyValueStorage: Storage,
    trackEventUseCase: TrackEventUseCase,
    private val remoteSplittingManager: SplitTestToggle,
    private val getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
) : TrackSplitTestExposureUseCase(keyValueStorage, trackEventUseCase) {

    override fun createTestGroupEvent(testGroup: Boolean) = UserPropertiesEvent.builder()
        .withSplitTorviRioNewName(testGroup)
        .build()

    /**
     * Tracking is tied to the remote toggle, so a disabled test records no exposure even when a
     * group exists.
     */
    override fun shouldTrackEvent(exposure: SplitTest): Boolean {
        return remoteSplittingManager.isSplitTestEnabled(exposure.testName)
    }

    override val testName: String get() = experimentKey

    /**
     * Asked again on every read; a null group is passed to the base class as is.
     */
    override val testGroup: Boolean? get() = getValidationSplitTestGroupUseCase.execute(Unit, null)

    override fun createExposureEvent(testGroup: Boolean) = TorviRioNewNameTest(testGroup = testGroup)

    companion object {
        // The key names a different feature than the class does, so renaming it changes the test
        // name this experiment reports.
        @Suppress("SpellCheckingInspection")
        private const val experimentKey = "experiment.is_pregnancy_plan_new_name_available_2026q4"
    }
}
