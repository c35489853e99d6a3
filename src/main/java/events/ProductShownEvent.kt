package events

import app.analytics5.AnalyticsEvent

/**
 * Sent when a paywall shows its products, with their ids.
 */
class ProductShownEvent(productIds: List<String>, paywallType: String, screenName: String, profileId: Long) :
    AnalyticsEvent("Product Shown") {
    init {
        putStringList("Product Ids", productIds)
        putString("Paywall Type", paywallType)
        putString("Screen", screenName)
        putLong("Profile Id", profileId)
    }
}
