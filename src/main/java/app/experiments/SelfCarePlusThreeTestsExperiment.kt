/*
 * Supplies the base exposure-tracking class with the settings of the self-care plus three tests
 * experiment: a fixed key as test name, a user property event, an exposure event, and a group read
 * from GetValidationSplitTestGroupUseCase. The base class's own shouldTrackEvent decides whether
 * exposure is tracked.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.SelfCarePlusThreeTestsTest
import app.splittest.TrackSplitTestExposureUseCase
import storage.Storage
import javax.inject.Inject

class SelfCarePlusThreeTestsExperiment @Inject constructor(
    keyValueStorage: Storage,
    trackEventUseCase: TrackEventUseCase,
    private val getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
) : TrackSplitTestExposureUseCase(keyValueStorage, trackEventUseCase) {
    override fun createTestGroupEvent(testGroup: Boolean) = UserPropertiesEvent.builder()
        .withSplitSelfCarePlusThreeTests(testGroup)
        .build()

    /**
     * Changing this key string changes the test name the base class works with for this
     * experiment.
     */
    override val testName: String get() = experimentKey

    /**
     * Each read calls the validation group use case again, so this value follows whatever that use
     * case returns, null included.
     */
    override val testGroup: Boolean? get() = getValidationSplitTestGroupUseCase.execute(Unit, null)

    override fun createExposureEvent(testGroup: Boolean) = SelfCarePlusThreeTestsTest(testGroup = testGroup)

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val experimentKey = "experiment.is_self_care_plus_three_tests_available_2026q4"
    }
}
