/*
 * Assigns installations from build 315 on, once and at random, to the experiment stored under a
 * fixed key. The first outcome is persisted and reported through a user property and an experiment
 * event. After that, the saved value is simply returned.
 */
package app.feature

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.torrerel.tests.TorviRioTest
import kotlin.random.Random
import usecase.SafeUseCase

class TorviRioUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {
    companion object {
        private val key: String =
            "experiment.is_pregnancy_plan_available_2026q2"
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setTorviRioTest(isAvailable)
            .build()
    }

    private fun isInstallationOutdated(): Boolean {
        return installationService.versionCode <= 314
    }

    override fun execute(param: Unit): Boolean {
        // Both the draw and the event object are built on each call, but they are used only when
        // no answer is saved yet.
        val isAvailable = Random.nextBoolean()
        val exp = TorviRioTest(isAvailable)
        // Outdated builds return false before the store is read.
        return if (isInstallationOutdated())
            false
        else {
            if (keyValueStorage.hasKey(key))
                keyValueStorage.getBoolean(key, false)
            else {
                keyValueStorage.setBoolean(key, isAvailable)

                trackEventUseCase.execute(buildEvent(isAvailable))
                trackEventUseCase.execute(exp)

                isAvailable
            }
        }
    }
}
