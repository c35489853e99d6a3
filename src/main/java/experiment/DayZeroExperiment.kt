/*
 * Gates a two-group experiment on install version and on the profile being both adult and in the
 * limited stage. The first passing call draws a random group, stores it under a fixed key, and
 * emits a user-property event and an experiment event. Later passing calls return the stored flag
 * without tracking. Any failed gate yields null, whatever is stored.
 */
package experiment

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import config.AppConfig

class DayZeroExperiment(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings,
    private val getProfileUseCase: GetUserUseCase
) : Experiment() {

    private fun buildEvent(hasDayZero: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setDay0MainScreenConceptionTest(hasDayZero)
            .build()
    }

    /**
     * Fetches the profile on its own, so isProfileActive fetches it a second time.
     */
    private fun isProfileEligible(): Boolean {
        val profile = getProfileUseCase.execute(null) ?: return false
        return profile.isAdult
    }

    private fun isProfileActive(): Boolean {
        return getProfileUseCase.execute(null)?.isLimitedStage ?: false
    }

    /**
     * Example: versionCode 314 is excluded and 315 qualifies.
     */
    private fun isInstalledBefore314(): Boolean = installationService.versionCode <= 314

    override fun execute(param: Any?): ExperimentResult? {
        // experiment available only if the specific conditions are met
        val isEligible = !isInstalledBefore314() && isProfileEligible() && isProfileActive()
        // The && chain stops at the first false gate, so installs at or below 314 never fetch the
        // profile, and eligible ones fetch it twice.
        if (!isEligible) {
            return null
        }

        if (keyValueStorage.hasKey(KEY)) {
            return ExperimentResult.Half(
                name = NAME,
                testGroupBoolean = keyValueStorage.getBoolean(KEY, false)
            )
        }
        val hasDayZero = AppConfig.isRandomlyEnabled()
        // The flag is persisted before the events so that each later call reads this value through
        // hasKey.
        keyValueStorage.setBoolean(KEY, hasDayZero)
        trackEventUseCase.execute(
            buildEvent(hasDayZero)
        )
        trackEventUseCase.execute(
            app.experiments2.MainScreenExperiment(hasDayZero)
        )
        return ExperimentResult.Half(
            name = NAME,
            testGroupBoolean = hasDayZero
        )
    }

    companion object {
        private const val KEY = "experiment.have_day_0_main_screen_conception_and_good_day_for_stories_2026q2"
        private const val NAME = "Day 0 Main Screen Conception And Good Day For Stories"

    }

}
