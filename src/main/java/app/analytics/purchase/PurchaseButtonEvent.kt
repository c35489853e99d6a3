/*
 * Purchase Button event for a specific store product, combining the base fields with the plan,
 * offer and full ids added by PurchaseProductEvent.
 */
package app.analytics.purchase

import onboarding7.PriceGroup

class PurchaseButtonEvent(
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
    PURCHASE_BUTTON,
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
    /**
     * Equal only to another instance of exactly this class with equal params; subclasses never
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && PurchaseButtonEvent::class.java == other.javaClass) {
            return params == (other as PurchaseButtonEvent).params
        }
        return false
    }

    /**
     * One hash per class keeps hashCode consistent with equals, whatever the params hold.
     */
    override fun hashCode() = PurchaseButtonEvent::class.java.hashCode()

    companion object {
        private const val PURCHASE_BUTTON = "Purchase Button"
    }
}
