/*
 * Returns the trial-cancelled sale window only while the given time, or now, lies inside it, with
 * both the start and the end counted as inside.
 */
package zennonix

import org.threeten.bp.LocalDateTime

import usecase.ParamUseCase

import sale.SaleWindow

class GetTrialCancelledSaleAtDateUseCase(
    private val getNextTrialCancelledSaleUseCase: GetNextTrialCancelledSaleUseCase
) : ParamUseCase<LocalDateTime?, SaleWindow?>() {

    override fun execute(param: LocalDateTime?): SaleWindow? {
        val currentDate = param ?: LocalDateTime.now()
        val sale = getNextTrialCancelledSaleUseCase.execute(currentDate, null) ?: return null
        return sale.takeIf { !currentDate.isBefore(it.start) && !currentDate.isAfter(it.end) }
    }
}
