/*
 * Routes a shown sale type to its matching recorder, so later availability checks see that offer
 * as shown. Holiday, personal and trial-cancelled offers record a show time or count. The
 * anniversary case passes its term, and renew sales post a Shown session event.
 */
package app.offer

import app.sale.PremiumSaleType
import session3.UpdateSaleSessionUseCase
import usecase.SafeUseCase

/**
 * Marks the offer of the given sale type as shown.
 */
class ProcessOfferActionUseCase(
    private val setRenewSaleStatusUseCase: UpdateSaleSessionUseCase,
    private val markEvbeLiaShownUseCase: EvbeLiaShownTimeSaver,
    private val markPersonalOfferShownUseCase: MarkPersonalOfferShownUseCase,
    private val markAnniversaryPayWallShownUseCase: MarkAnniversaryPayWallShownUseCase,
    private val markTrialCancelledOfferShownUseCase: MarkTrialCancelledOfferShownUseCase
) : SafeUseCase<PremiumSaleType, Any?>() {

    override fun execute(param: PremiumSaleType): Any? {
        // Promo codes record nothing, each other branch delegates once, and the method always
        // returns null.
        when (param) {
            is PremiumSaleType.PromoCode -> {
            }
            is PremiumSaleType.Holiday -> {
                markEvbeLiaShownUseCase.executeRaw(null)
            }
            is PremiumSaleType.Personal -> {
                markPersonalOfferShownUseCase.executeRaw(null)
            }
            is PremiumSaleType.Anniversary -> {
                // The term saved here is what ShouldShowAnniversaryPayWall compares against on
                // later checks.
                markAnniversaryPayWallShownUseCase.executeRaw(param.anniversaryTerm)
            }
            is PremiumSaleType.Renew -> {
                val saleSessionEvent = UpdateSaleSessionUseCase.SaleSessionEvent.Shown
                setRenewSaleStatusUseCase.executeCatching(saleSessionEvent)
            }

            is PremiumSaleType.Trial -> {
                markTrialCancelledOfferShownUseCase.executeRaw(null)
            }
        }

        return null
    }
}
