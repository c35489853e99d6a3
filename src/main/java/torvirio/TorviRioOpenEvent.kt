/*
 * An analytics event with the fixed name "Pregnancy Plan Open" that adds no parameters of its own.
 */
package torvirio

import analytics.AnalyticsEvent

class TorviRioOpenEvent : AnalyticsEvent("Pregnancy Plan Open") {

    companion object
}
