/*
 * Reports the list of products a purchase screen displayed, stored under "Products"; productId is
 * passed as null, so no Product or Price is set.
 */
package analytics.purchase

import app.dradario.PricingGroup

class ProductsShownEvent(
    products: List<String>,
    screenType: String,
    offerType: String? = null,
    testValue: String? = null,
    priceGroup: PricingGroup,
    dialogId: String? = null,
    promoCode: String? = null,
) : PurchaseEvent(
    eventName = "Products Shown",
    screenType = screenType,
    productId = null,
    offerType = offerType,
    testValue = testValue,
    priceGroup = priceGroup,
    dialogId = dialogId,
    promoCode = promoCode
) {

    init {
        putList("Products", products)
    }

}
