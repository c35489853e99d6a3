package com.gartavio.womancalendar.domain.analytics.event.paywall

import app.analytics5.AnalyticsEvent

/**
 * Sent once when a pay wall screen is shown, with its screen name, the campaign that led to it (if
 * any) and the user's age.
 */
class PayWallShowEvent(screenName: String, campaign: String?, age: Int) : AnalyticsEvent("PayWall Show") {
    init {
        putString("Screen", screenName)
        campaign?.let { putString("Campaign", it) }
        putInt("Age", age)
    }
}
