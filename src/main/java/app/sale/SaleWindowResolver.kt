/*
 * Computes the personal sale window from the profile's creation time. The window starts at
 * midnight five days after creation and highlights that day and the twelfth day. Null is returned
 * without a profile or creation time, or once the given time (now when null) is past the end; a
 * time before the start still returns the window.
 */
package app.sale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

import app.onboarding4.GetProfileUseCase
import app.sale.model.Sale
import storage.Storage
import storage.SyncUseCase

class SaleWindowResolver(
    private val keyValueStorage: Storage,
    private val getProfileUseCase: GetProfileUseCase
) : SyncUseCase<LocalDateTime?, Sale?>() {
    override fun doExecute(param: LocalDateTime?): Sale? {
        val showTime = param ?: LocalDateTime.now()
        val profile = getProfileUseCase.execute(null) ?: return null
        val created = profile.createdAt ?: return null
        val fromDate = created.toLocalDate()
        val startDate = fromDate.plusDays(5)
        val show = resolveShowTime(startDate)
        val startDateTime = startDate.atStartOfDay()
        val highlightedDates = listOf(
            startDate,
            fromDate.plusDays(12),
        )
        val saleWindow = Sale.Personal(
            startDate = startDateTime,
            endDate = show,
            highlightedDates = highlightedDates
        )
        if (showTime > saleWindow.endDate) {
            return null
        }
        return saleWindow
    }

    /**
     * With a stored personal-offer count of 2 or more, the window ends one second before the
     * stored personal-offer time. Otherwise it ends one second before a holiday-offer time later
     * than the sale start. Example: a start at creation plus 5 days, 00:00, and a holiday offer
     * shown at creation plus 7 days, 10:00, give an end at 09:59:59 that day.
     */
    private fun resolveShowTime(saleStart: LocalDate): LocalDateTime {
        // The fallback end is the last instant of the day a hundred years after the start.
        val defaultShow = saleStart.plusYears(100).atTime(LocalTime.MAX)
        val shownCount = keyValueStorage.getInt(KEY_PERSONAL_OFFER_SHOWN_COUNT, 0)
        return when {
            shownCount >= 2 -> {
                keyValueStorage.getValue(KEY_PERSONAL_OFFER_SHOWN_DATE_TIME)?.minusSeconds(1)
                    ?: defaultShow
            }
            else -> {
                val holidayShownAt = keyValueStorage.getValue(KEY_HOLIDAY_OFFER_SHOWN_DATE_TIME)
                if (holidayShownAt != null && holidayShownAt.isAfter(saleStart.atStartOfDay())) {
                    holidayShownAt.minusSeconds(1)
                } else {
                    defaultShow
                }
            }
        }
    }

    companion object {
        private const val KEY_PERSONAL_OFFER_SHOWN_COUNT = "personal_offer_shown_count"
        private const val KEY_PERSONAL_OFFER_SHOWN_DATE_TIME = "personal_offer_shown_date_time"
        private const val KEY_HOLIDAY_OFFER_SHOWN_DATE_TIME = "holiday_offer_shown_date_time"
    }
}
