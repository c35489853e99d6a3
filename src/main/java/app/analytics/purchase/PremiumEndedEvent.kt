/*
 * Analytics event "Premium ended", adding no parameters beyond what AnalyticsEvent2 sets.
 */
package app.analytics.purchase

import analytics.AnalyticsEvent2

class PremiumEndedEvent : AnalyticsEvent2(PREMIUM_ENDED) {
    companion object {
        private const val PREMIUM_ENDED = "Premium ended"
    }
}
