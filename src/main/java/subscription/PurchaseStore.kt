/*
 * Purchase stores, each with its analyticsName string.
 */
package subscription

enum class PurchaseStore(val analyticsName: String) {
    GOOGLE_PLAY("Google Play"),
    PRIROTEC("PriroTec"),
}
