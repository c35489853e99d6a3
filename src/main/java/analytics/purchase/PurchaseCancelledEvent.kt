/*
 * Event for a cancelled purchase: the shared purchase parameters plus a reason.
 */
package analytics.purchase

import app.dradario.PricingGroup

class PurchaseCancelledEvent(
    screenType: String,
    productId: String,
    offerType: String?,
    testValue: String?,
    priceGroup: PricingGroup,
    dialogId: String?,
    promoCode: String?
) : PurchaseEvent(
    eventName = "Purchase Cancelled",
    screenType = screenType,
    productId = productId,
    offerType = offerType,
    testValue = testValue,
    priceGroup = priceGroup,
    dialogId = dialogId,
    promoCode = promoCode
) {

    init {
        // The reason is a constant, so every cancellation reports the same text whatever the
        // cause.
        putString("reason", "Purchase dialog dismissed")
    }

}
