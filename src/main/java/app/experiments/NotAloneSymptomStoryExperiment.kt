/*
 * Supplies the base exposure-tracking class with everything specific to the not-alone and
 * symptom-story test: its key, its user property event, its exposure event and its group. The
 * group is not drawn here but read from GetValidationSplitTestGroupUseCase. With no
 * shouldTrackEvent override, when to track is left to the base class.
 */
package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.NotAloneSymptomStoryTest
import app.splittest.TrackSplitTestExposureUseCase
import storage.Storage
import javax.inject.Inject

class NotAloneSymptomStoryExperiment @Inject constructor(
    keyValueStorage: Storage,
    trackEventUseCase: TrackEventUseCase,
    private val getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
) : TrackSplitTestExposureUseCase(keyValueStorage, trackEventUseCase) {
    override fun createTestGroupEvent(testGroup: Boolean) = UserPropertiesEvent.builder()
        .withSplitNotAloneAndSymptomStory(testGroup)
        .build()

    /**
     * The key string is returned as the test name, so changing it changes what the base class
     * receives as the test name.
     */
    override val testName: String get() = experimentKey

    /**
     * The group is asked for on each read, and a null result is handed to the base class
     * unchanged.
     */
    override val testGroup: Boolean? get() = getValidationSplitTestGroupUseCase.execute(Unit, null)

    override fun createExposureEvent(testGroup: Boolean) = NotAloneSymptomStoryTest(testGroup = testGroup)

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val experimentKey = "experiment.is_not_alone_and_symptom_story_available_2026q4"
    }
}
