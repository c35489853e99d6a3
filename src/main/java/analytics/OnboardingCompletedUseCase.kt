/*
 * Tracks onboarding-completion conversions once, after checking a stored flag, the session's
 * version against 2.35 and that the profile is not deleted. Every passing profile gets the "all"
 * conversion and an onboarding event. Only users whose age reaches a remotely configured threshold
 * also get the above-18 and plain completion conversions. Both paths store the same flag, so later
 * runs send nothing.
 */
package analytics

import app.analytics.event.ConversionEvent
import app.payments.config.PrefsReader as RemoteConfigService
import app.onboarding5.OnboardingCompletedEvent
import app.onboarding4.GetProfileUseCase
import app.session3.SdkSession
import app.version.AppVersion
import io.reactivex.Completable
import io.reactivex.Maybe
import org.threeten.bp.LocalDate
import onboarding7.Profile
import storage.CompletableUseCase
import storage.Storage

class OnboardingCompletedUseCase(
    private val remoteConfigService: RemoteConfigService,
    private val installationService: SdkSession,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val keyValueStorage: Storage,
) : CompletableUseCase<Any?>() {

    companion object {
        private const val IS_ONBOARDING_TRACKED = "analytics.conversion.tracked"
        private const val ONBOARDING_COMPLETED_EVENT = "onboarding_completed"
        private const val EVENT_ONBOARDING_COMPLETED_ALL = "cl_onboarding_completed_all"
        private const val EVENT_ONBOARDING_COMPLETED_ABOVE_18 = "cl_onboarding_completed_above18"
        private val MIN_ONBOARDING_VERSION = AppVersion.create(2, 35)
    }

    override fun doExecute(param: Any?): Completable {
        // The key only carries the flag name. Each filter ends the chain quietly, sending nothing
        // more.
        return Maybe.just(IS_ONBOARDING_TRACKED)
            .filter { isNotTrackedYet(it) }
            .filter { isVersionSupported(it) }
            .map { fetchProfile(it) }
            .filter { isProfileActive(it) }
            .doOnSuccess { trackAllOnboarding(it) }
            .map { calculateAge(it) }
            .filter { isOnboardingAgeReached(it) }
            .doOnSuccess { trackOnboardingCompleted(it) }
            .doOnSuccess { markOnboardingTracked(it) }
            .ignoreElement()
    }

    private fun isNotTrackedYet(key: String): Boolean =
        !keyValueStorage.contains(key + ONBOARDING_COMPLETED_EVENT)

    private fun isVersionSupported(ignore: String): Boolean =
        installationService.price >= MIN_ONBOARDING_VERSION

    /**
     * A null profile makes the non-null assertion throw, which errors the returned Completable.
     */
    private fun fetchProfile(ignore: String): Profile = getProfileUseCase.execute(null)!!

    private fun isProfileActive(profile: Profile): Boolean = !profile.isDeleted

    private fun trackAllOnboarding(profile: Profile) {
        trackEventUseCase.track(ConversionEvent(EVENT_ONBOARDING_COMPLETED_ALL))
        trackEventUseCase.track(OnboardingCompletedEvent())
        // Because the flag is written here, a user below the age threshold is still marked as
        // tracked and never gets the above-18 events on a later run.
        keyValueStorage.putBoolean2(IS_ONBOARDING_TRACKED + ONBOARDING_COMPLETED_EVENT, true)
    }

    private fun calculateAge(profile: Profile): Int {
        // Only the year difference counts, so birthdays are ignored. Someone born 17 years before
        // the current year gets 17 all year long.
        return LocalDate.now().year - profile.yearOfBirth
    }

    private fun isOnboardingAgeReached(age: Int): Boolean {
        // The threshold is read from remote config under "onboarding_completed". With 18
        // configured, an age of 17 fails, and the chain completes after the "all" events.
        return age >= remoteConfigService.readLong(ONBOARDING_COMPLETED_EVENT)
    }

    private fun trackOnboardingCompleted(age: Int) {
        trackEventUseCase.track(ConversionEvent(EVENT_ONBOARDING_COMPLETED_ABOVE_18))
        trackEventUseCase.track(ConversionEvent(ONBOARDING_COMPLETED_EVENT))
    }

    private fun markOnboardingTracked(age: Int) {
        keyValueStorage.putBoolean2(IS_ONBOARDING_TRACKED + ONBOARDING_COMPLETED_EVENT, true)
    }
}
