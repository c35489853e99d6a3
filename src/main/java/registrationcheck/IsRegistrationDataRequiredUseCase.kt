package registrationcheck

import app.payments.config.PrefsReader
import storage.SyncUseCase

/**
 * Whether the co-registration profile data must be given: the remote setting that
 * app.onboarding4.GetOnBoardingAdConfigUseCase reads as the ad config's dataCollectorRequired.
 */
class IsRegistrationDataRequiredUseCase(
    private val remoteConfigService: PrefsReader,
) : SyncUseCase<Any?, Boolean>() {

    override fun doExecute(param: Any?): Boolean {
        return remoteConfigService.get("cl_onb_pgbonus_datacoll_hard")
    }
}
