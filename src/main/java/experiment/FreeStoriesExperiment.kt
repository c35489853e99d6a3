/*
 * Splits every caller into two groups with no eligibility check. The first call draws a random
 * flag, stores it and tracks it as a user property and as an experiment event. Every later call
 * returns the stored flag without tracking again.
 */
package experiment

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import config.AppConfig

class FreeStoriesExperiment(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase
) : Experiment() {

    private fun buildEvent(isAvailable: Boolean) = UserPropertiesEvent.builder()
        .setFreeStoriesTest(isAvailable)
        .build()

    override fun execute(param: Any?): ExperimentResult? {
        if (keyValueStorage.hasKey(KEY)) {
            return ExperimentResult.Half(
                name = NAME,
                testGroupBoolean = keyValueStorage.getBoolean(KEY, false)
            )
        }
        val hasFreeContent = AppConfig.isRandomlyEnabled()
        // Storing the flag ahead of tracking lets the hasKey branch answer all later calls, so the
        // events are sent only on the first draw.
        keyValueStorage.setBoolean(KEY, hasFreeContent)
        trackEventUseCase.execute(
            buildEvent(hasFreeContent)
        )
        trackEventUseCase.execute(
            app.experiments2.FreeStoriesExperiment(hasFreeContent)
        )
        return ExperimentResult.Half(
            name = NAME,
            testGroupBoolean = hasFreeContent
        )
    }

    companion object {
        private const val KEY = "experiment.have_free_stories_2026q1"
        private const val NAME = "Free Stories"
    }
}
