/*
 * Once an install passes the version gate, assigns it to one of two groups a single time. A random
 * draw is saved under a fixed key and reported both as a user property and as an experiment event,
 * and later calls just return the saved flag. Unlike the profile-gated experiments, no profile is
 * consulted.
 */
package experiment

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import config.AppConfig

/**
 * "5/35 Unique Stories" A/B experiment
 */
class UniqueStoriesExperiment(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings
) : Experiment() {

    private fun buildEvent(isAvailable: Boolean) = UserPropertiesEvent.builder()
        .set535UniqueStoriesTest(isAvailable)
        .build()

    private fun isInstalledBefore309() = installationService.versionCode <= 309

    override fun execute(param: Any?): ExperimentResult? {
        // skip installations with version code 309 or lower
        if (isInstalledBefore309()) return null

        // The version gate runs first, so a stored group is never returned for installs at or
        // below 309.
        if (keyValueStorage.hasKey(KEY)) {
            return ExperimentResult.Half(
                name = NAME,
                testGroupBoolean = keyValueStorage.getBoolean(KEY, false)
            )
        }
        val hasUniqueStories = AppConfig.isRandomlyEnabled()
        // Persisting the draw before tracking keeps it stable across calls.
        keyValueStorage.setBoolean(KEY, hasUniqueStories)
        trackEventUseCase.execute(
            buildEvent(hasUniqueStories)
        )
        trackEventUseCase.execute(
            app.experiments2.UniqueStoriesExperiment(hasUniqueStories)
        )
        return ExperimentResult.Half(
            name = NAME,
            testGroupBoolean = hasUniqueStories
        )
    }

    companion object {
        private const val KEY = "experiment.have_5_of_35_unique_stories_2026q1"
        private const val NAME = "5/35 Unique Stories"
    }
}
