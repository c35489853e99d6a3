/*
 * Analytics event for the About Conception screen, storing the source's label under the event name
 * itself.
 */
package app.analytics.conception

import analytics.AnalyticsEvent2

class AboutConceptionScreenEvent(source: ConceptionSource) : AnalyticsEvent2(EVENT_NAME) {

    init {
        putString(EVENT_NAME, source.analyticsName)
    }

    companion object {
        private const val EVENT_NAME = "About Conception Screen"
    }
}
