/*
 * Builds the "Analytics start" event and records the source's readable name under Source.
 */
package app.analytics7

import app.analytics.AnalyticsEvent

internal class AnalyticsStartEvent(
    source: AnalyticsSource
) : AnalyticsEvent("Analytics start") {
    init {
        addParam("Source", source.analyticsName)
    }

    companion object
}
