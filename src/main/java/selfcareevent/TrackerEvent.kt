package selfcareevent

import analytics.AnalyticsEvent2

/**
 * Sent when the user opens one of the self-care trackers; trackerName is its analytics name.
 */
class TrackerEvent(trackerName: String) : AnalyticsEvent2("Tracker Open") {
    init {
        put("Tracker", trackerName)
    }
}
