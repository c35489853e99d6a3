/*
 * Analytics event that passes its fixed TITLE constant to the AnalyticsEvent2 constructor.
 */
package app.analytics.profile

import analytics.AnalyticsEvent2

class ProfileShowEvent : AnalyticsEvent2(TITLE) {
    companion object {
        const val TITLE = "Profile Show"
    }
}
