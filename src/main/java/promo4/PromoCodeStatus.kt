/*
 * Validation outcomes, each carrying the string name reported to analytics.
 */
package promo4

enum class PromoCodeStatus(val analyticsName: String) {
    EXPIRED("expired"),
    SUCCEED("success"),
    INVALID("invalid"),
    ALREADY_USED("already_used"),
}
