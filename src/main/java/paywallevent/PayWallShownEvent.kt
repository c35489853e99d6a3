package paywallevent

import app.analytics5.AnalyticsEvent

/**
 * Sent once when the main paywall is shown.
 */
class PayWallShownEvent(paywallType: String, campaign: String?, profileId: Long) : AnalyticsEvent("PayWall Shown") {
    init {
        putString("Paywall Type", paywallType)
        campaign?.let { putString("Campaign", it) }
        putLong("Profile Id", profileId)
    }
}
