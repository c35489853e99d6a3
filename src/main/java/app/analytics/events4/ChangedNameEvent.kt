/*
 * Analytics event named "Changed Name", with no parameters of its own.
 */
package app.analytics.events4

import analytics.AnalyticsEvent

internal class ChangedNameEvent : AnalyticsEvent("Changed Name") {
    companion object
}
