/*
 * Supplies the Summer title text and emoji for a holiday notification. On the final reminder date
 * both the title and subtitle emoji change, and otherwise the subtitle emoji is empty.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class SummerNotification(
    context: Context,
    now: LocalDate,
    private val reminderDates: List<LocalDate>
) : EvbeLiaNotification(context, now, reminderDates) {

    private val today: LocalDate = now

    override val name: String get() {
        return "Summer"
    }

    override val titleRes: Int get() {
        return R.string.holiday_offer_notification_title_summer
    }

    override val titleEmoji: String get() {
        return if (today.isEqual(reminderDates.last())) {
            "\ud83d\udd25"
        } else {
            "\ud83c\udfd6"
        }
    }

    override val subtitleEmoji: String get() {
        // Only the final reminder date gets a subtitle emoji, and every earlier date returns an
        // empty string.
        return if (today.isEqual(reminderDates.last())) {
            "\ud83c\udf81\ud83c\udfd6"
        } else {
            ""
        }
    }
}
