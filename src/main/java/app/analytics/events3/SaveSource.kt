/*
 * Lists the places a save can start from, each with its analytics name.
 */
package app.analytics.events3

enum class SaveSource(val analyticsName: String) {
    PROMO(analyticsName = "promo"),
    SETTINGS(analyticsName = "settings"),
}
