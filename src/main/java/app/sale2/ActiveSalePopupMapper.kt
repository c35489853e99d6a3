/*
 * Maps the premium sale active at a given time to a Sale, returning null when no sale or a promo
 * code sale is active.
 */
package app.sale2

import app.common.SafeUseCase
import app.sale.PremiumSaleType
import app.sales.Sale
import app.sales.SalePromotion
import org.threeten.bp.LocalDateTime
import sale.CurrentSaleVisibilityUseCase

class ActiveSalePopupMapper(
    private val getActiveSaleUseCase: CurrentSaleVisibilityUseCase
) : SafeUseCase<LocalDateTime?, Sale?>() {

    override fun execute(param: LocalDateTime?): Sale? {
        // A null param means the current time, so callers may omit it.
        val dateTime: LocalDateTime = param ?: LocalDateTime.now()
        return when (val sale: PremiumSaleType? = getActiveSaleUseCase.executeRaw(dateTime)) {
            is PremiumSaleType.Trial -> Sale.Trial
            is PremiumSaleType.Renew -> Sale.Renew
            is PremiumSaleType.Holiday -> {
                // Picks the first promotion whose sale equals the holiday's sale; if none matches,
                // the result is null rather than a Holiday.
                SalePromotion.entries.find { it.sale == sale.sale }?.let(Sale::Holiday)
            }

            is PremiumSaleType.Personal -> Sale.Personal
            is PremiumSaleType.Anniversary -> Sale.Anniversary
            is PremiumSaleType.PromoCode,
            null -> null
        }
    }
}
