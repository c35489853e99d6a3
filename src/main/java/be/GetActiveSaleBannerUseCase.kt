package be

import app.common.SafeUseCase
import org.threeten.bp.LocalDateTime
import pd.SalePromotion
import sales.ActiveSaleFinder
import storage.Storage

/**
 * The sale the banner offers now: the sale active at the given time (null: now) for this device's
 * country and language, unless its banner was already closed (MarkSaleBannerShownUseCase).
 */
class GetActiveSaleBannerUseCase(
    private val activeSaleFinder: ActiveSaleFinder,
    private val keyValueStorage: Storage
) : SafeUseCase<LocalDateTime?, SalePromotion?>() {

    override fun execute(parameter: LocalDateTime?): SalePromotion? {
        val campaign = activeSaleFinder.executeRaw(parameter) ?: return null
        val promotion = SalePromotion(campaign)
        val shown = keyValueStorage.getStringList(MarkSaleBannerShownUseCase.SALE_BANNER_SHOWN_CODES, emptyList())
        return if (promotion.code in shown) null else promotion
    }

    /**
     * Any failure gives null, the same as no active sale.
     */
    fun executeNullable(parameter: LocalDateTime?): SalePromotion? = executeOrDefault(parameter, null)
}
