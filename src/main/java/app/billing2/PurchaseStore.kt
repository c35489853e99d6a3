/*
 * Stores where a purchase can be made, each with an analytics name.
 */
package app.billing2

enum class PurchaseStore(val analyticsName: String) {
    GOOGLE_PLAY("Google Play"),
    PRIROTEC("PriroTec")
}
