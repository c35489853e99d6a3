package app.experiments

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.experiments2.BeldeLorSymptomStoryTest
import app.splittest.TrackSplitTestExposureUseCase
import storage.Storage

/**
 * Uses the validation split group instead of drawing its own, so users land in the same group for
 * both.
 */
class BeldeLorSymptomStoryExperiment(
    keyValueStorage: Storage,
    trackEventUseCase: TrackEventUseCase,
    private val getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
) : TrackSplitTestExposureUseCase(keyValueStorage, trackEventUseCase) {
    override fun buildEvent(testGroup: Boolean) = UserPropertiesEvent.builder()
        .beldeLorSymptomStory(testGroup = testGroup)
        .build()

    override fun getTestName() = experimentKey

    /**
     * Calls execute with Unit and a null second argument.
     */
    override fun getTestGroup() = getValidationSplitTestGroupUseCase.execute(Unit, null)

    override fun toExposure(testGroup: Boolean) = BeldeLorSymptomStoryTest(testGroup = testGroup)

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val experimentKey = "experiment.is_not_alone_and_symptom_story_available_2026q4"
    }
}
