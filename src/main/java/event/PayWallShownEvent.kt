package event

import app.analytics5.AnalyticsEvent

/**
 * A sale paywall was shown, with its offer type and the sale's discount.
 */
class PayWallShownEvent(paywallType: String, offerType: String, discount: Int) : AnalyticsEvent("PayWall Shown") {
    init {
        putString("Paywall Type", paywallType)
        putString("Offer Type", offerType)
        putInt("Discount", discount)
    }
}
