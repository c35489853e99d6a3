package paywallevent

import app.analytics5.AnalyticsEvent

/**
 * Sent when the exit dialog of the main paywall is shown.
 */
class PayWallExitDialogEvent(paywallType: String) : AnalyticsEvent("PayWall Exit Dialog") {
    init {
        putString("Paywall Type", paywallType)
    }
}
