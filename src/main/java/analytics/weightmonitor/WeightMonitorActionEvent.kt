/*
 * Analytics event that records one weight monitor action under "Type".
 */
package analytics.weightmonitor

import analytics.AnalyticsEvent

class WeightMonitorActionEvent(
    action: String
) : AnalyticsEvent("Weight Monitor") {

    init {
        putString("Type", action)
    }

    companion object
}
