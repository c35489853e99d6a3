package events

import analytics.AnalyticsEvent

/**
 * Sent when the cycle summary info screen is opened, with the screen that opened it.
 */
class CycleSummaryOpenedEvent(source: CycleSummarySource) : AnalyticsEvent("Cycle Summary Info Opened") {
    init {
        putString("Source", source.name)
    }
}
