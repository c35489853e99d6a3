/*
 * Banner condition that first requires a personal offer from the lookup use case. When one exists,
 * it returns the availability use case's answer.
 */
package app.banner.condition

import banner.interactor.CanShowBannerUseCase
import app.offer.PersonalOfferAvailable as CanShowPersonalOfferUseCase
import app.offer.GetPersonalOfferUseCase as OfferEligibilityUseCase

internal class PersonalOfferCondition(
    private val getPersonalOfferUseCase: OfferEligibilityUseCase,
    private val canShowPersonalOfferUseCase: CanShowPersonalOfferUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // A missing offer returns false immediately, so the availability use case is skipped.
        if (getPersonalOfferUseCase.executeUnchecked(null) == null) {
            return false
        }

        return canShowPersonalOfferUseCase.executeNonNull(null, false)
    }
}
