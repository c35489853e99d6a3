/*
 * Returns true only during onboarding, only for the offer type in PAYWALL_OFFER_TYPE, and only
 * when the profile lacks isPremiumCheckEnabled.
 */
package app.paywall2

import app.profile.interactor.GetUserUseCase
import usecase.SafeUseCase

class ProfileOnboardingLifestyleUseCase(
    private val getProfileUseCase: GetUserUseCase
) : SafeUseCase<ProfileOnboardingLifestyleUseCase.Param, Boolean>() {

    override fun execute(param: Param): Boolean {
        val profile = getProfileUseCase.executeRaw(null)
        // A missing profile counts as not premium, and a null offerType fails the equality check,
        // which gives false.
        return !(profile?.isPremiumCheckEnabled ?: false)
                && PAYWALL_OFFER_TYPE == param.offerType
                && param.isOnBoarding
    }

    data class Param(
        val offerType: String?,
        val isOnBoarding: Boolean
    )

    companion object {
        private const val PAYWALL_OFFER_TYPE = "Switch Review Y/Yt+M Interruption"
    }

}
