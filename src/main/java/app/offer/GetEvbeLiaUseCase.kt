/*
 * Builds the holiday offer for a given moment, or now if none is given. It needs an active sale
 * from the finder, at least five days since the profile date, and no current trial-cancelled
 * offer. It then picks one of the sale's names at random and copies the sale's start, first-day
 * end and end into the result.
 */
package app.offer

import app.common.SafeUseCase
import app.holiday.ChristmasHoliday
import app.profile.interactor.GetDaysSinceProfileUseCase
import java.util.Random
import org.threeten.bp.LocalDateTime
import sales.ActiveSaleFinder

open class GetEvbeLiaUseCase(
    private val getCurrentHolidaySaleUseCase: ActiveSaleFinder,
    private val getTrialCancelledOfferUseCase: GetTrialCancelledOfferUseCase,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
) : SafeUseCase<LocalDateTime?, ChristmasHoliday?>() {

    override fun execute(param: LocalDateTime?): ChristmasHoliday? {
        val dateTime = param ?: LocalDateTime.now()

        val sale = getCurrentHolidaySaleUseCase.executeRaw(dateTime) ?: return null
        // 0 is the passed default and falls below the threshold. For example, 4 days returns null
        // and 5 days carries on.
        val daysPassed = getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0)
        if (daysPassed < 5) {
            return null
        }

        if (getTrialCancelledOfferUseCase.executeRaw(dateTime) != null) {
            return null
        }

        val rand = Random()
        // nextInt requires a positive bound, so the sale's names list must be non-empty.
        val randomIndex = rand.nextInt(sale.names.size)
        val randomName = sale.names[randomIndex]

        return ChristmasHoliday(
            randomName,
            dateTime,
            sale.start,
            sale.firstDayEnd,
            sale.end
        )
    }
}
