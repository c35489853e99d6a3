/*
 * Summer notification content: it supplies the name and title string, and it switches to the
 * final-day emojis when today equals the last reminder date.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class SummerOffer(context: Context, private val now: LocalDate, private val reminderDates: List<LocalDate>) :
    EvbeLiaNotification(context, now, reminderDates) {

    override val name: String
        get() = "Summer"

    override val titleRes: Int
        get() = R.string.holiday_offer_notification_title_summer

    override val titleEmoji: String
        get() {
            // For reminder dates D1, D2, D3, only D3 takes the first branch; an empty list throws
            // NoSuchElementException.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83D\uDD25" //:fire:
            } else
                "\uD83C\uDFD6"  //:beach_umbrella:
        }

    override val subtitleEmoji: String
        get() {
            // Stays empty on earlier days, since the subtitle string used then takes no emoji
            // argument.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83C\uDF81\uD83C\uDFD6" //:gift::beach_umbrella:
            } else
                ""
        }

}
