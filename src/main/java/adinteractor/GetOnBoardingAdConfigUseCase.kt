package adinteractor

import adconfig.PregnancyPlan
import usecase.SuspendUseCase

/**
 * Loads the plan offer of the pregnancy-planning onboarding. No file holds which plans the offer
 * has or where they come from, so the offer loads as the default: not available, no entries.
 */
class GetOnBoardingAdConfigUseCase : SuspendUseCase<Unit, PregnancyPlan>() {

    override suspend fun buildUseCase(param: Unit): PregnancyPlan = PregnancyPlan.default()
}
