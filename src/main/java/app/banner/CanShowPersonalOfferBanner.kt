/*
 * Allows the personal offer banner only when a personal offer exists and PersonalOfferAvailable
 * also agrees.
 */
package app.banner

import app.offer.GetPersonalOfferUseCase
import app.offer.PersonalOfferAvailable
import banner.interactor.CanShowBannerUseCase

class CanShowPersonalOfferBanner(
    private val getPersonalOfferUseCase: GetPersonalOfferUseCase,
    private val canShowPersonalOfferUseCase: PersonalOfferAvailable,
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        val personalOffer = getPersonalOfferUseCase.executeRaw(null)
        // Without an offer the answer is false and the availability check is skipped entirely.
        return if (personalOffer == null) false
        else canShowPersonalOfferUseCase.executeNonNull(null, false)
    }
}
