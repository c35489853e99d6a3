/*
 * Christmas notification content: it supplies the name and title string, and it switches both
 * emojis when today is the final reminder date.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class ChristmasOffer(context: Context, private val now: LocalDate, private val reminderDates: List<LocalDate>) :
    EvbeLiaNotification(context, now, reminderDates) {

    override val name: String
        get() = "Christmas"

    override val titleRes: Int
        get() = R.string.holiday_offer_notification_title_christmas

    override val titleEmoji: String
        get() {
            // For reminder dates D1, D2, D3, only a now of D3 takes the first branch; D1 and D2
            // get the default emoji.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83D\uDD25" //:fire:
            } else
                "\uD83C\uDF85\uFE0F\uFE0F"  //:santa:
        }

    override val subtitleEmoji: String
        get() {
            // Left empty before the last day because the subtitle string used then takes no emoji
            // argument.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83C\uDF81\uD83C\uDF84" //:gift::christmas_tree:
            } else
                ""
        }
}
