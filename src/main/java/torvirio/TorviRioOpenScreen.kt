package torvirio

import analytics.AnalyticsEvent2

/**
 * Event, describing an open of the Pregnancy Plan screen
 */
class TorviRioOpenScreen() : AnalyticsEvent2("Pregnancy Plan Open") {

    /**
     * Every instance reports the fixed name "Pregnancy Plan Open"; changing that string changes
     * the reported event.
     */
    companion object
}
