package offer

import app.holiday.ChristmasHoliday
import org.threeten.bp.LocalDateTime

/**
 * The holiday offer a sale paywall shows: its type (the sale's name) and when it ends.
 */
data class EvbeLiaInfo(val offerType: String, val endDate: LocalDateTime) {

    companion object {
        /**
         * The Christmas offer, used when no holiday sale is running.
         */
        @JvmField
        val DEFAULT = EvbeLiaInfo(ChristmasHoliday.CHRISTMAS.id, ChristmasHoliday.CHRISTMAS.endDate)
    }
}
