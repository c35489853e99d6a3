/*
 * Supplies the New Year title text and emoji for a holiday notification, switching to last-day
 * emoji when the current date equals the final reminder date.
 */
package app.notification.holiday

import android.content.Context
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

class NewYearNotification(
    context: Context,
    now: LocalDate,
    private val reminderDates: List<LocalDate>
) : EvbeLiaNotification(context, now, reminderDates) {

    /**
     * Keeps the constructor date, which is not a property, so the emoji getters can compare it
     * with the reminder dates.
     */
    private val today: LocalDate = now

    override val name: String get() {
        return "New Year"
    }

    override val titleRes: Int get() {
        return R.string.holiday_offer_notification_title_new_year
    }

    override val titleEmoji: String get() {
        return if (today.isEqual(reminderDates.last())) {
            "\ud83d\udd25"
        } else {
            "\ud83c\udf84"
        }
    }

    override val subtitleEmoji: String get() {
        return if (today.isEqual(reminderDates.last())) {
            "\ud83c\udf81\ud83c\udf84\ufe0f\ufe0f"
        } else {
            ""
        }
    }
}
