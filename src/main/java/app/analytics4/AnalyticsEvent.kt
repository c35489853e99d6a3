/*
 * Analytics event with the fixed name "Analytics" and no extra properties.
 */
package app.analytics4

import analytics.AnalyticsEvent2

public class AnalyticsEvent : AnalyticsEvent2(
    name = "Analytics"
) {
}
