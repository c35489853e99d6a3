/*
 * Converts three sources of premium rights into Benefit values: partner consent options
 * (ConsentOption under the import alias PartnerApiService), store entitlements and free promo
 * codes. The mappers are member extensions of this object, so they resolve only where
 * EntitlementMapper is in scope. Entitlements are the only source whose category and status are
 * derived; the other two use fixed categories.
 */
package subscription

import onboarding7.Benefit
import onboarding7.PremiumCategory
import app.billing2.SubscriptionSkus
import app.onboarding3.ConsentOption as PartnerApiService
import promo.PromoCode

object EntitlementMapper {
    /**
     * Partner services always become ACTIVE B2BPremium benefits keyed by name.
     */
    fun PartnerApiService.mapStoreProduct(): Benefit =
        Benefit(
            name = name,
            category = PremiumCategory.B2BPremium,
            status = SubscriptionStatus.ACTIVE
        )

    /**
     * The name is the raw productId, the category comes from productCategory and the status comes
     * from toSubscriptionStatus.
     */
    fun Entitlement.mapEntitlement(): Benefit =
        Benefit(
            name = productId,
            category = productCategory(productId),
            status = toSubscriptionStatus(detailedStatus)
        )

    /**
     * The name is the promo code text, and the status defaults to ACTIVE unless the caller passes
     * another.
     */
    fun PromoCode.FreePromoCode.mapPromo(status: SubscriptionStatus = SubscriptionStatus.ACTIVE): Benefit =
        Benefit(
            name = code,
            category = PremiumCategory.PromoPremium,
            status = status
        )

    /**
     * Only ids in SubscriptionSkus.goldSkus get a PdfGuide category: the one exact id gets
     * SCREEENINGS, other premium ids BEFORE_PREGNANCY, and all remaining ids AppPremium.
     */
    private fun productCategory(productId: String): PremiumCategory {
        // The membership test runs first, so an id outside goldSkus gets AppPremium even when it
        // equals the special id below.
        return if (productId in SubscriptionSkus.goldSkus) {
            PremiumCategory.PdfGuide(
                if (productId == "clover.gold.d20") "SCREEENINGS"
                else "BEFORE_PREGNANCY"
            )
        } else PremiumCategory.AppPremium
    }

    private fun toSubscriptionStatus(status: Entitlement.DetailedStatus): SubscriptionStatus {
        // Any constant not listed, such as ACTIVE_SUBSCRIPTION or REFUNDED, falls to the else
        // branch and becomes ACTIVE, and a newly added constant would too, with no compiler
        // warning.
        return when (status) {
            Entitlement.DetailedStatus.ACTIVE_TRIAL -> SubscriptionStatus.ACTIVE_TRIAL
            Entitlement.DetailedStatus.CANCELLED_TRIAL -> SubscriptionStatus.CANCELLED_TRIAL
            Entitlement.DetailedStatus.INACTIVE_TRIAL -> SubscriptionStatus.INACTIVE_TRIAL
            // Subscription states lose their suffix, so CANCELLED_SUBSCRIPTION becomes CANCELLED.
            Entitlement.DetailedStatus.CANCELLED_SUBSCRIPTION -> SubscriptionStatus.CANCELLED
            Entitlement.DetailedStatus.NOT_SUBSCRIPTION -> SubscriptionStatus.NOT_SUBSCRIPTION
            Entitlement.DetailedStatus.INACTIVE_SUBSCRIPTION -> SubscriptionStatus.INACTIVE
            else -> SubscriptionStatus.ACTIVE
        }
    }
}
