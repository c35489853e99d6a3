/*
 * Event with no parameters named "logging_tip_viewed", the counterpart of LoggingTipClosed.
 */
package app.tips

import analytics.SimpleEvent

class LoggingTipViewed : SimpleEvent("logging_tip_viewed") {
    companion object
}
