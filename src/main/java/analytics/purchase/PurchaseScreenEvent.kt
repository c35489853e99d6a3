/*
 * Event for showing a purchase screen; it passes no product id, so no Product or Price is
 * recorded, only the screen and the optional test, dialog and promo values.
 */
package analytics.purchase

import app.dradario.PricingGroup

class PurchaseScreenEvent(
    screenType: String,
    offerType: String?,
    testValue: String?,
    priceGroup: PricingGroup,
    dialogId: String? = null,
    promoCode: String? = null
) : PurchaseEvent(
    eventName = "Purchase Screen",
    screenType = screenType,
    productId = null,
    offerType = offerType,
    testValue = testValue,
    priceGroup = priceGroup,
    dialogId = dialogId,
    promoCode = promoCode
) {

    /**
     * Offer-type variant without dialog id, test value or promo code.
     */
    constructor(
        screenType: String,
        offerType: String?,
        priceGroup: PricingGroup
    ) : this(
        screenType = screenType,
        offerType = offerType,
        testValue = null,
        priceGroup = priceGroup,
        dialogId = null,
        promoCode = null
    )

    /**
     * Dialog variant: offer type, test value and promo code are all null, so those keys are
     * omitted.
     */
    constructor(
        screenType: String,
        priceGroup: PricingGroup,
        dialogId: String?
    ) : this(
        screenType = screenType,
        offerType = null,
        testValue = null,
        priceGroup = priceGroup,
        dialogId = dialogId,
        promoCode = null
    )


}
