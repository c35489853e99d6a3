/*
 * Halloween notification content: it supplies the name and title string, and it changes the title
 * emoji and adds a subtitle emoji on the final reminder day.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class HalloweenOffer(context: Context, private val now: LocalDate, private val reminderDates: List<LocalDate>) :
    EvbeLiaNotification(context, now, reminderDates) {

    override val name: String
        get() = "Halloween"

    override val titleRes: Int
        get() = R.string.holiday_offer_notification_title_halloween

    override val titleEmoji: String
        get() {
            // With reminder dates D1, D2, D3, a now of D3 gets the final-day emoji; D1 or D2 gets
            // the default.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83D\uDD25" //:fire:
            } else
                "\uD83C\uDF83\uFE0F"  //:jack_o_lantern:
        }

    override val subtitleEmoji: String
        get() {
            // Empty except on the last day, matching the base class, which only passes the emoji
            // into the final-day subtitle.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83C\uDF81\uD83C\uDF83" //:gift::jack_o_lantern:
            } else
                ""
        }

}
