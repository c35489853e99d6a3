/*
 * Stores redeemed promo codes with the time they were applied and reads them back as benefits.
 * getAll works out each benefit's status from that time, so the status can change between calls.
 */
package benefits

import app.billing2.PromoCodeProvider
import app.billing2.SubscriptionStatus
import app.dradario.Benefit
import app.dradario.BenefitCategory
import org.threeten.bp.LocalDateTime
import promo4.AppliedPromoCode
import promo4.PromoCode
import promo4.PromoCodeRepository

/**
 * Redeemed promo codes as benefits. Only a code that gives premium for free becomes one.
 */
class PromoCodePurchaseStorageImpl(
    private val promoCodeRepository: PromoCodeRepository
) : PromoCodeProvider {

    override fun redeem(promoCode: PromoCode) {
        promoCodeRepository.saveAppliedPromoCode(AppliedPromoCode(promoCode, LocalDateTime.now()))
    }

    override fun getAll(): List<Benefit> {
        return promoCodeRepository.getAppliedPromoCodes().mapNotNull {
            val promoCode = it.promoCode
            if (promoCode is PromoCode.PremiumDiscount100) {
                // Active until appliedAt plus duration days.
                val status = if (it.appliedAt.plusDays(promoCode.duration.toLong()).isBefore(LocalDateTime.now())) {
                    // A code applied 10 days ago with a duration of 7 ended 3 days ago, so it is
                    // inactive. At exactly the end time isBefore is false, so the code stays
                    // active.
                    SubscriptionStatus.INACTIVE
                } else {
                    SubscriptionStatus.ACTIVE
                }
                Benefit(promoCode.code, BenefitCategory.PromoPremium, status)
            } else {
                null
            }
        }
    }
}
