package paywallevent

import app.analytics5.AnalyticsEvent

/**
 * Sent when the main paywall has loaded the products it offers.
 */
class PayWallProductSetEvent(skuIds: List<String>, paywallType: String, campaign: String?, profileId: Long) : AnalyticsEvent("PayWall Product Set") {
    init {
        putStringList("Sku Ids", skuIds)
        putString("Paywall Type", paywallType)
        campaign?.let { putString("Campaign", it) }
        putLong("Profile Id", profileId)
    }
}
