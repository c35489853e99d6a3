package events

import app.analytics5.AnalyticsEvent

/**
 * Sent when the user answers a paywall's offer, e.g. ("Anniversary", "continue").
 */
class PayWallActionEvent(paywallType: String, action: String) : AnalyticsEvent("PayWall Action") {
    init {
        putString("Paywall Type", paywallType)
        putString("Action", action)
    }
}
