package app.onboarding4

import analytics.TrackEventUseCase
import app.analytics.event.IdentificationEvent
import app.analytics.event.UserPropertiesEvent
import app.session3.SdkSession
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import onboarding7.ProfileRepository
import usecase.ParamUseCase

/**
 * Identifies the current user to analytics, sends bundle id and theme as user properties, then
 * starts the session and records the start version while the profile is not complete.
 */
class InitUserUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val profileRepository: ProfileRepository,
    private val installationService: SdkSession,
) : ParamUseCase<String?, Unit>() {

    public override fun execute(param: String?) {
        val bundleId = param ?: throw ValidationException("Cannot init user: bundleId is null")
        val profile = profileRepository.getProfile()

        trackEventUseCase.track(IdentificationEvent(profile.uuid.toString()))

        val event = UserPropertiesEvent.builder()
            .withBundleId(bundleId)
            .withTheme(profile.themeType)
            .build()
        trackEventUseCase.track(event)

        if (!profile.isComplete) {
            installationService.start()
            installationService.stop()
        }
    }
}
