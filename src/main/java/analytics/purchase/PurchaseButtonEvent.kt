/*
 * Event for a purchase button press; productId is required, so Product and Price are always
 * written, and null optional values are omitted.
 */
package analytics.purchase

import app.dradario.PricingGroup

class PurchaseButtonEvent(
    screenType: String,
    productId: String,
    offerType: String?,
    testValue: String?,
    priceGroup: PricingGroup,
    dialogId: String?,
    promoCode: String?
) : PurchaseEvent(
    eventName = "Purchase Button",
    screenType = screenType,
    productId = productId,
    offerType = offerType,
    testValue = testValue,
    priceGroup = priceGroup,
    dialogId = dialogId,
    promoCode = promoCode
)
