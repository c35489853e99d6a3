/*
 * Records a promo code together with the time it was applied.
 */
package promo4

import org.threeten.bp.LocalDateTime

data class AppliedPromoCode(
    val promoCode: PromoCode,
    val appliedAt: LocalDateTime,
)
