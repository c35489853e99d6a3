package sales

import app.common.SafeUseCase
import app.promo2.Campaign
import org.threeten.bp.LocalDateTime
import java.util.Locale

/**
 * Определяет из набора доступных распродаж текущую
 * (именно текущую, не следующую, не прошлую)
 */
class ActiveSaleFinder : SafeUseCase<LocalDateTime, Campaign?>() {

    override fun execute(data: LocalDateTime?): Campaign? {
        // A null argument means the current local date-time.
        val date = data ?: LocalDateTime.now()

        val locale = Locale.getDefault()

        return Campaign.campaigns
            .filter {
                it.appliesTo(locale.country, locale.language)
            }
            .find {
                it.isActive(date)
            }
    }
}
