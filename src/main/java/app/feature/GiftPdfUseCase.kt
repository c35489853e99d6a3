/*
 * Decides whether a gift PDF is offered after the trial, enrolling eligible users once at random.
 * The checks run in order: build version, device language, saved answer, then profile. As a
 * result, ineligible users are neither stored nor reported.
 */
package app.feature

import analytics.events.UserPropertiesEvent
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import app.torrerel.tests.GiftPdfDayAfterTrialTest
import kotlin.random.Random
import usecase.SafeUseCase
import java.util.Locale

class GiftPdfUseCase(
    private val keyValueStorage: KeyValueStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Any?, Boolean>() {

    companion object {

        private val key: String = "experiment.is_gift_pdf_available_2025q2"

        private val supportedLanguages = listOf("ru", "en", "es")
    }

    private fun isInstallationOutdated(): Boolean {
        return installationService.versionCode < 268
    }

    override fun execute(param: Any?): Boolean {
        // Lowercasing with the root locale keeps the match independent of the device's case rules.
        val langCode = Locale.getDefault().language.lowercase(Locale.ROOT)

        val isInstallationOutdated = isInstallationOutdated()
        if (isInstallationOutdated)
            return false

        // This is checked before the saved answer, so a user whose language changes later gets
        // false even if they were enrolled as true.
        if (!supportedLanguages.contains(langCode))
            return false

        if (keyValueStorage.hasKey(key))
            return keyValueStorage.getBoolean(key, false)

        // A missing profile, or one without a trial, returns false without saving, so the draw can
        // still happen on a later call.
        val profile = getProfileUseCase.execute(null) ?: return false
        if (!profile.hasTrialSubscription)
            return false

        val isAvailable = Random.nextBoolean()

        keyValueStorage.setBoolean(key, isAvailable)

        trackEventUseCase.execute(
            UserPropertiesEvent.builder()
                .setGiftPdfDayAfterTrialTest(isAvailable)
                .build()
        )
        trackEventUseCase.execute(
            GiftPdfDayAfterTrialTest(isAvailable)
        )

        return isAvailable
    }
}
