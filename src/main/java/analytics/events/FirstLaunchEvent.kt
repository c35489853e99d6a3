/*
 * Declares the "First Launch" analytics event, which carries no properties.
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * First Launch Event
 */
class FirstLaunchEvent : AnalyticsEvent("First Launch") {

    companion object
}
