/*
 * Analytics start event that records the chosen source's display name under "Source".
 */
package app.analytics4

import analytics.AnalyticsEvent2

public class AnalyticsStartEvent(
    source: AnalyticsSource
) : AnalyticsEvent2(name = "Analytics start") {

    init {
        put("Source", source.analyticsName)
    }

    public companion object
}
