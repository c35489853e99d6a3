/*
 * Turns billing items, promo codes and consent options into Benefit values, each with a category
 * and a subscription status. A billing item needs two lookups: its product id picks the category,
 * and its detailed status picks the SubscriptionStatus.
 */
package app.billing2

import app.billing2.BillingItemEntity.DetailedStatus
import app.dradario.Benefit
import app.dradario.BenefitCategory
import app.onboarding3.ConsentOption
import promo4.PromoCode

object BillingItemMapper {

    private fun toPaymentType(productId: String): BenefitCategory {
        // Gold SKUs become a PDF guide. One gold id names one guide and every other gold id names
        // the other. Non-gold ids map to app premium.
        return if (productId in SubscriptionSkus.goldSkus) {
            BenefitCategory.PdfGuide(
                if (productId == "clover.gold.d20") "SCREEENINGS" else "BEFORE_PREGNANCY"
            )
        } else {
            BenefitCategory.AppPremium
        }
    }

    /**
     * ACTIVE_SUBSCRIPTION has no branch of its own, so it reaches else and maps to ACTIVE.
     */
    private fun toSubscriptionStatus(status: DetailedStatus) = when (status) {
        DetailedStatus.ACTIVE_TRIAL -> SubscriptionStatus.ACTIVE_TRIAL
        DetailedStatus.CANCELLED_TRIAL -> SubscriptionStatus.CANCELLED_TRIAL
        DetailedStatus.INACTIVE_TRIAL -> SubscriptionStatus.INACTIVE_TRIAL
        DetailedStatus.CANCELLED_SUBSCRIPTION -> SubscriptionStatus.CANCELLED
        DetailedStatus.INACTIVE_SUBSCRIPTION -> SubscriptionStatus.INACTIVE
        DetailedStatus.NOT_SUBSCRIPTION -> SubscriptionStatus.NOT_SUBSCRIPTION
        else -> SubscriptionStatus.ACTIVE
    }

    /**
     * Promo benefits are named by the code and default to ACTIVE.
     */
    fun PromoCode.PremiumDiscount100.mapPromo(
        status: SubscriptionStatus = SubscriptionStatus.ACTIVE
    ) = Benefit(
        name = code,
        category = BenefitCategory.PromoPremium,
        status = status
    )

    fun ConsentOption.mapPurchase() = Benefit(
        name = name,
        category = BenefitCategory.B2BPremium,
        status = SubscriptionStatus.ACTIVE
    )

    fun BillingItemEntity.mapSubscription() = Benefit(
        name = productId,
        status = toSubscriptionStatus(detailedStatus),
        category = toPaymentType(productId)
    )
}
