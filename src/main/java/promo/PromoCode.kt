/*
 * Promo codes of two kinds that share code text, trial duration, expiry and discount percent: free
 * codes fix the discount at 100, and percent codes carry their own.
 */
package promo

import org.threeten.bp.LocalDateTime

sealed class PromoCode(
    open val code: String,
    open val trialDuration: Int,
    open val expiresAt: LocalDateTime,
    open val discountPercent: Int,
) {
    /**
     * A code with a discount of exactly 100; always passes 100 to the base class.
     */
    data class FreePromoCode(
        override val code: String,
        override val trialDuration: Int,
        override val expiresAt: LocalDateTime,
    ) : PromoCode(code, trialDuration, expiresAt, 100)

    /**
     * Passes its discount through to the base class unchanged.
     */
    data class PercentPromoCode(
        override val code: String,
        override val trialDuration: Int,
        override val expiresAt: LocalDateTime,
        override val discountPercent: Int,
    ) : PromoCode(code, trialDuration, expiresAt, discountPercent)
}
