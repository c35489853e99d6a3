/*
 * Sources of an analytics start, each with its display name for reporting.
 */
package app.analytics4

public enum class AnalyticsSource(public val analyticsName: String) {
    DAY_INFO("Day Info"),
    ANALYTICS("Analytics")
}
