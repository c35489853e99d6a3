/*
 * Reports the products a purchase screen displayed. The base gets the screen, test and price data
 * with a null product id, so no single "Product" key is written and the whole list goes under
 * "Products".
 */
package app.analytics.purchase

import onboarding7.PriceGroup

class ProductsShownEvent(
    products: List<String>,
    screenType: String,
    offerType: String? = null,
    testValue: String? = null,
    priceGroup: PriceGroup,
    dialogId: String? = null,
    promoCode: String? = null
) : PurchaseBaseEvent(
    PRODUCTS_SHOWN,
    screenType,
    null,
    priceGroup,
    offerType,
    testValue,
    dialogId,
    promoCode
) {
    init {
        putList(PRODUCTS, products)
    }

    companion object {
        private const val PRODUCTS_SHOWN = "Products Shown"
        private const val PRODUCTS = "Products"
    }
}
