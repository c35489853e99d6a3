/*
 * Reports onboarding completion as conversion events through an Rx Maybe chain that completes
 * quietly at any failed filter. The chain goes on only when no tracked flag is stored, the
 * installed version code is at least 74 and the fetched profile has no cancelled-at value. It then
 * sends the general events and stores the flag. Next it computes the user's age from the birth
 * year, and it sends the age-gated events only when that age reaches a remote-config minimum.
 */
package app.content2

import analytics.events.ConversionEvent
import app.common.CompletableUseCase
import app.common.KeyValueStore as KeyValueStorage
import app.display.SdkSettings as InstallationService
import app.onboarding.OnboardingCompletedEvent
import app.payments.config.PrefsReader
import app.profile.interactor.GetUserUseCase
import org.threeten.bp.LocalDate
import io.reactivex.Completable
import io.reactivex.Maybe

/// Onboarding Completed – after finishing the onboarding
class OnboardingCompletedTracker(
    private val remoteConfigService: PrefsReader,
    private val installationService: InstallationService,
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val keyValueStorage: KeyValueStorage,
) : CompletableUseCase<Any?>() {

    override fun execute(param: Any?): Completable {
        // The flag key is the prefix joined directly to the event name, so the hasKey check and
        // both writes use analytics.conversion.trackedonboarding_completed.
        return Maybe.just(KEY_CONVERSION_EVENT_TRACKED)
            .filter { !keyValueStorage.hasKey("$it$EVENT_NAME") }
            .filter { installationService.versionCode >= INSTALL_VERSION_VALUE }
            .map { getProfileUseCase.executeRaw(null) }
            .filter { !it.hasCancelledAt }
            .doOnSuccess {
                trackEventUseCase.execute(ConversionEvent("cl_${EVENT_NAME}_all"))
                trackEventUseCase.execute(OnboardingCompletedEvent())
                // Stored here so the flag is set even when the age filter below drops the chain.
                keyValueStorage.setBoolean("$KEY_CONVERSION_EVENT_TRACKED$EVENT_NAME", true)
            }
            .map { profile -> LocalDate.now().year - profile.birthYear }
            .filter {
                // Age is the current year minus the birth year, so before the birthday it is one
                // higher than the exact age; the minimum is read under the key
                // onboarding_completed.
                it >= remoteConfigService.readLong(KEY_REMOTE_USER_AGE_VALUE)
            }
            .doOnSuccess {
                trackEventUseCase.execute(ConversionEvent("cl_${EVENT_NAME}_above18"))
                trackEventUseCase.execute(ConversionEvent(EVENT_NAME))
            }
            .doOnSuccess {
                keyValueStorage.setBoolean("$KEY_CONVERSION_EVENT_TRACKED$EVENT_NAME", true)
            }
            .ignoreElement()
    }

    companion object {
        private const val KEY_CONVERSION_EVENT_TRACKED = "analytics.conversion.tracked"
        private const val EVENT_NAME = "onboarding_completed"
        private const val INSTALL_VERSION_VALUE = 74
        private const val KEY_REMOTE_USER_AGE_VALUE = EVENT_NAME

    }
}
