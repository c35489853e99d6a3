/*
 * Sealed hierarchy of promo codes that share code, duration, expiry and a discount value. Discount
 * passes its promoCodeDiscount up as discount, and PremiumDiscount100 always fixes discount at
 * 100.
 */
package promo4

import org.threeten.bp.LocalDateTime

sealed class PromoCode(
    open val code: String,
    open val duration: Int,
    open val expiresAt: LocalDateTime,
    val discount: Int,
) {
    data class Discount(
        override val code: String,
        override val duration: Int,
        override val expiresAt: LocalDateTime,
        val promoCodeDiscount: Int,
    ) : PromoCode(code, duration, expiresAt, promoCodeDiscount)

    data class PremiumDiscount100(
        override val code: String,
        override val duration: Int,
        override val expiresAt: LocalDateTime,
    ) : PromoCode(code, duration, expiresAt, 100)
}
