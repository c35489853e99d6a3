package gc

import app.analytics5.AnalyticsEvent

/**
 * Sent once when the "in doubt" paywall is shown, with its type, its offer and campaign (if any)
 * and the product limit it was shown with.
 */
class PaywallShownEvent(
    paywallType: String?,
    offerType: String?,
    campaign: String?,
    productLimit: Int,
) : AnalyticsEvent("Paywall Shown") {
    init {
        paywallType?.let { putString("Paywall Type", it) }
        offerType?.let { putString("Offer Type", it) }
        campaign?.let { putString("Campaign", it) }
        putInt("Product Limit", productLimit)
    }
}
