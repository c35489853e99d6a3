/*
 * Among campaigns matching the default locale's country and language, returns the one with the
 * earliest start whose end is strictly after the given time, or now. A campaign that is already
 * running also qualifies.
 */
package sales

import app.common.SafeUseCase
import app.promo2.Campaign
import org.threeten.bp.LocalDateTime
import java.util.Locale

/**
 * Находит следующую распродажу, если она есть в наборе
 */
class UpcomingSaleFinder : SafeUseCase<LocalDateTime, Campaign?>() {

    override fun execute(data: LocalDateTime?): Campaign? {
        val date = data ?: LocalDateTime.now()

        val locale = Locale.getDefault()

        return Campaign.campaigns
            .filter {
                it.appliesTo(locale.country, locale.language)
            }
            .filter {
                it.end.isAfter(date)
            }
            .sortedWith { s1, s2 -> if (s1.start.isBefore(s2.start)) -1 else 1 }
            .firstOrNull()
    }
}
