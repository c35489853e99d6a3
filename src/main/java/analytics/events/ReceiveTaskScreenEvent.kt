/*
 * Declares the "Receive Task Screen" analytics event, which carries no properties.
 */
package analytics.events

import analytics.AnalyticsEvent

/**
 * Task screen
 */
class ReceiveTaskScreenEvent : AnalyticsEvent("Receive Task Screen") {

    companion object
}
