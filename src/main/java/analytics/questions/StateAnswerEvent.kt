/*
 * An analytics event type that passes the fixed name "State Answer" to its AnalyticsEvent base.
 */
package analytics.questions

import analytics.AnalyticsEvent

class StateAnswerEvent : AnalyticsEvent("State Answer") {

    companion object
}
