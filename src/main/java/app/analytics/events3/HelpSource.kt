/*
 * Lists the places help can be opened from, each with its analytics name.
 */
package app.analytics.events3

enum class HelpSource(val analyticsName: String) {
    ONBOARDING(analyticsName = "onboarding"),
    PROMO(analyticsName = "promo"),
    SETTINGS(analyticsName = "settings"),
}
