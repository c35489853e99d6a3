/*
 * Turns applied promo codes into benefits and records redemptions with the current time. Only
 * FreePromoCode entries produce benefits, and any other kind is dropped by filterNotNull.
 */
package app.billing2

import onboarding7.Benefit
import org.threeten.bp.LocalDateTime
import promo.AppliedPromoCode
import promo.PromoCode
import promo.PromoCodeRepository
import subscription.EntitlementMapper
import subscription.PromoCodeStore
import subscription.SubscriptionStatus

class LocalPromoCodePurchaseStorage(
    private val promoCodeRepository: PromoCodeRepository
) : PromoCodeStore {
    override fun getAll(): List<Benefit> {
        return promoCodeRepository.getAppliedPromoCodes().map {
            val promoCode = it.promoCode
            if (promoCode is PromoCode.FreePromoCode) {
                // A code applied on the 1st at 10:00 with a 7-day trial stays ACTIVE through the
                // 8th at 10:00 and only turns INACTIVE once now is after that instant.
                val benefitStatus = if (it.appliedAt.plusDays(promoCode.trialDuration.toLong())
                        .isBefore(LocalDateTime.now())
                ) {
                    SubscriptionStatus.INACTIVE
                } else {
                    SubscriptionStatus.ACTIVE
                }
                with(EntitlementMapper) { promoCode.mapPromo(benefitStatus) }
            } else {
                null
            }
        }.filterNotNull()
    }

    override fun redeemPromoCode(promoCode: PromoCode) {
        // The redemption timestamp taken here is the start point the expiry check in getAll
        // measures from.
        promoCodeRepository.saveAppliedPromoCode(AppliedPromoCode(promoCode, LocalDateTime.now()))
    }
}
