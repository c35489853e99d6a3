package events

import app.analytics5.AnalyticsEvent

/**
 * Sent when the user asks to close a paywall that still offers its product.
 */
class PayWallCloseEvent(paywallType: String) : AnalyticsEvent("PayWall Close") {
    init {
        putString("Paywall Type", paywallType)
    }
}
