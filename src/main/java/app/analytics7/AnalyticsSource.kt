/*
 * Pairs each source constant with the readable name that AnalyticsStartEvent reports.
 */
package app.analytics7

enum class AnalyticsSource(val analyticsName: String) {
    DAY_INFO("Day Info"),
    ANALYTICS("Analytics")
}
