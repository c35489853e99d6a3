/*
 * Declares a session activation analytics event, which carries no properties.
 */
package analytics.events

import analytics.AnalyticsEvent

class SessionActivationEvent : AnalyticsEvent("Активация сессии") {

    companion object
}
