/*
 * Event with no parameters named "logging_tip_closed", in snake_case unlike the spaced names in
 * app.analytics.events.
 */
package app.tips

import analytics.SimpleEvent

class LoggingTipClosed : SimpleEvent("logging_tip_closed") {
    companion object
}
