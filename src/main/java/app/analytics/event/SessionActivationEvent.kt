/*
 * An event with no fields, named by its own EVENT_NAME constant.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

class SessionActivationEvent : AnalyticsEvent2(EVENT_NAME) {
    companion object {
        private const val EVENT_NAME = "Активация сессии"
    }
}
