/*
 * Declares the "Receive Task Open" analytics event, which carries no properties.
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * Task open
 */
class ReceiveTaskOpenEvent : AnalyticsEvent("Receive Task Open") {

    companion object
}
