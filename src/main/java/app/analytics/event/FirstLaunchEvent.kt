/*
 * The "First Launch" event, which carries no fields of its own.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

class FirstLaunchEvent : AnalyticsEvent2("First Launch") {
    companion object
}
