/*
 * Allows the cancelled-trial offer banner only when a trial-cancelled offer exists and
 * TrialCancelledOfferAvailable also agrees.
 */
package app.banner

import app.offer.GetTrialCancelledOfferUseCase
import app.offer.TrialCancelledOfferAvailable
import banner.interactor.CanShowBannerUseCase

class CanShowCancelledTrialOfferBanner(
    private val getTrialCancelledOfferUseCase: GetTrialCancelledOfferUseCase,
    private val canShowCancelledTrialOfferUseCase: TrialCancelledOfferAvailable,
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        val cancelledOffer = getTrialCancelledOfferUseCase.executeRaw(null)
        // A null offer returns false without running the availability check, whose own default is
        // false.
        return if (cancelledOffer == null) false
        else canShowCancelledTrialOfferUseCase.executeNonNull(null, false)
    }
}
