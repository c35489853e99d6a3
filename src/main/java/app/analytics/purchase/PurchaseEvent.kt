/*
 * Purchase event whose screen, product and test fields may all be null, in which case
 * PurchaseBaseEvent leaves their keys out.
 */
package app.analytics.purchase

import onboarding7.PriceGroup

class PurchaseEvent(
    screenType: String?,
    productId: String?,
    priceGroup: PriceGroup,
    offerType: String?,
    testValue: String?,
    dialogId: String?,
    promoCode: String?
) : PurchaseBaseEvent(
    PURCHASE,
    screenType,
    productId,
    priceGroup,
    offerType,
    testValue,
    dialogId,
    promoCode
) {
    /**
     * Equal only to an exact PurchaseEvent with equal params.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && PurchaseEvent::class.java == other.javaClass) {
            return params == (other as PurchaseEvent).params
        }
        return false
    }

    /**
     * A class-wide constant hash stays consistent with params-based equality.
     */
    override fun hashCode() = PurchaseEvent::class.java.hashCode()

    companion object {
        private const val PURCHASE = "Purchase"
    }
}
