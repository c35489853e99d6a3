package app.onboarding4

import onboarding7.Profile
import onboarding7.ProfileRepository
import usecase.ParamUseCase
import javax.inject.Inject

/**
 * Reads the stored profile; null while none has been saved. The parameter is unused.
 */
class GetProfileUseCase @Inject constructor(private val profileRepository: ProfileRepository) : ParamUseCase<Any?, Profile?>() {

    public override fun execute(param: Any?): Profile? = profileRepository.get()
}
