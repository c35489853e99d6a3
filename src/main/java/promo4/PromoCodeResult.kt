/*
 * Outcome of applying a promo code: premium granted, an offer discount, or failure.
 */
package promo4

enum class PromoCodeResult {
    PREMIUM_GRANTED,
    OFFER_DISCOUNT,
    FAILED,
}
