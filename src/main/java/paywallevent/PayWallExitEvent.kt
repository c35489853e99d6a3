package paywallevent

import app.analytics5.AnalyticsEvent

/**
 * Sent when the user leaves the main paywall's exit dialog, with the action taken (decline or continue).
 */
class PayWallExitEvent(paywallType: String, action: String) : AnalyticsEvent("PayWall Exit") {
    init {
        putString("Paywall Type", paywallType)
        putString("Action", action)
    }
}
