/*
 * Sends a "Symptoms Order" event with the given action and source strings stored under "action"
 * and "source".
 */
package app.analytics.event

import analytics.AnalyticsEvent2

class SymptomsOrderEvent(action: String, source: String) : AnalyticsEvent2(EVENT_NAME) {
    companion object {
        private const val EVENT_NAME = "Symptoms Order"
        private const val KEY_ACTION = "action"
        private const val KEY_SOURCE = "source"
    }

    init {
        putString(KEY_ACTION, action)
        putString(KEY_SOURCE, source)
    }
}
