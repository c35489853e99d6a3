/*
 * Supplies the Valentine title text and emoji for a holiday notification. It uses distinct title
 * and subtitle emoji on the final reminder date and an empty subtitle emoji before it.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class ValentineNotification(
    context: Context,
    now: LocalDate,
    private val reminderDates: List<LocalDate>
) : EvbeLiaNotification(context, now, reminderDates) {

    private val today: LocalDate = now

    override val name: String get() {
        return "Valentine"
    }

    override val titleRes: Int get() {
        return R.string.holiday_offer_notification_title_valentine
    }

    override val titleEmoji: String get() {
        // isEqual compares calendar dates, and every reminder date before the last one gets the
        // regular title emoji.
        return if (today.isEqual(reminderDates.last())) {
            "\ud83d\udd25"
        } else {
            "\ud83d\udc97\ufe0f\ufe0f"
        }
    }

    override val subtitleEmoji: String get() {
        return if (today.isEqual(reminderDates.last())) {
            "\ud83c\udf81\ud83d\udc97"
        } else {
            ""
        }
    }
}
