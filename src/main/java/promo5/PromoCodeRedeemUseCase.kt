/*
 * Redeems a typed promo code by finding it, validating it, logging a PromoCodeEnteredEvent with
 * the raw input and resulting status, and then mapping the outcome to a PromoCodeResult. Only a
 * successfully validated PremiumDiscount100 triggers GrantPremiumUseCase and yields
 * PREMIUM_GRANTED. Any other validated code yields OFFER_DISCOUNT, and everything else yields
 * FAILED. The event is sent before any grant, so it is logged even when nothing is granted.
 */
package promo5

import app.analytics.promo.PromoCodeEnteredEvent
import app.content2.TrackEventUseCase
import promo4.PromoCode.PremiumDiscount100
import promo4.PromoCodeResult
import promo4.PromoCodeStatus
import promo4.PromoCodeValidator
import usecase.SafeUseCase

class PromoCodeRedeemUseCase(
    private val promoCodeService: PromoCodeValidator,
    private val trackEventUseCase: TrackEventUseCase,
    private val grantPromoCodePremiumUseCase: GrantPremiumUseCase
) : SafeUseCase<String, PromoCodeResult>() {

    override fun execute(param: String): PromoCodeResult {
        val promoCode = promoCodeService.findPromoCode(param)
        // An unknown code skips validate and counts as INVALID, so the event carries null discount
        // and duration with that status.
        val status = promoCode?.let { promoCodeService.validate(it) } ?: PromoCodeStatus.INVALID
        trackEventUseCase.executeOrDefault(
            PromoCodeEnteredEvent(
                param,
                promoCode?.discount,
                promoCode?.duration,
                status
            ),
            null
        )

        return when {
            promoCode != null && status == PromoCodeStatus.SUCCEED -> {
                when (promoCode) {
                    is PremiumDiscount100 -> {
                        // The result of executeCatching is not inspected, so PREMIUM_GRANTED is
                        // returned once the call comes back.
                        grantPromoCodePremiumUseCase.executeCatching(promoCode)
                        PromoCodeResult.PREMIUM_GRANTED
                    }

                    else -> PromoCodeResult.OFFER_DISCOUNT
                }
            }
            else -> PromoCodeResult.FAILED
        }
    }
}
