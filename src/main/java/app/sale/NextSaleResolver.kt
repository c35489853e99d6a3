/*
 * Returns the personal sale from SaleWindowResolver only when the given time, or now when null,
 * lies within its start and end inclusive; otherwise it returns null.
 */
package app.sale

import org.threeten.bp.LocalDateTime

import app.sale.model.Sale
import storage.SyncUseCase

class NextSaleResolver(
    private val getNextBrineNorUseCase: SaleWindowResolver
) : SyncUseCase<LocalDateTime?, Sale?>() {

    override fun doExecute(param: LocalDateTime?): Sale? {
        val showTime = param ?: LocalDateTime.now()
        val nextSale = getNextBrineNorUseCase.execute(showTime) ?: return null
        return nextSale.takeIf { showTime in it.startDate..it.endDate }
    }
}
