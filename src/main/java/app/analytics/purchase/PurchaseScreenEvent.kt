/*
 * Purchase Screen event that passes a null product id, so only the screen, test, price and dialog
 * data are recorded.
 */
package app.analytics.purchase

import onboarding7.PriceGroup

class PurchaseScreenEvent(
    screenType: String,
    offerType: String?,
    testValue: String?,
    priceGroup: PriceGroup,
    dialogId: String? = null,
    promoCode: String? = null
) : PurchaseBaseEvent(
    PURCHASE_SCREEN,
    screenType,
    null,
    priceGroup,
    offerType,
    testValue,
    dialogId,
    promoCode
) {

    /**
     * In this form testValue, dialogId and promoCode stay null.
     */
    constructor(
        screenType: String,
        offerType: String?,
        priceGroup: PriceGroup
    ) : this(screenType, offerType, null, priceGroup, null, null)

    /**
     * Dialog form, with offerType, testValue and promoCode left null.
     */
    constructor(
        screenType: String,
        priceGroup: PriceGroup,
        dialogId: String?
    ) : this(screenType, null, null, priceGroup, dialogId, null)

    companion object {
        private const val PURCHASE_SCREEN = "Purchase Screen"
    }
}
