/*
 * Catholic Easter notification content: it shares the easter title string with OrthodoxEasterOffer
 * and differs only in its name.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class CatholicEasterOffer(context: Context, private val now: LocalDate, private val reminderDates: List<LocalDate>) :
    EvbeLiaNotification(context, now, reminderDates) {

    override val name: String
        get() = "Catholic Easter"

    override val titleRes: Int
        get() = R.string.holiday_offer_notification_title_easter

    override val titleEmoji: String
        get() {
            // Compared with reminderDates.last(), so the list must not be empty or last() throws
            // NoSuchElementException.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83C\uDF1E" //:sun:
            } else
                "\uD83E\uDD5A"  //:egg:
        }

    override val subtitleEmoji: String
        get() {
            // Non-empty only on the final day, the one case where EvbeLiaNotification passes it
            // into the subtitle.
            return if (now.isEqual(reminderDates.last())) {
                "\uD83C\uDF81" //:gift:
            } else
                ""
        }

}
