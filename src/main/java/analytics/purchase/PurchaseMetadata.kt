/*
 * Holds the values that describe a purchase attempt, which PurchaseEventFactory copies into
 * purchase events. The two secondary constructors set the optional fields they do not take to
 * null.
 */
package analytics.purchase

import app.dradario.PricingGroup

class PurchaseMetadata(
    val screenType: String,
    val productId: String,
    val offerType: String?,
    val testValue: String?,
    val priceGroup: PricingGroup,
    val dialogId: String? = null,
    val promoCode: String? = null,
) {

    /**
     * For callers with an offer type but no dialog; test value and promo code are null.
     */
    constructor(
        screenType: String,
        productId: String,
        offerType: String?,
        priceGroup: PricingGroup
    ) : this(
        screenType = screenType,
        productId = productId,
        offerType = offerType,
        testValue = null,
        priceGroup = priceGroup,
        dialogId = null,
        promoCode = null
    )

    /**
     * For callers with a dialog id but no offer type, test value or promo code.
     */
    constructor(
        screenType: String,
        productId: String,
        priceGroup: PricingGroup,
        dialogId: String?
    ) : this(
        screenType = screenType,
        productId = productId,
        offerType = null,
        testValue = null,
        priceGroup = priceGroup,
        dialogId = dialogId,
        promoCode = null
    )

}
