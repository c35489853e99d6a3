/*
 * Supplies the March 8 title text and emoji for a holiday notification. On the final reminder date
 * the title emoji changes and a subtitle emoji appears, which is empty on other dates.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class WomensDayNotification(
    context: Context,
    now: LocalDate,
    private val reminderDates: List<LocalDate>
) : EvbeLiaNotification(context, now, reminderDates) {

    private val today: LocalDate = now

    override val name: String get() {
        return "March 8"
    }

    override val titleRes: Int get() {
        return R.string.holiday_offer_notification_title_8_march
    }

    override val titleEmoji: String get() {
        return if (today.isEqual(reminderDates.last())) {
            "\ud83d\udd25"
        } else {
            "\ud83d\udc9d"
        }
    }

    override val subtitleEmoji: String get() {
        // On the last date the subtitle emoji is the same string as the title emoji used on
        // earlier dates.
        return if (today.isEqual(reminderDates.last())) {
            "\ud83d\udc9d"
        } else {
            ""
        }
    }
}
