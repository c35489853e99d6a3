package events

import app.analytics5.AnalyticsEvent

/**
 * Sent once when a guide paywall is shown, with its type, the campaign that led to it (if any)
 * and the user's age.
 */
class PaywallShownEvent(paywallType: String, campaign: String?, age: Int) : AnalyticsEvent("Paywall Shown") {
    init {
        putString("Paywall Type", paywallType)
        campaign?.let { putString("Campaign", it) }
        putInt("Age", age)
    }
}
