/*
 * Analytics event with the fixed name "Send_API_request", adding no properties.
 */
package app.briravik.api

import analytics.core.AnalyticsEvent

internal class SendApiRequest : AnalyticsEvent("Send_API_request") {
    companion object
}
