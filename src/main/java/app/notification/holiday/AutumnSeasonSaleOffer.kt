/*
 * Autumn sale notification content: it names the offer and picks its title string, and it swaps
 * emojis on the final reminder day, while EvbeLiaNotification assembles the text.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class AutumnSeasonSaleOffer(context: Context, private val now: LocalDate, private val reminderDates: List<LocalDate>) :
    EvbeLiaNotification(context, now, reminderDates) {

    override val name: String
        get() = "Autumn Season Sale"

    override val titleRes: Int
        get() = R.string.holiday_offer_notification_title_end_of_season

    override val titleEmoji: String
        get() {
            // Only the last entry of reminderDates counts as the final day; an empty list makes
            // last() throw NoSuchElementException.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83D\uDD25" //:fire:
            } else
                "\uD83C\uDF3A"  //:hibiscus:
        }

    override val subtitleEmoji: String
        get() {
            return if (now.isEqual(reminderDates.last())) {
                "\uD83C\uDF81\uD83C\uDF3A" //:gift::hibiscus:
            } else
                ""
        }

}
