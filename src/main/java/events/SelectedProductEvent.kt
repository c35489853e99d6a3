package events

import app.analytics5.AnalyticsEvent

/**
 * Sent when a paywall shows the product it offers, with the product ids.
 */
class SelectedProductEvent(productIds: List<String>, paywallType: String, campaign: String?, userAge: Int) :
    AnalyticsEvent("Selected Product") {
    init {
        putStringList("Product Ids", productIds)
        putString("Paywall Type", paywallType)
        campaign?.let { putString("Campaign", it) }
        putInt("Age", userAge)
    }
}
