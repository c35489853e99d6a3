/*
 * True only for a non-premium user in onboarding whose offer type exactly equals the Switch Review
 * interruption string; a missing profile counts as non-premium.
 */
package paywall

import app.onboarding4.GetProfileUseCase
import usecase.ParamUseCase
import javax.inject.Inject

class SwitchReviewInterruptionCheck @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase
) : ParamUseCase<SwitchReviewInterruptionCheck.Param, Boolean>() {

    override fun execute(param: Param): Boolean {
        val isPremium = getProfileUseCase.execute(null)?.isPremium() ?: false
        return !isPremium
                && "Switch Review Y/Yt+M Interruption" == param.offerType
                && param.isOnBoarding
    }

    data class Param(
        val offerType: String?,
        val isOnBoarding: Boolean
    )

}
