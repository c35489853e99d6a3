/*
 * A "Changed Name" event that adds no properties of its own.
 */
package app.analytics3

import analytics.AnalyticsEvent2

class NameChangedEvent: AnalyticsEvent2("Changed Name") {
    companion object
}
