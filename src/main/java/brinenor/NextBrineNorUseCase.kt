/*
 * Builds a SecondOvulation sale from the date part of the user profile timestamp. The sale starts
 * at midnight five days after that date and has reminders on days 5 and 12. Its end comes from
 * offer-display records in the key-value store. The sale is returned only while the reference time
 * is not past its end, and there is no result when the profile or its timestamp is missing.
 */
package brinenor

import app.common.KeyValueStore
import app.common.SafeUseCase
import app.profile.interactor.GetUserUseCase
import app.sale.BaseSale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class NextBrineNorUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getProfileUseCase: GetUserUseCase,
) : SafeUseCase<LocalDateTime?, BaseSale?>() {
    override fun execute(param: LocalDateTime?): BaseSale? {
        val now = param ?: LocalDateTime.now()
        val profile = getProfileUseCase.executeRaw(null)
        val lastCycleDate = profile?.timestamp?.toLocalDate()
        if (lastCycleDate != null) {
            // Example: a profile timestamp on the 1st gives a sale starting at midnight on the
            // 6th, with a second reminder on the 13th.
            val saleStart = lastCycleDate.plusDays(5)
            val expires = resolveExpiry(saleStart)
            val startDate = saleStart.atStartOfDay()
            val offerDates =
                listOf(
                    saleStart,
                    lastCycleDate.plusDays(12),
                )
            val sale =
                BaseSale.SecondOvulation(
                    startDate = startDate,
                    endDate = expires,
                    reminderDates = offerDates,
                )
            if (!now.isAfter(sale.endDate)) return sale
        }
        return null
    }

    /**
     * After the personal offer has been shown two or more times, the sale ends one second before
     * the stored personal-offer time, or at the 100-year cap if none is stored. Otherwise it ends
     * one second before a holiday offer shown after the sale start.
     */
    private fun resolveExpiry(saleStart: LocalDate): LocalDateTime {
        val maxExpire = saleStart.plusYears(100).atTime(LocalTime.MAX)
        val count = keyValueStorage.getInt(PERSONAL_OFFER_SHOWN_COUNT, 0)
        if (count >= 2) {
            val expires = keyValueStorage.getValue(PERSONAL_OFFER_SHOWN_DATE_TIME)?.minusSeconds(1)
            return expires ?: maxExpire
        }

        val evbeLiaShown = keyValueStorage.getValue(HOLIDAY_OFFER_SHOWN_DATE_TIME)
        // A holiday offer shown at or before the sale start is ignored, so it cannot end the sale
        // before it begins.
        if (evbeLiaShown != null && evbeLiaShown.isAfter(saleStart.atStartOfDay())) {
            return evbeLiaShown.minusSeconds(1)
        }
        return maxExpire
    }

    companion object {
        private const val PERSONAL_OFFER_SHOWN_COUNT = "personal_offer_shown_count"
        private const val PERSONAL_OFFER_SHOWN_DATE_TIME = "personal_offer_shown_date_time"
        private const val HOLIDAY_OFFER_SHOWN_DATE_TIME = "holiday_offer_shown_date_time"
    }
}
