/*
 * Logs a "Symptoms Order" event that records the caller's action and source strings unchanged.
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * Symptoms order
 */
class SymptomsOrderEvent(action: String, source: String) : AnalyticsEvent("Symptoms Order") {

    companion object {}
    init {
        putString("action", action)
        putString("source", source)
    }
}
