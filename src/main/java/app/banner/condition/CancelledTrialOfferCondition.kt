/*
 * Banner condition for the cancelled-trial offer that checks two use cases in sequence. The offer
 * lookup runs first, and the availability use case is consulted only when it returns an offer.
 */
package app.banner.condition

import banner.interactor.CanShowBannerUseCase
import app.offer.TrialCancelledOfferAvailable as CanShowCancelledTrialOfferUseCase
import app.offer.GetTrialCancelledOfferUseCase as TrialCancelledOfferUseCase

internal class CancelledTrialOfferCondition(
    private val getTrialCancelledOfferUseCase: TrialCancelledOfferUseCase,
    private val canShowCancelledTrialOfferUseCase: CanShowCancelledTrialOfferUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // With no offer, the answer is false and the availability use case is never called.
        if (getTrialCancelledOfferUseCase.executeUnchecked(null) == null) {
            return false
        }

        return canShowCancelledTrialOfferUseCase.executeNonNull(null, false)
    }
}
