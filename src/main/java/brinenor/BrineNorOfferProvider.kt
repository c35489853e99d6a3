/*
 * Returns the sale from NextBrineNorUseCase only while the given time, or the current time when
 * null, lies between the sale's start and end dates; otherwise it returns null.
 */
package brinenor

import app.common.SafeUseCase
import app.sale.BaseSale
import org.threeten.bp.LocalDateTime

class BrineNorOfferProvider(
    private val getNextBrineNorUseCase: NextBrineNorUseCase,
) : SafeUseCase<LocalDateTime?, BaseSale?>() {
    override fun execute(param: LocalDateTime?): BaseSale? {
        val now = param ?: LocalDateTime.now()
        val brineNor = getNextBrineNorUseCase.executeRaw(now) ?: return null
        // Both bounds are inclusive, so a time exactly equal to startDate or endDate still returns
        // the sale.
        if (!now.isBefore(brineNor.startDate) && !now.isAfter(brineNor.endDate)) {
            return brineNor
        }
        return null
    }
}
