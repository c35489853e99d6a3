/*
 * Purchase Restored event carrying only the shared purchase fields, with nulls left out by
 * PurchaseBaseEvent.
 */
package app.analytics.purchase

import onboarding7.PriceGroup

class PurchaseRestoredEvent(
    screenType: String?,
    productId: String?,
    priceGroup: PriceGroup,
    offerType: String?,
    testValue: String?,
    dialogId: String?,
    promoCode: String?,
) : PurchaseBaseEvent(
    PURCHASE_RESTORED,
    screenType,
    productId,
    priceGroup,
    offerType,
    testValue,
    dialogId,
    promoCode
) {
    /**
     * Equal only to an exact PurchaseRestoredEvent whose params are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && PurchaseRestoredEvent::class.java == other.javaClass) {
            return params == (other as PurchaseRestoredEvent).params
        }
        return false
    }

    /**
     * One hash for the whole class keeps the hashes of equal events equal.
     */
    override fun hashCode() = PurchaseRestoredEvent::class.java.hashCode()

    companion object {
        private const val PURCHASE_RESTORED = "Purchase Restored"
    }
}
