package events

import app.analytics5.AnalyticsEvent

/**
 * Sent once when a pop-up paywall is shown, with what led to it.
 */
class PopUpShownEvent(paywallType: String, screenName: String, source: String, profileId: Long) :
    AnalyticsEvent("PopUp Shown") {
    init {
        putString("Paywall Type", paywallType)
        putString("Screen", screenName)
        putString("Source", source)
        putLong("Profile Id", profileId)
    }
}
