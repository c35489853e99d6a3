package event

import app.analytics5.AnalyticsEvent

/**
 * A paywall was opened, with its title, the offer it shows (if any) and the user's age.
 */
class PaywallOpenedEvent(paywallType: String, title: String, offerType: String?, age: Int) :
    AnalyticsEvent("Paywall Opened") {
    init {
        putString("Paywall Type", paywallType)
        putString("Title", title)
        offerType?.let { putString("Offer Type", it) }
        putInt("Age", age)
    }
}
