package promo

import org.threeten.bp.LocalDateTime

/**
 * A promo code and the time it was applied. A data class, so equal entries collapse in a set.
 */
data class AppliedPromoCode(
    val promoCode: PromoCode,
    val appliedAt: LocalDateTime,
)
