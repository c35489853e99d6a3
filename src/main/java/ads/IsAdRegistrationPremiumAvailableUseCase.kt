package ads

import offer.PregnancySymptom
import usecase.UseCase

/**
 * Whether the ad registration for the chosen symptoms gives premium (a free trial). No file holds
 * this check, so premium is never granted: it answers false.
 */
class IsAdRegistrationPremiumAvailableUseCase : UseCase<List<PregnancySymptom>, Boolean>() {

    override fun run(param: List<PregnancySymptom>): Boolean = false
}
