/*
 * Event for a completed purchase; screenType may be null here, in which case no type parameter is
 * written.
 */
package analytics.purchase

import app.dradario.PricingGroup

class PurchaseMadeEvent(
    screenType: String?,
    productId: String,
    offerType: String?,
    testValue: String?,
    priceGroup: PricingGroup,
    dialogId: String?,
    promoCode: String?
) : PurchaseEvent(
    eventName = "Purchase",
    screenType = screenType,
    productId = productId,
    offerType = offerType,
    testValue = testValue,
    priceGroup = priceGroup,
    dialogId = dialogId,
    promoCode = promoCode
)
