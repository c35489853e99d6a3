/*
 * Holds the screen, product and test context shared by every purchase event the factory builds.
 */
package app.analytics.purchase

import onboarding7.PriceGroup

class PurchaseMetadata(
    val screenType: String,
    val productId: String,
    val offerType: String?,
    val testValue: String?,
    val priceGroup: PriceGroup,
    val dialogId: String? = null,
    val promoCode: String? = null
) {

    /**
     * In this form testValue, dialogId and promoCode stay null.
     */
    constructor(
        screenType: String,
        productId: String,
        offerType: String?,
        priceGroup: PriceGroup
    ) : this(screenType, productId, offerType, null, priceGroup, null, null)

    /**
     * Dialog form, told apart from the one above by argument order; offerType, testValue and
     * promoCode stay null.
     */
    constructor(
        screenType: String,
        productId: String,
        priceGroup: PriceGroup,
        dialogId: String?
    ) : this(screenType, productId, null, null, priceGroup, dialogId, null)
}
