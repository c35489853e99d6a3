/*
 * Pairs each screen with the display name it is reported under in analytics.
 */
package app.payments

enum class AnalyticsScreen(val analyticsName: String) {
    WEIGHT_MONITOR("Weight Monitor"),
    SYMPTOMS("Symptoms Screen"),
    ONBOARDING("Onboarding")
}
