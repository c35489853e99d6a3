/*
 * Picks the partner usage goal from the profile: GET_PREGNANT when the profile reports pregnancy,
 * and TRACK_CYCLE otherwise, including when no profile is returned.
 */
package domain.partner.interactor

import app.onboarding4.GetProfileUseCase
import app.partner2.UsageGoal
import usecase.ParamUseCase

class PartnerUsageGoalUseCase(
    private val getProfileUseCase: GetProfileUseCase
) : ParamUseCase<Unit, UsageGoal>() {

    override fun execute(param: Unit): UsageGoal {
        val profile = getProfileUseCase.execute(null)

        return if (profile?.isPregnant() == true) {
            UsageGoal.GET_PREGNANT
        } else {
            UsageGoal.TRACK_CYCLE
        }
    }
}
