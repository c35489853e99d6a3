/*
 * Lists the screens that open the promo code screen; settings is the only one.
 */
package app.analytics.promo

enum class PromoScreenSource(val analyticsName: String) {
    SETTINGS(analyticsName = "settings")
}
