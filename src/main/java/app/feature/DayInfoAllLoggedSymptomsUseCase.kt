/*
 * Assigns this installation once, at random, to the day-info symptoms experiment and returns the
 * assignment. The first decision is saved under a fixed key and reported as a user property and as
 * an experiment event. Later calls just read the key.
 */
package app.feature

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.torrerel.tests.DayInfoSymptomsTest
import kotlin.random.Random
import usecase.SafeUseCase

class DayInfoAllLoggedSymptomsUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Void?, Boolean>() {
    companion object {
        private val key: String =
            "experiment.is_day_info_all_logged_symptoms_available_2025q4"
    }

    private fun isInstallationOutdated(): Boolean {
        // Builds with a version code of 294 or lower are never enrolled and get false.
        return installationService.versionCode < 295
    }

    override fun execute(param: Void?): Boolean {
        val isInstallationOutdated = isInstallationOutdated()
        return if (isInstallationOutdated)
            false
        else {
            // A saved value, true or false, wins, so the events go out only on the first draw.
            if (keyValueStorage.hasKey(key))
                keyValueStorage.getBoolean(key, false)
            else {
                val isAvailable = Random.nextBoolean()

                keyValueStorage.setBoolean(key, isAvailable)

                trackEventUseCase.execute(
                    UserPropertiesEvent.builder()
                        .setDayInfoSymptomsTest(isAvailable)
                        .build()
                )
                trackEventUseCase.execute(
                    DayInfoSymptomsTest(isAvailable)
                )

                isAvailable
            }
        }
    }
}
