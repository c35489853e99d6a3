/*
 * Splits installations newer than build 311 at random into those that see the new PCOS visuals and
 * those that do not. The draw happens once, is persisted under a fixed key, and is reported both
 * as a user property and as an experiment event. Older builds always get false.
 */
package app.feature

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.torrerel.tests.NewVisualOfPcosTest
import kotlin.random.Random
import usecase.SafeUseCase

class PcosVisualUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {
    companion object {
        private val key: String =
            "experiment.is_new_visual_of_pcos_available_2026q1"
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setNewVisualOfPcosTest(isAvailable)
            .build()
    }

    private fun isInstallationOutdated(): Boolean {
        return installationService.versionCode <= 311
    }

    override fun execute(param: Unit): Boolean {
        val isInstallationOutdated = isInstallationOutdated()
        return if (isInstallationOutdated)
            false
        else {
            // Any saved answer, including false, is returned as is, which keeps each user in the
            // same group.
            if (keyValueStorage.hasKey(key))
                keyValueStorage.getBoolean(key, false)
            else {
                val isAvailable = Random.nextBoolean()

                // The value is saved before the events are sent, so the group stays fixed even if
                // tracking throws.
                keyValueStorage.setBoolean(key, isAvailable)

                trackEventUseCase.execute(buildEvent(isAvailable))
                trackEventUseCase.execute(
                    NewVisualOfPcosTest(isAvailable)
                )

                isAvailable
            }
        }
    }
}
