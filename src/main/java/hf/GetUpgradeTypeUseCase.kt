package hf

import app.onboarding4.GetProfileUseCase
import ef.UpgradeType
import usecase.ParamUseCase

/**
 * The upgrade button's type for the stored profile: none for a premium user (the button stays
 * hidden), the text button otherwise.
 */
class GetUpgradeTypeUseCase(private val getProfileUseCase: GetProfileUseCase) : ParamUseCase<Any, UpgradeType?>() {

    override fun execute(param: Any): UpgradeType? {
        val profile = getProfileUseCase.execute(null, null) ?: return null
        return if (profile.isPremium) null else UpgradeType.TEXT
    }
}
