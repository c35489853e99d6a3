package onboardingusecase

import app.common.SafeUseCase
import app.onboarding4.GetProfileUseCase
import onboardingconfig.OnBoardingConfig
import javax.inject.Inject

/**
 * The older onboarding's config: the PIN step is offered, and onboarding counts as completed once
 * the stored profile is complete. The parameter is unused.
 */
class GetOnBoardingConfigUseCase @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase
) : SafeUseCase<Any?, OnBoardingConfig>() {

    override fun execute(parameter: Any?): OnBoardingConfig =
        OnBoardingConfig(true, getProfileUseCase.execute(null, null)?.isComplete() == true)
}
