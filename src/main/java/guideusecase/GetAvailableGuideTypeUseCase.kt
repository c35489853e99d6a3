package guideusecase

import app.guide.GuideType
import onboarding7.ProfileRepository
import usecase.ParamUseCase

/**
 * The guide that can still be offered: the first GuideType, in declaration order, that the stored
 * profile has not purchased; null when every guide is owned. Without a profile every guide is
 * available. The parameter is unused.
 */
class GetAvailableGuideTypeUseCase(private val profileRepository: ProfileRepository) : ParamUseCase<Any?, GuideType?>() {

    public override fun execute(param: Any?): GuideType? {
        val purchasedGuides = profileRepository.get()?.purchasedGuides.orEmpty()
        return GuideType.values().firstOrNull { it !in purchasedGuides }
    }
}
