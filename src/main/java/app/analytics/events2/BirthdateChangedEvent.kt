/*
 * Builds the "Changed Birthdate" analytics event, storing the given source's analyticsName under
 * the "Source" property.
 */
package app.analytics.events2

import analytics.AnalyticsEvent

class BirthdateChangedEvent(source: ChangeSource) : AnalyticsEvent("Changed Birthdate") {
    init {
        addProperty("Source", source.analyticsName)
    }

    companion object
}
