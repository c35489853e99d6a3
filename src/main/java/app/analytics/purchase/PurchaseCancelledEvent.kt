/*
 * Purchase Cancelled event for a store product, tagged with a fixed reason text.
 */
package app.analytics.purchase

import onboarding7.PriceGroup

class PurchaseCancelledEvent(
    screenType: String,
    productId: String,
    priceGroup: PriceGroup,
    offerType: String?,
    testValue: String?,
    dialogId: String?,
    promoCode: String?,
    fullProductId: String,
    planId: String?,
    offerId: String?
) : PurchaseProductEvent(
    PURCHASE_CANCELLED,
    screenType,
    productId,
    planId,
    offerId,
    fullProductId,
    priceGroup,
    offerType,
    testValue,
    dialogId,
    promoCode
) {
    init {
        // The reason is constant; callers pass nothing that describes why the dialog closed.
        putString(REASON, "Purchase dialog dismissed")
    }

    /**
     * Matches only an object of exactly this class whose params are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && PurchaseCancelledEvent::class.java == other.javaClass) {
            return params == (other as PurchaseCancelledEvent).params
        }
        return false
    }

    /**
     * Every instance shares one hash, so events with equal params always hash alike.
     */
    override fun hashCode() = PurchaseCancelledEvent::class.java.hashCode()

    companion object {
        private const val PURCHASE_CANCELLED = "Purchase Cancelled"
        private const val REASON = "reason"
    }
}
