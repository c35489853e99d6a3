package event

import app.analytics5.AnalyticsEvent

/**
 * Products a sale paywall showed, with its offer type and the sale's discount.
 */
class ProductShownEvent(
    productIds: List<String>,
    paywallType: String,
    offerType: String,
    discount: Int
) : AnalyticsEvent("Product Shown") {
    init {
        putStringList("Products", productIds)
        putString("Paywall Type", paywallType)
        putString("Offer Type", offerType)
        putInt("Discount", discount)
    }
}
