/*
 * Conditions named in analytics, each mapped to the label that is reported.
 */
package app.content.scripts

enum class ConditionAnalyticsName(val analyticsName: String) {
    PCOS("PCOS")
}
