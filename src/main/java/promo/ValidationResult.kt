/*
 * The outcome of a promo code check: success, or one of three reasons it fails.
 */
package promo

enum class ValidationResult {
    SUCCEED,
    INVALID,
    EXPIRED,
    ALREADY_USED,
}
