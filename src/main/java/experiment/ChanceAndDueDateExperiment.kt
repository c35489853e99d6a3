/*
 * Assigns eligible profiles to one of two groups a single time, saves the choice in the key-value
 * store, and reports it through two tracking events on that first assignment only. Later calls for
 * an eligible profile replay the saved flag. Ineligible callers get null before the store is read,
 * even if a group was saved earlier.
 */
package experiment

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import config.AppConfig

/**
 * "Chance and Due date" A/B experiment, available only for profiles in the limited stage.
 */
class ChanceAndDueDateExperiment(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings,
    private val getProfileUseCase: GetUserUseCase
) : Experiment() {

    private fun buildEvent(isAvailable: Boolean) = UserPropertiesEvent.builder()
        .setChanceAndDueDateTest(isAvailable)
        .build()

    /**
     * If no profile is returned, the profile counts as not eligible.
     */
    private fun isProfileEligible(): Boolean = getProfileUseCase.execute(null)?.isLimitedStage ?: false

    /**
     * Version codes up to and including 304 count as older installs, so 304 is excluded and 305
     * qualifies.
     */
    private fun isInstalledBefore304() = installationService.versionCode <= 304

    override fun execute(param: Any?): ExperimentResult? {
        if (isInstalledBefore304() || !isProfileEligible()) {
            return null
        }

        if (keyValueStorage.hasKey(KEY)) {
            return ExperimentResult.Half(
                name = NAME,
                testGroupBoolean = keyValueStorage.getBoolean(KEY, false)
            )
        }
        val hasQuiz = AppConfig.isRandomlyEnabled()
        // Storing the flag before tracking sends any later call down the hasKey branch, so the
        // events go out once per stored key.
        keyValueStorage.setBoolean(KEY, hasQuiz)
        trackEventUseCase.execute(
            buildEvent(hasQuiz)
        )
        trackEventUseCase.execute(
            app.experiments2.ChanceDueDateExperiment(hasQuiz)
        )
        return ExperimentResult.Half(
            name = NAME,
            testGroupBoolean = hasQuiz
        )
    }

    companion object {
        private const val KEY = "experiment.have_chance_and_due_date_story_2026q1"
        private const val NAME = "Chance and Due date"

    }

}
