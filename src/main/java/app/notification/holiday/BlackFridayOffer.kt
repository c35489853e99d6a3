/*
 * Black Friday notification content: it supplies the name and title string, and it gives the last
 * reminder day its own title emoji plus a subtitle emoji.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class BlackFridayOffer(context: Context, private val now: LocalDate, private val reminderDates: List<LocalDate>) :
    EvbeLiaNotification(context, now, reminderDates) {

    override val name: String
        get() = "Black Friday"

    override val titleRes: Int
        get() = R.string.holiday_offer_notification_title_black_friday

    override val titleEmoji: String
        get() {
            // With reminder dates D1, D2, D3, a now equal to D3 gets the final-day emoji and any
            // other date the default one.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83D\uDD25" //:fire:
            } else
                "\uD83D\uDECD\uFE0F\uFE0F"  //:shopping_bags:
        }

    override val subtitleEmoji: String
        get() {
            // Empty before the final day, where the base class omits the emoji from the subtitle
            // arguments anyway.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83C\uDF81\uD83D\uDECD️" //:gift::shopping_bags:
            } else
                ""
        }

}
