package adinteractor

import adconfig.PlanOption
import usecase.ParamUseCase

/**
 * Whether the ad registration for the given plan options gives premium. No file holds this check,
 * so premium is never granted: it answers false.
 */
class IsAdRegistrationPremiumAvailableUseCase : ParamUseCase<List<PlanOption>, Boolean>() {

    override fun execute(param: List<PlanOption>): Boolean = false
}
