/*
 * Lists the premium sale kinds, each with an optional end time and a flag for availability to
 * cancelled premium.
 */
package app.sale

import app.promo2.Campaign
import app.period.Period
import org.threeten.bp.LocalDateTime

sealed class PremiumSaleType(open val saleEnd: LocalDateTime? = null, val isAvailableForCancelledPremium: Boolean = false) {
    data object PromoCode : PremiumSaleType()

    data object Trial : PremiumSaleType(isAvailableForCancelledPremium = true)

    data object Personal : PremiumSaleType(isAvailableForCancelledPremium = true)

    data object Renew : PremiumSaleType()

    data class Anniversary(val anniversaryTerm: Period) : PremiumSaleType()

    /**
     * Only this case sets an end time, and every other case leaves saleEnd null.
     */
    data class Holiday(val sale: Campaign, override val saleEnd: LocalDateTime?) : PremiumSaleType(isAvailableForCancelledPremium = true)
}
