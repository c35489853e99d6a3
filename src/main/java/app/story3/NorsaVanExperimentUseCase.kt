/*
 * Decides whether the story-with-symptom experiment is on and stores the answer so later calls
 * reuse it. If the version code is below 281, the result is false and nothing is stored or
 * tracked. On the first call that passes this check, the AppConfig flag is saved under the key and
 * then sent as both a user property and an assignment event.
 */
package app.story3

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.experiments2.CycleTalneDexExperiment
import config.AppConfig
import usecase.SafeUseCase

class NorsaVanExperimentUseCase(
    private val storage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings,
) : SafeUseCase<Any?, Boolean>() {

    private val isLegacyInstall
        get() = installationService.versionCode < 281

    override fun execute(input: Any?): Boolean =
        if (isLegacyInstall) {
            false
        } else {
            // Because a stored value is returned as is, assignment and its two events happen at
            // most once per stored key.
            if (storage.hasKey(CYCLE_STORY_WITH_SYMPTOM_AVAILABLE_2025Q3)) {
                storage.getBoolean(CYCLE_STORY_WITH_SYMPTOM_AVAILABLE_2025Q3, false)
            } else {
                // For example, a true flag stores true, both events carry true, and every later
                // call reads true.
                AppConfig.isNorsaVanExperiment().also { isStoryWithSymptomEnabled ->
                    storage.setBoolean(CYCLE_STORY_WITH_SYMPTOM_AVAILABLE_2025Q3, isStoryWithSymptomEnabled)
                    // Experiment group as a user property
                    trackEventUseCase(
                        UserPropertiesEvent
                            .builder()
                            .setCycleTalneDexQuestionSymptomsTest(isStoryWithSymptomEnabled)
                            .build(),
                    )

                    // Experiment assignment event
                    trackEventUseCase(
                        CycleTalneDexExperiment(
                            testGroup = isStoryWithSymptomEnabled,
                        ),
                    )
                }
            }
        }

    companion object {
        const val CYCLE_STORY_WITH_SYMPTOM_AVAILABLE_2025Q3 = "experiment.is_cycle_story_with_symptom_available_2025q3"
    }
}
