/*
 * Returns the sale from TrialCancelledWindowUseCase only while the given time, or now, lies inside
 * its start and end dates.
 */
package zennonix

import app.sale.FiveDaySale
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class TrialCancelledSaleUseCase(
    private val getNextTrialCancelledSaleUseCase: TrialCancelledWindowUseCase,
) : SafeUseCase<LocalDateTime?, FiveDaySale?>() {

    override fun execute(param: LocalDateTime?): FiveDaySale? {
        val dateTime = param ?: LocalDateTime.now()
        val sale = getNextTrialCancelledSaleUseCase.executeOrDefault(dateTime, null)

        // Both bounds are inclusive, so a time equal to startDate or endDate still counts.
        if (sale != null && !dateTime.isBefore(sale.startDate) && !dateTime.isAfter(sale.endDate)) {
            return sale
        }
        return null
    }
}
