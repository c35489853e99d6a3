/*
 * Randomly decides, once per installation, whether the new main screen without a button is shown,
 * for builds newer than 314. The result is saved under a fixed key, so every later call returns it
 * unchanged. The first decision is reported both as a user property and as an experiment event.
 */
package app.feature

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.torrerel.tests.ButtonNewMainScreenTest
import kotlin.random.Random
import usecase.SafeUseCase

class FeatureUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Boolean>() {
    companion object {
        private val key: String = "experiment.is_button_new_main_screen_without_button_available_2026q2"
    }

    private fun buildEvent(isAvailable: Boolean): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .setButtonNewMainScreenWithoutButtonTest(isAvailable)
            .build()
    }

    private fun isInstallationOutdated(): Boolean {
        // Version 314 itself counts as outdated, so 315 is the first build that can be enrolled.
        return installationService.versionCode <= 314
    }

    override fun execute(param: Unit): Boolean {
        val isInstallationOutdated = isInstallationOutdated()
        return if (isInstallationOutdated)
            false
        else {
            if (keyValueStorage.hasKey(key))
                keyValueStorage.getBoolean(key, false)
            else {
                // Drawn only when nothing is saved, so the events fire once.
                val isAvailable = Random.nextBoolean()

                keyValueStorage.setBoolean(key, isAvailable)

                trackEventUseCase.execute(buildEvent(isAvailable))
                trackEventUseCase.execute(
                    ButtonNewMainScreenTest(isAvailable)
                )

                isAvailable
            }
        }
    }
}
