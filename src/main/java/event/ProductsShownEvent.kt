package event

import app.analytics5.AnalyticsEvent

/**
 * Products a paywall showed, with its title, the offer (if any) and the user's age.
 */
class ProductsShownEvent(
    productIds: List<String>,
    paywallType: String,
    title: String,
    offerType: String? = null,
    age: Int
) : AnalyticsEvent("Products Shown") {
    init {
        putStringList("Products", productIds)
        putString("Paywall Type", paywallType)
        putString("Title", title)
        offerType?.let { putString("Offer Type", it) }
        putInt("Age", age)
    }
}
