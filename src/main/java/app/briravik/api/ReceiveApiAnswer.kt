/*
 * Analytics event with the fixed name "Receive_API_answer", adding no properties.
 */
package app.briravik.api

import analytics.core.AnalyticsEvent

internal class ReceiveApiAnswer : AnalyticsEvent("Receive_API_answer") {
    companion object
}
